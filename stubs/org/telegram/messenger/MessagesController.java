/*
 * Stand-in for the host app's MessagesController: the account's users, chats, encrypted chats and
 * dialogs as plain state that a run fills, the per-type dialog lists the add-on reads and fills,
 * and the settings files. Nothing is fetched from a server.
 */
package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.telegram.dark.AppConfig;
import org.telegram.dark.Helper.MessageSorter;
import org.telegram.tgnet.TLRPC;

public class MessagesController {

    private static final MessagesController[] Instance = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;

    public final ConcurrentHashMap<Integer, TLRPC.User> users = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, TLRPC.Chat> chats = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, TLRPC.EncryptedChat> encryptedChats = new ConcurrentHashMap<>();
    /**
     * Every dialog of the account; sortDialogs leaves what the add-on keeps of it in dialogs.
     */
    public final ArrayList<TLRPC.Dialog> allDialogs = new ArrayList<>();
    public ArrayList<TLRPC.Dialog> dialogs = new ArrayList<>();

    public final ArrayList<TLRPC.Dialog> dialogsUsersOnly = new ArrayList<>();
    public final ArrayList<TLRPC.Dialog> dialogsCanAddUsers = new ArrayList<>();
    public final ArrayList<TLRPC.Dialog> dialogsChannelOnly = new ArrayList<>();
    public final ArrayList<TLRPC.Dialog> dialogsChannelCreatorOnly = new ArrayList<>();
    public final ArrayList<TLRPC.Dialog> dialogsSuperGroupsOnly = new ArrayList<>();
    public final ArrayList<TLRPC.Dialog> dialogsJustGroupsOnly = new ArrayList<>();
    public final ArrayList<TLRPC.Dialog> dialogsBotOnly = new ArrayList<>();
    public final ArrayList<TLRPC.Dialog> dialogsContactOnly = new ArrayList<>();
    public final ArrayList<TLRPC.Dialog> dialogsFavoriteOnly = new ArrayList<>();
    public final ArrayList<TLRPC.Dialog> dialogsJustSecretChatOnly = new ArrayList<>();
    public final ArrayList<TLRPC.Dialog> dialogsHiddenOnly = new ArrayList<>();
    public final ArrayList<TLRPC.Dialog> dialogsHiddenChannelOnly = new ArrayList<>();
    public final ArrayList<TLRPC.Dialog> dialogsUnreadOnly = new ArrayList<>();

    /**
     * The sponsored proxy channel's dialog id, 0 while there is none.
     */
    public long proxyDialogId;
    public TLRPC.Chat customChannel;
    public int updateTimerRuns;

    public static synchronized MessagesController getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new MessagesController(num);
        }
        return Instance[num];
    }

    private MessagesController(int num) {
        currentAccount = num;
    }

    public static SharedPreferences getGlobalMainSettings() {
        return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getMainSettings(int account) {
        return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig" + (account == 0 ? "" : account), Context.MODE_PRIVATE);
    }

    public TLRPC.User getUser(int id) {
        return users.get(id);
    }

    public TLRPC.Chat getChat(int id) {
        return chats.get(id);
    }

    public TLRPC.EncryptedChat getEncryptedChat(int id) {
        return encryptedChats.get(id);
    }

    /**
     * The known user or chat with that username, ignoring case, or null.
     */
    public TLRPC.TLObject getUserOrChat(String username) {
        if (username == null) {
            return null;
        }
        for (TLRPC.User user : users.values()) {
            if (username.equalsIgnoreCase(user.username)) {
                return user;
            }
        }
        for (TLRPC.Chat chat : chats.values()) {
            if (username.equalsIgnoreCase(chat.username)) {
                return chat;
            }
        }
        return null;
    }

    /**
     * Adds the user to the chat. For the account's own user the chat is no longer left and gets a
     * dialog, as the server's join update would give it.
     */
    public void addUserToChat(int chatId, TLRPC.User user) {
        TLRPC.Chat chat = getChat(chatId);
        if (chat == null || user == null || user.id != UserConfig.getInstance(currentAccount).getClientUserId()) {
            return;
        }
        chat.left = false;
        TLRPC.Dialog dialog = new TLRPC.TL_dialog();
        dialog.id = -chatId;
        allDialogs.add(dialog);
    }

    public boolean isProxyDialog(long did, boolean checkLeft) {
        return proxyDialogId != 0 && proxyDialogId == did;
    }

    /**
     * Hands the account's dialogs to the add-on: the per-type lists are cleared, user dialogs and
     * group or channel dialogs listed, and MessageSorter sorts a copy that becomes dialogs.
     */
    public void sortDialogs(SparseArray<TLRPC.Chat> chatsDict) {
        dialogsUsersOnly.clear();
        dialogsCanAddUsers.clear();
        dialogsChannelOnly.clear();
        dialogsChannelCreatorOnly.clear();
        dialogsSuperGroupsOnly.clear();
        dialogsJustGroupsOnly.clear();
        dialogsBotOnly.clear();
        dialogsContactOnly.clear();
        dialogsFavoriteOnly.clear();
        dialogsJustSecretChatOnly.clear();
        dialogsHiddenOnly.clear();
        dialogsHiddenChannelOnly.clear();
        dialogsUnreadOnly.clear();
        ArrayList<TLRPC.Dialog> sorted = new ArrayList<>(allDialogs);
        for (TLRPC.Dialog dialog : sorted) {
            int lowerId = (int) dialog.id;
            if ((int) (dialog.id >> 32) == 0 && lowerId > 0) {
                dialogsUsersOnly.add(dialog);
            } else if (lowerId < 0) {
                dialogsCanAddUsers.add(dialog);
            }
        }
        MessageSorter.sortMsgs(sorted, chatsDict, currentAccount);
        dialogs = sorted;
    }

    /**
     * Runs the update timer again at once; each run is counted.
     */
    public void reRunUpdateTimerProc() {
        updateTimerRuns++;
    }

    /**
     * Looks up the stored custom channel among the known chats; customChannel is the chat found,
     * or null.
     */
    public void checkCustomChannelInfo(boolean force) {
        TLRPC.TLObject object = getUserOrChat(AppConfig.getCustomChannel());
        customChannel = object instanceof TLRPC.Chat ? (TLRPC.Chat) object : null;
    }

    public void markMessageContentAsRead(MessageObject messageObject) {
        if (messageObject == null || messageObject.messageOwner == null) {
            return;
        }
        messageObject.messageOwner.unread = false;
        messageObject.messageOwner.media_unread = false;
    }
}
