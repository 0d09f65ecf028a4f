/*
 * Stand-in for the host app's ChatActivityEnterView: a message field with a send button, and a
 * top view shown above them on request.
 */
package org.telegram.ui.Components;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

public class ChatActivityEnterView extends FrameLayout {

    private final EditTextCaption messageEditText;
    private final TextView sendButton;
    private final FrameLayout topView;
    private boolean popupShowing;
    private long dialog_id;
    private int currentAccount;

    public ChatActivityEnterView(Activity context, SizeNotifierFrameLayout parent, BaseFragment fragment, boolean isChat) {
        super(context);
        setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topView = new FrameLayout(context);
        topView.setVisibility(View.GONE);
        column.addView(topView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        column.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageEditText = new EditTextCaption(context);
        row.addView(messageEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new TextView(context);
        sendButton.setText("Send");
        sendButton.setGravity(Gravity.CENTER);
        sendButton.setTextColor(0xffffffff);
        sendButton.setBackgroundColor(0xff3a8cc9);
        sendButton.setPadding(AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12), 0);
        row.addView(sendButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, AndroidUtilities.dp(48)));
    }

    public void setDialogId(long id, int account) {
        dialog_id = id;
        currentAccount = account;
    }

    public EditTextCaption getMessageEditText() {
        return messageEditText;
    }

    public View getSendButton() {
        return sendButton;
    }

    public void setFieldText(CharSequence text) {
        messageEditText.setText(text);
        messageEditText.setSelection(messageEditText.length());
    }

    public CharSequence getFieldText() {
        return messageEditText.length() > 0 ? messageEditText.getText() : null;
    }

    /**
     * The view goes above the field with lineView as its top edge; height is in dp.
     */
    public void addTopView(View view, View lineView, int height) {
        topView.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtilities.dp(height)));
        topView.addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.TOP));
    }

    /**
     * The animated flag is ignored here, so the top view appears at once, while the host app's
     * view animates it in when asked.
     */
    public void showTopView(boolean animated, boolean openKeyboard) {
        topView.setVisibility(View.VISIBLE);
        if (openKeyboard) {
            openKeyboardInternal();
        }
    }

    /**
     * The popupShowing field is never set true in this stub, so this always returns false; the
     * host app's view reports whether its emoji or bot keyboard popup is open.
     */
    public boolean isPopupShowing() {
        return popupShowing;
    }

    /**
     * This only clears the flag here; the host app's view also closes the popup.
     */
    public void hidePopup(boolean byBackButton) {
        popupShowing = false;
    }

    public void openKeyboardInternal() {
        messageEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(messageEditText, 0);
    }

    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
    }

    public void onDestroy() {
        closeKeyboard();
    }
}
