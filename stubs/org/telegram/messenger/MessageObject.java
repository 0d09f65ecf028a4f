/*
 * Stand-in for the host app's MessageObject: a message with the text and caption shown for it.
 */
package org.telegram.messenger;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

public class MessageObject {

    public int currentAccount;
    public TLRPC.Message messageOwner;
    public CharSequence messageText;
    public CharSequence caption;
    public ArrayList<TLRPC.PhotoSize> photoThumbs;

    /**
     * message may be null; the object then has no text and dialog 0.
     */
    public MessageObject(int accountNum, TLRPC.Message message, boolean generateLayout) {
        currentAccount = accountNum;
        messageOwner = message;
        if (message != null) {
            messageText = message.message;
            caption = message.message;
        }
    }

    public long getDialogId() {
        return messageOwner != null ? messageOwner.dialog_id : 0;
    }
}
