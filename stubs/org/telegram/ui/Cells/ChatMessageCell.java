/*
 * Stand-in for the host app's ChatMessageCell: shows its message's text, or a label naming its
 * media when there is no text.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC;

public class ChatMessageCell extends FrameLayout {

    public interface ChatMessageCellDelegate {
        default boolean canPerformActions() {
            return false;
        }

        default void didPressShare(ChatMessageCell cell) {
        }

        default boolean needPlayMessage(MessageObject messageObject) {
            return false;
        }

        default void didPressInstantButton(ChatMessageCell cell, int type) {
        }

        default void didPressViaBot(ChatMessageCell cell, String username) {
        }

        default void didPressCancelSendButton(ChatMessageCell cell) {
        }

        default void didPressBotButton(ChatMessageCell cell, TLRPC.KeyboardButton button) {
        }

        default void didPressReplyMessage(ChatMessageCell cell, int id) {
        }

        default void needOpenWebView(String url, String title, String description, String originalUrl, int w, int h) {
        }
    }

    private final TextView textView;
    private ChatMessageCellDelegate delegate;

    public ChatMessageCell(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(16);
        int padding = AndroidUtilities.dp(10);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView);
    }

    public void setDelegate(ChatMessageCellDelegate chatMessageCellDelegate) {
        delegate = chatMessageCellDelegate;
    }

    /**
     * In this stub groupedMessages, bottomNear and topNear are ignored and only the text or a
     * media label is shown, whereas the host app's cell uses them to lay out and join message
     * bubbles.
     */
    public void setMessageObject(MessageObject messageObject, Object groupedMessages, boolean bottomNear, boolean topNear) {
        CharSequence text = messageObject.messageText;
        if (text == null && messageObject.messageOwner != null && messageObject.messageOwner.media != null) {
            text = "[" + messageObject.messageOwner.media.getClass().getSimpleName() + "]";
        }
        textView.setText(text);
    }
}
