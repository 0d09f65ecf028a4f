/*
 * Shows a bottom sheet that lists the account's dialogs by title, lets the user tick any number of
 * them, then sends the given messages to each ticked dialog. The constructor builds dialogIds and
 * titles as parallel lists from the controller's dialogs at that moment. The adapter, the click
 * handler and the send button all index into those lists, while selectedDialogs holds the ticked
 * ids. The send button is enabled only while at least one dialog is ticked; it sends in list order
 * and then dismisses the sheet.
 */
package org.telegram.dark.Ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.strong.co.R;

import java.util.ArrayList;
import java.util.HashSet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/**
 * A sheet listing the account's dialogs by title. Rows toggle a check; the send button, usable
 * once a dialog is picked, sends the given messages as they stand (edited text or caption
 * included) to each picked dialog, then dismisses the sheet. Callers hook dismissInternal to
 * act after sending; note it also runs when the sheet is dismissed any other way.
 */
public class ShareAlertPlus extends BottomSheet {
    /**
     * Captured once, so the sheet sends through the account selected when it opened, even if the
     * selection changes later.
     */
    private final int currentAccount = UserConfig.selectedAccount;
    private final ArrayList<MessageObject> sendingMessages;
    /**
     * dialogIds and titles are parallel: entry i of each describes row i.
     */
    private final ArrayList<Long> dialogIds = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    /**
     * Ids of ticked rows; only membership matters, since sending walks dialogIds for order.
     */
    private final HashSet<Long> selectedDialogs = new HashSet<>();
    private final TextView sendButton;

    /**
     * The String arguments and the last two flags are taken for the caller's signature and not
     * used; channel is the caller's flag for a channel's message, which sends the same way.
     */
    public ShareAlertPlus(Context context, ArrayList<MessageObject> messages, String copyLink, boolean channel, String text, boolean fullScreen, boolean focus) {
        super(context, false);
        sendingMessages = messages;
        MessagesController controller = MessagesController.getInstance(currentAccount);
        for (TLRPC.Dialog dialog : controller.allDialogs) {
            // Folders hold dialogs but are none; dialogs whose peer is unknown have no title.
            if (dialog instanceof TLRPC.TL_dialogFolder) {
                continue;
            }
            // The low 32 bits pick the peer: positive is a user, negative is minus a chat id, and
            // zero means a secret chat whose id sits in the high 32 bits. For example, a dialog id
            // of -1234 gives chat 1234.
            int lowerId = (int) dialog.id;
            String title = null;
            if (lowerId > 0) {
                TLRPC.User user = controller.getUser(lowerId);
                title = user != null ? UserObject.getUserName(user) : null;
            } else if (lowerId < 0) {
                TLRPC.Chat chat = controller.getChat(-lowerId);
                title = chat != null ? chat.title : null;
            } else {
                // A secret chat is titled with its other user's name; if the chat or that user is
                // unknown, the dialog is skipped.
                TLRPC.EncryptedChat encryptedChat = controller.getEncryptedChat((int) (dialog.id >> 32));
                TLRPC.User user = encryptedChat != null ? controller.getUser(encryptedChat.user_id) : null;
                title = user != null ? UserObject.getUserName(user) : null;
            }
            // Only titled dialogs become rows, which keeps the two lists the same length.
            if (title != null) {
                dialogIds.add(dialog.id);
                titles.add(title);
            }
        }

        LinearLayout containerView = new LinearLayout(context);
        containerView.setOrientation(LinearLayout.VERTICAL);
        containerView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));

        RecyclerListView listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(new ListAdapter(context));
        listView.setOnItemClickListener((view, position) -> {
            if (position < 0 || position >= dialogIds.size()) {
                return;
            }
            Long did = dialogIds.get(position);
            // add returns false when the id was already ticked, so one call both tests and
            // toggles: a first tap ticks and a second tap unticks.
            boolean checked = selectedDialogs.add(did);
            if (!checked) {
                selectedDialogs.remove(did);
            }
            // The tapped cell is updated in place instead of rebinding the row.
            if (view instanceof TextCheckCell) {
                ((TextCheckCell) view).setChecked(checked);
            }
            updateSendButton();
        });
        // Weight 1 lets a long list shrink so the send button stays on screen.
        containerView.addView(listView, new LinearLayout.LayoutParams(LayoutHelper.MATCH_PARENT, 0, 1f));

        sendButton = new TextView(context);
        sendButton.setText(LocaleController.getString("Send", R.string.Send));
        sendButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        sendButton.setTextColor(0xffffffff);
        sendButton.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlueHeader));
        sendButton.setGravity(Gravity.CENTER);
        sendButton.setOnClickListener(v -> {
            // Walking dialogIds rather than the set sends in list order; each ticked dialog gets
            // the whole message list in one call.
            for (Long did : dialogIds) {
                if (selectedDialogs.contains(did)) {
                    SendMessagesHelper.getInstance(currentAccount).sendMessage(sendingMessages, did, true, 0);
                }
            }
            dismiss();
        });
        containerView.addView(sendButton, new LinearLayout.LayoutParams(LayoutHelper.MATCH_PARENT, AndroidUtilities.dp(48)));
        // Run once here so the button starts disabled and dimmed while nothing is ticked.
        updateSendButton();

        setCustomView(containerView);
    }

    private void updateSendButton() {
        // Disabled and at half opacity while nothing is ticked, enabled and fully opaque
        // otherwise.
        sendButton.setEnabled(!selectedDialogs.isEmpty());
        sendButton.setAlpha(selectedDialogs.isEmpty() ? 0.5f : 1.0f);
    }

    private class ListAdapter extends RecyclerListView.SelectionAdapter {
        private final Context mContext;

        ListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return true;
        }

        @Override
        public int getItemCount() {
            return dialogIds.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextCheckCell cell = new TextCheckCell(mContext);
            cell.setLayoutParams(new RecyclerView.LayoutParams(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
            return new RecyclerListView.Holder(cell);
        }

        /**
         * The check state is read from selectedDialogs on each bind, so a recycled cell shows the
         * state of its new row.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextCheckCell) holder.itemView).setTextAndCheck(titles.get(position), selectedDialogs.contains(dialogIds.get(position)), position != dialogIds.size() - 1);
        }
    }
}
