/*
 * Checks how MessageSorter and the controller's sortDialogs split dialogs into typed lists using
 * the per-account hidden, favourite and hidden-channel lists. Also checks how HideProccess picks
 * dialogs by folder and hidden state and places native banners. Dialogs are created with
 * HostTestBase.dialog, so their order in allDialogs is the order the test builds them in.
 */
package org.telegram.dark.Helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.telegram.dark.AppConfig;
import org.telegram.dark.Controller.FavoriteController;
import org.telegram.dark.Controller.HiddenChannelController;
import org.telegram.dark.Controller.HiddenController;
import org.telegram.dark.Controller.ListSetting;
import org.telegram.dark.HostTestBase;
import org.telegram.dark.model.NativeDialog;
import org.telegram.tgnet.TLRPC;

public class MessageSorterTest extends HostTestBase {

    /**
     * The file name plus self.id is the per-account preference file that these controllers read.
     */
    private void store(String file, String list) {
        RuntimeEnvironment.getApplication().getSharedPreferences(file + self.id, 0)
                .edit().putString(ListSetting.KEY, list).commit();
    }

    /**
     * Stored under the positive id; the dialog for this chat uses the negated id.
     */
    private TLRPC.Chat chat(TLRPC.Chat chat, int id, String username) {
        chat.id = id;
        chat.username = username;
        controller.chats.put(id, chat);
        return chat;
    }

    private TLRPC.Dialog dialog(long id, int folder) {
        TLRPC.Dialog dialog = dialog(id);
        dialog.folder_id = folder;
        return dialog;
    }

    @Test
    public void sortDialogsFillsTypeListsAndDropsHiddenMigratedAndProxy() {
        user(2, "bot", true);
        user(3, "friend", false);
        chat(new TLRPC.TL_channel(), 10, "news");
        chat(new TLRPC.TL_channel(), 11, null).megagroup = true;
        // A plain TLRPC.Chat rather than a channel; its dialog is expected only in the plain group
        // list.
        chat(new TLRPC.Chat(), 12, null);
        chat(new TLRPC.TL_channel(), 14, "secret_news");
        chat(new TLRPC.TL_channel(), 15, null);
        chat(new TLRPC.TL_channel(), 16, null);
        // Put only in chatsDict, with migrated_to set, so dialog -13 is expected to be dropped
        // everywhere.
        TLRPC.Chat migrated = new TLRPC.Chat();
        migrated.migrated_to = new TLRPC.InputChannel();
        SparseArray<TLRPC.Chat> chatsDict = new SparseArray<>();
        chatsDict.put(13, migrated);
        // A secret dialog keeps the encrypted chat id in the high 32 bits: 7L << 32 = 30064771072.
        controller.encryptedChats.put(7, new TLRPC.TL_encryptedChat());
        controller.proxyDialogId = -16;
        // One hidden channel is matched by id (15) and the other by username (secret_news).
        store(HiddenChannelController.FILE, "15,secret_news");
        store(FavoriteController.FILE, "3");
        // User 2 is hidden and is also a bot; the expected lists keep it in dialogs and the bot
        // list as well as in the hidden list.
        store(HiddenController.FILE, "2");

        TLRPC.Dialog bot = dialog(2), friend = dialog(3), unknown = dialog(4), channel = dialog(-10);
        TLRPC.Dialog hiddenByName = dialog(-14), hiddenById = dialog(-15), proxy = dialog(-16), old = dialog(-13);
        TLRPC.Dialog superGroup = dialog(-11), group = dialog(-12), secret = dialog(7L << 32);
        friend.unread_count = 2;
        controller.sortDialogs(chatsDict);

        // The order follows the dialog() calls. Hidden channels -14 and -15, proxy -16 and
        // migrated -13 are missing, while hidden user 2 stays.
        assertEquals(Arrays.asList(bot, friend, unknown, channel, superGroup, group, secret), controller.dialogs);
        assertEquals(Arrays.asList(channel), controller.dialogsChannelOnly);
        assertEquals(Arrays.asList(superGroup), controller.dialogsSuperGroupsOnly);
        assertEquals(Arrays.asList(group), controller.dialogsJustGroupsOnly);
        assertEquals(Arrays.asList(bot), controller.dialogsBotOnly);
        // Dialog 4 has no user in controller.users and still counts as a contact, like non-bot
        // user 3.
        assertEquals(Arrays.asList(friend, unknown), controller.dialogsContactOnly);
        assertEquals(Arrays.asList(friend), controller.dialogsFavoriteOnly);
        assertEquals(Arrays.asList(secret), controller.dialogsJustSecretChatOnly);
        assertEquals(Arrays.asList(bot), controller.dialogsHiddenOnly);
        assertEquals(Arrays.asList(hiddenByName, hiddenById), controller.dialogsHiddenChannelOnly);
        // Only friend has unread_count above zero.
        assertEquals(Arrays.asList(friend), controller.dialogsUnreadOnly);
    }

    @Test
    public void hideProccessKeepsTheFoldersHiddenOrVisibleDialogs() {
        chat(new TLRPC.TL_channel(), 16, null);
        controller.proxyDialogId = -16;
        store(HiddenController.FILE, "2,5");
        TLRPC.Dialog hidden = dialog(2, 0), visible = dialog(3, 0), proxy = dialog(-16, 0);
        TLRPC.Dialog hiddenInArchive = dialog(5, 1), visibleInArchive = dialog(6, 1);
        ArrayList<TLRPC.Dialog> all = new ArrayList<>(controller.allDialogs);

        // Args: the list, no banners, folder id, then whether to return the hidden dialogs or the
        // visible ones. The proxy dialog appears in neither.
        assertEquals(Arrays.asList(hidden), MessageSorter.HideProccess(all, false, 0, true));
        assertEquals(Arrays.asList(visible), MessageSorter.HideProccess(all, false, 0, false));
        assertEquals(Arrays.asList(hiddenInArchive), MessageSorter.HideProccess(all, false, 1, true));
    }

    @Test
    public void aNativeBannerEveryEightDialogsInFolderZero() {
        List<NativeDialog> banners = Arrays.asList(new NativeDialog(), new NativeDialog(), new NativeDialog());
        ArrayList<TLRPC.Dialog> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Index 7 is a folder entry; it still counts toward the eight and keeps its place.
            list.add(i == 7 ? new TLRPC.TL_dialogFolder() : dialog(100 + i));
        }
        AppConfig.nativeBannerDialogs.addAll(banners);
        try {
            // With the banner flag off, nothing is inserted, even though banners are available.
            assertEquals(10, MessageSorter.HideProccess(list, true, 0, false).size());
            AppConfig.setShowNativeBannerDialogs(true);
            // Folder 1 gets no banners even with the flag on.
            assertEquals(10, MessageSorter.AdProcess(new ArrayList<>(list), 1).size());
            List<TLRPC.Dialog> result = MessageSorter.HideProccess(list, true, 0, false);
            // 10 items need two runs of eight, so two of the three banners go in: at 0 and 9.
            // Items 0–7 take positions 1–8, and items 8–9 take 10–11.
            assertEquals(12, result.size());
            assertSame(banners.get(0), result.get(0));
            assertSame(list.get(7), result.get(8));
            assertSame(banners.get(1), result.get(9));
        } finally {
            // nativeBannerDialogs is static, so it is emptied even if an assertion fails.
            AppConfig.nativeBannerDialogs.clear();
        }
    }
}
