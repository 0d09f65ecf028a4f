/*
 * Stand-in for the host app's SendMessagesHelper: each message sent becomes a new outgoing
 * message kept per dialog, which a run can read back. Nothing goes to a server.
 */
package org.telegram.messenger;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.tgnet.TLRPC;

public class SendMessagesHelper {

    private static final SendMessagesHelper[] Instance = new SendMessagesHelper[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    private int lastLocalId = -1;
    public final HashMap<Long, ArrayList<TLRPC.Message>> sentMessages = new HashMap<>();

    public static synchronized SendMessagesHelper getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new SendMessagesHelper(num);
        }
        return Instance[num];
    }

    private SendMessagesHelper(int num) {
        currentAccount = num;
    }

    /**
     * reply_to_msg, webPage, searchLinks, replyMarkup and scheduleDate are ignored here, unlike
     * the app's helper, which uses them for replies, link previews, keyboards and scheduling.
     */
    public void sendMessage(String message, long peer, MessageObject reply_to_msg, TLRPC.WebPage webPage, boolean searchLinks, ArrayList<TLRPC.TLObject> entities, TLRPC.TLObject replyMarkup, HashMap<String, String> params, boolean notify, int scheduleDate) {
        if (message == null) {
            return;
        }
        TLRPC.Message newMsg = newMessage(peer);
        newMsg.message = message;
        if (entities != null) {
            newMsg.entities = entities;
        }
        newMsg.params = params;
        newMsg.silent = !notify;
    }

    /**
     * Sends each message object's message again to peer, with its text or caption and media as
     * they stand in the object.
     */
    public void sendMessage(ArrayList<MessageObject> messages, long peer, boolean notify, int scheduleDate) {
        // Each message's content is copied into a new message with no fwd_from, unlike the app,
        // which forwards the originals.
        for (MessageObject messageObject : messages) {
            TLRPC.Message newMsg = newMessage(peer);
            if (messageObject.messageOwner != null) {
                newMsg.message = messageObject.messageOwner.message;
                newMsg.media = messageObject.messageOwner.media;
                newMsg.entities = messageObject.messageOwner.entities;
            } else if (messageObject.messageText != null) {
                newMsg.message = messageObject.messageText.toString();
            }
            newMsg.silent = !notify;
        }
    }

    private TLRPC.Message newMessage(long peer) {
        TLRPC.Message newMsg = new TLRPC.TL_message();
        newMsg.id = newMsg.local_id = lastLocalId--;
        newMsg.from_id = UserConfig.getInstance(currentAccount).getClientUserId();
        newMsg.dialog_id = peer;
        newMsg.out = true;
        newMsg.unread = true;
        newMsg.date = (int) (System.currentTimeMillis() / 1000);
        ArrayList<TLRPC.Message> list = sentMessages.get(peer);
        if (list == null) {
            list = new ArrayList<>();
            sentMessages.put(peer, list);
        }
        list.add(newMsg);
        return newMsg;
    }
}
