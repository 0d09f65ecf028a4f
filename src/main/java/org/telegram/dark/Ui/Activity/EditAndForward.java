package org.telegram.dark.Ui.Activity;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.strong.co.R;

import java.util.ArrayList;

import org.telegram.dark.Ui.Components.ShareAlertPlus;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.SizeNotifierFrameLayout;

public class EditAndForward extends BaseFragment {
    private MessageObject messageObject;
    protected ChatActivityEnterView chatActivityEnterView;

    public FrameLayout frameLayout;
    private boolean isChannel;

    public EditAndForward(MessageObject messageObject, boolean ischannel) {
        super();
        isChannel = ischannel;
        this.messageObject = new MessageObject(this.currentAccount, getTargetMessage(messageObject.messageOwner, messageObject), true);
        this.messageObject.photoThumbs = messageObject.photoThumbs;
    }

    /**
     * Builds a new message of the same concrete TL type and copies the fields across, so edits to
     * text, caption or media wrapper stay off the source message. Every other field is copied by
     * reference, so lists such as entities and the reply markup are shared with the source.
     */
    private TLRPC.Message getTargetMessage(TLRPC.Message sourceMessage, MessageObject message) {
        TLRPC.Message parliamentMessage = null;
        // A null source yields a null copy, and the constructor passes that on to the new
        // MessageObject.
        if (sourceMessage == null) {
            return sourceMessage;
        } else if (sourceMessage instanceof TLRPC.TL_messageForwarded_old) {
            parliamentMessage = new TLRPC.TL_messageForwarded_old();
        } else if (sourceMessage instanceof TLRPC.TL_message_secret_layer72) {
            parliamentMessage = new TLRPC.TL_message_secret_layer72();
        } else if (sourceMessage instanceof TLRPC.TL_message_secret) {
            parliamentMessage = new TLRPC.TL_message_secret();
        } else if (sourceMessage instanceof TLRPC.TL_message_old) {
            parliamentMessage = new TLRPC.TL_message_old();
        } else if (sourceMessage instanceof TLRPC.TL_message_old2) {
            parliamentMessage = new TLRPC.TL_message_old2();
        } else if (sourceMessage instanceof TLRPC.TL_message_old3) {
            parliamentMessage = new TLRPC.TL_message_old3();
        } else if (sourceMessage instanceof TLRPC.TL_message_old4) {
            parliamentMessage = new TLRPC.TL_message_old4();
        } else if (sourceMessage instanceof TLRPC.TL_message_old5) {
            parliamentMessage = new TLRPC.TL_message_old5();
        } else if (sourceMessage instanceof TLRPC.TL_message_old6) {
            parliamentMessage = new TLRPC.TL_message_old6();
        } else if (sourceMessage instanceof TLRPC.TL_message_layer104) {
            parliamentMessage = new TLRPC.TL_message_layer104();
        } else if (sourceMessage instanceof TLRPC.TL_message_layer104_2) {
            parliamentMessage = new TLRPC.TL_message_layer104_2();
        } else if (sourceMessage instanceof TLRPC.TL_message_layer104_3) {
            parliamentMessage = new TLRPC.TL_message_layer104_3();
        } else if (sourceMessage instanceof TLRPC.TL_message_old7) {
            parliamentMessage = new TLRPC.TL_message_old7();
        } else if (sourceMessage instanceof TLRPC.TL_message_layer47) {
            parliamentMessage = new TLRPC.TL_message_layer47();
        } else if (sourceMessage instanceof TLRPC.TL_message_layer68) {
            parliamentMessage = new TLRPC.TL_message_layer68();
        } else if (sourceMessage instanceof TLRPC.TL_message_layer72) {
            parliamentMessage = new TLRPC.TL_message_layer72();
        } else if (sourceMessage instanceof TLRPC.TL_messageService_old) {
            parliamentMessage = new TLRPC.TL_messageService_old();
        } else if (sourceMessage instanceof TLRPC.TL_messageService_layer48) {
            parliamentMessage = new TLRPC.TL_messageService_layer48();
        } else if (sourceMessage instanceof TLRPC.TL_messageService_old2) {
            parliamentMessage = new TLRPC.TL_messageService_old2();
        } else if (sourceMessage instanceof TLRPC.TL_messageService) {
            parliamentMessage = new TLRPC.TL_messageService();
        } else if (sourceMessage instanceof TLRPC.TL_messageForwarded_old2) {
            parliamentMessage = new TLRPC.TL_messageForwarded_old2();
        } else if (sourceMessage instanceof TLRPC.TL_messageEmpty) {
            parliamentMessage = new TLRPC.TL_messageEmpty();
        } else if (sourceMessage instanceof TLRPC.TL_message) {
            parliamentMessage = new TLRPC.TL_message();
        }


        parliamentMessage.id = sourceMessage.id;
        parliamentMessage.from_id = sourceMessage.from_id;
        parliamentMessage.to_id = sourceMessage.to_id;
        parliamentMessage.date = sourceMessage.date;
        parliamentMessage.action = sourceMessage.action;
        parliamentMessage.reply_to_msg_id = sourceMessage.reply_to_msg_id;
        parliamentMessage.fwd_from = sourceMessage.fwd_from;
        parliamentMessage.reply_to_random_id = sourceMessage.reply_to_random_id;
        parliamentMessage.via_bot_name = sourceMessage.via_bot_name;
        parliamentMessage.edit_date = sourceMessage.edit_date;
        parliamentMessage.silent = sourceMessage.silent;

        // The raw text is preferred. If it is null, the rendered messageText is used instead, so
        // the edit field still gets text for messages that carry none.
        if (sourceMessage.message != null) {
            parliamentMessage.message = sourceMessage.message;
        } else if (message.messageText != null) {
            parliamentMessage.message = message.messageText.toString();
        }

        // Only the media wrapper is recreated. Its photo, document, webpage and similar objects
        // stay shared with the source.
        if (sourceMessage.media != null) {
            parliamentMessage.media = getTargetMessageMedia(sourceMessage.media);
        }

        parliamentMessage.flags = sourceMessage.flags;
        parliamentMessage.mentioned = sourceMessage.mentioned;
        parliamentMessage.media_unread = sourceMessage.media_unread;
        parliamentMessage.out = sourceMessage.out;
        parliamentMessage.unread = sourceMessage.unread;
        parliamentMessage.entities = sourceMessage.entities;
        parliamentMessage.reply_markup = sourceMessage.reply_markup;
        parliamentMessage.views = sourceMessage.views;
        parliamentMessage.via_bot_id = sourceMessage.via_bot_id;
        parliamentMessage.send_state = sourceMessage.send_state;
        parliamentMessage.fwd_msg_id = sourceMessage.fwd_msg_id;
        parliamentMessage.attachPath = sourceMessage.attachPath;
        parliamentMessage.params = sourceMessage.params;
        parliamentMessage.random_id = sourceMessage.random_id;
        parliamentMessage.local_id = sourceMessage.local_id;
        parliamentMessage.dialog_id = sourceMessage.dialog_id;
        parliamentMessage.ttl = sourceMessage.ttl;
        parliamentMessage.destroyTime = sourceMessage.destroyTime;
        parliamentMessage.layer = sourceMessage.layer;
        parliamentMessage.seq_in = sourceMessage.seq_in;
        parliamentMessage.seq_out = sourceMessage.seq_out;
        parliamentMessage.replyMessage = sourceMessage.replyMessage;
        parliamentMessage.post = sourceMessage.post;
        parliamentMessage.from_scheduled = sourceMessage.from_scheduled;
        parliamentMessage.legacy = sourceMessage.legacy;
        parliamentMessage.edit_hide = sourceMessage.edit_hide;
        parliamentMessage.post_author = sourceMessage.post_author;
        parliamentMessage.grouped_id = sourceMessage.grouped_id;
        parliamentMessage.reactions = sourceMessage.reactions;
        parliamentMessage.restriction_reason = sourceMessage.restriction_reason;
        parliamentMessage.with_my_score = sourceMessage.with_my_score;
        parliamentMessage.reqId = sourceMessage.reqId;
        parliamentMessage.realId = sourceMessage.realId;

        return parliamentMessage;
    }

    /**
     * Same rule as the message copy: the first matching type wins, so subtypes come before the
     * types they extend.
     */
    private TLRPC.MessageMedia getTargetMessageMedia(TLRPC.MessageMedia messageMedia) {
        TLRPC.MessageMedia parliamentMessageMedia = null;
        if (messageMedia instanceof TLRPC.TL_messageMediaContact_layer81) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaContact_layer81();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaPhoto_layer74) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaPhoto_layer74();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaPhoto_layer68) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaPhoto_layer68();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaDocument_layer68) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaDocument_layer68();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaDocument_layer74) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaDocument_layer74();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaGame) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaGame();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaGeoLive) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaGeoLive();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaPoll) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaPoll();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaVenue_layer71) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaVenue_layer71();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaInvoice) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaInvoice();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaUnsupported_old) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaUnsupported_old();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaAudio_layer45) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaAudio_layer45();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaPhoto_old) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaPhoto_old();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaUnsupported) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaUnsupported();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaEmpty) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaEmpty();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaVenue) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaVenue();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaVideo_old) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaVideo_old();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaDocument_old) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaDocument_old();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaDocument) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaDocument();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaContact) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaContact();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaPhoto) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaPhoto();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaVideo_layer45) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaVideo_layer45();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaWebPage) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaWebPage();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaGeo) {
            parliamentMessageMedia = new TLRPC.TL_messageMediaGeo();
        }

        // If no listed type matched, the first assignment throws, the catch logs it, and null is
        // returned, so the copy ends up with no media.
        try {
            parliamentMessageMedia.bytes = messageMedia.bytes;
            parliamentMessageMedia.flags = messageMedia.flags;
            parliamentMessageMedia.shipping_address_requested = messageMedia.shipping_address_requested;
            parliamentMessageMedia.currency = messageMedia.currency;
            parliamentMessageMedia.description = messageMedia.description;
            parliamentMessageMedia.receipt_msg_id = messageMedia.receipt_msg_id;
            parliamentMessageMedia.total_amount = messageMedia.total_amount;
            parliamentMessageMedia.start_param = messageMedia.start_param;
            parliamentMessageMedia.captionLegacy = messageMedia.captionLegacy;
            parliamentMessageMedia.game = messageMedia.game;
            parliamentMessageMedia.photo = messageMedia.photo;
            parliamentMessageMedia.audio_unused = messageMedia.audio_unused;
            parliamentMessageMedia.geo = messageMedia.geo;
            parliamentMessageMedia.title = messageMedia.title;
            parliamentMessageMedia.address = messageMedia.address;
            parliamentMessageMedia.provider = messageMedia.provider;
            parliamentMessageMedia.venue_id = messageMedia.venue_id;
            parliamentMessageMedia.document = messageMedia.document;
            parliamentMessageMedia.video_unused = messageMedia.video_unused;
            parliamentMessageMedia.phone_number = messageMedia.phone_number;
            parliamentMessageMedia.first_name = messageMedia.first_name;
            parliamentMessageMedia.last_name = messageMedia.last_name;
            parliamentMessageMedia.vcard = messageMedia.vcard;
            parliamentMessageMedia.user_id = messageMedia.user_id;
            parliamentMessageMedia.webpage = messageMedia.webpage;
            parliamentMessageMedia.venue_type = messageMedia.venue_type;
            parliamentMessageMedia.test = messageMedia.test;
            parliamentMessageMedia.period = messageMedia.period;
            parliamentMessageMedia.ttl_seconds = messageMedia.ttl_seconds;
            parliamentMessageMedia.poll = messageMedia.poll;
            parliamentMessageMedia.results = messageMedia.results;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parliamentMessageMedia;
    }

    private void sendMessageFinalStep() {

        // The share alert takes a list, so the edited copy is wrapped as its single element.
        ArrayList arrayList = new ArrayList();

        arrayList.add(messageObject);

        ShareAlertPlus sharAlert = new ShareAlertPlus(getParentActivity(), arrayList, null, isChannel, null, false, false) {
            @Override
            public void dismissInternal() {

                super.dismissInternal();

                Toast.makeText(EditAndForward.this.getParentActivity(), LocaleController.getString("Sent", R.string.Sent), Toast.LENGTH_SHORT).show();

                EditAndForward.this.finishFragment();
            }
        };

        showDialog(sharAlert);
    }

    /**
     * Web page previews and empty media count as plain text. Such messages get no preview cell, no
     * media header and no 200-character caption limit.
     */
    private boolean hasMedia() {
        if (messageObject.messageOwner != null && messageObject.messageOwner.media != null && !(messageObject.messageOwner.media instanceof TLRPC.TL_messageMediaWebPage) && !(messageObject.messageOwner.media instanceof TLRPC.TL_messageMediaEmpty)) {
            return true;
        }
        return false;
    }

    @Override
    public View createView(Context context) {
        fragmentView = new MySizeNotifierFrameLayout(this, context);
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("ProForward", R.string.ProForward));

        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        // fragmentView was created above as a MySizeNotifierFrameLayout, which this cast assumes
        // is a SizeNotifierFrameLayout.
        SizeNotifierFrameLayout sizeNotifierFrameLayout = (SizeNotifierFrameLayout) fragmentView;
        sizeNotifierFrameLayout.setBackgroundImage(Theme.getCachedWallpaper(), Theme.isWallpaperMotion());

        frameLayout = new FrameLayout(context);
        // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values: full width, height of
        // the content, centred.
        sizeNotifierFrameLayout.addView(frameLayout, LayoutHelper.createFrame(-1, -2, Gravity.CENTER));

        // Consumes every touch, so the preview cell inside cannot be tapped and touches do not
        // reach the views behind it.
        frameLayout.setOnTouchListener((v, event) -> true);

        // This local shadows the field and holds the 48dp white media header strip. The strip is
        // attached only when there is media.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(0xffffffff);
        if (hasMedia()) {
            this.frameLayout.addView(frameLayout, LayoutHelper.createFrame(-1, 48, Gravity.TOP));
        }

        View textHeaderMediaLine = new View(context);
        textHeaderMediaLine.setBackgroundColor(0xffE8E8E8);
        frameLayout.addView(textHeaderMediaLine, LayoutHelper.createFrame(-1, 1, Gravity.BOTTOM | Gravity.LEFT));

        TextView textHeaderMedia = new TextView(context);
        textHeaderMedia.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textHeaderMedia.setTextColor(0xff000000);
        textHeaderMedia.setSingleLine(true);
        textHeaderMedia.setEllipsize(TextUtils.TruncateAt.END);
        textHeaderMedia.setMaxLines(1);
        textHeaderMedia.setText(LocaleController.getString("Media", R.string.Media) + " : ");

        frameLayout.addView(textHeaderMedia, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL, 10, 4, 10, 0));

        // If createView runs again, the previous input view is destroyed before a new one replaces
        // the reference.
        if (chatActivityEnterView != null) {
            chatActivityEnterView.onDestroy();
        }

        chatActivityEnterView = new ChatActivityEnterView(getParentActivity(), sizeNotifierFrameLayout, null, false);

        chatActivityEnterView.setDialogId(messageObject.getDialogId(), currentAccount);

        // Fewer lines with media leave vertical room for the preview cell above.
        chatActivityEnterView.getMessageEditText().setMaxLines(hasMedia() ? 20 : 25);

        // Inserted just before the current last child, so that child draws on top of the input
        // view.
        sizeNotifierFrameLayout.addView(chatActivityEnterView, sizeNotifierFrameLayout.getChildCount() - 1, LayoutHelper.createFrame(-1, -2, Gravity.LEFT | Gravity.BOTTOM));

        ChatMessageCell cell;
        String caption;

        if (hasMedia()) {
            cell = new ChatMessageCell(getParentActivity());
            // The caption source is checked in order: the raw message text, then the media's
            // legacy caption, then the rendered caption. An empty string at any step falls through
            // to the next.
            caption = messageObject.messageOwner.message != null ? messageObject.messageOwner.message : "";
            if (caption.length() == 0) {
                caption = messageObject.messageOwner.media.captionLegacy;
                if (caption == null || caption.length() == 0) {
                    caption = messageObject.caption != null ? messageObject.caption.toString() : "";
                }
            }
            // Text is cleared before setMessageObject below, so the cell draws only the media
            // while the text moves into the edit field.
            messageObject.messageText = null;
            messageObject.messageOwner.message = null;
        } else {
            textHeaderMedia.setVisibility(View.GONE);
            // The text is captured before it is cleared, because the edit field is filled from it.
            CharSequence mess = messageObject.messageText;
            messageObject.messageText = null;
            if (messageObject.messageOwner != null) {
                messageObject.messageOwner.message = null;
            }
            // The cell is still configured on the text-only path but is never attached to the
            // layout.
            cell = new ChatMessageCell(getParentActivity());
            caption = mess != null ? mess.toString() : "";
        }

        cell.setDelegate(new ChatMessageCell.ChatMessageCellDelegate() {
            @Override
            public boolean canPerformActions() {
                return false;
            }

            @Override
            public void didPressShare(ChatMessageCell cell) {
            }

            @Override
            public boolean needPlayMessage(MessageObject messageObject) {
                return false;
            }

            @Override
            public void didPressInstantButton(ChatMessageCell cell, int type) {
            }

            @Override
            public void didPressViaBot(ChatMessageCell cell, String username) {
            }

            @Override
            public void didPressCancelSendButton(ChatMessageCell cell) {
            }

            @Override
            public void didPressBotButton(ChatMessageCell cell, TLRPC.KeyboardButton button) {
            }

            @Override
            public void didPressReplyMessage(ChatMessageCell cell, int id) {

            }


            @Override
            public void needOpenWebView(String url, String title, String description, String originalUrl, int w, int h) {
            }

        });

        // Must come after the text is cleared above; otherwise the cell lays out the old text.
        cell.setMessageObject(messageObject, null, false, true);

        if (hasMedia()) {
            this.frameLayout.addView(cell, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0, hasMedia() ? 48 : 0, 0, 0));
        }

        // The field starts with the resolved caption or text, which may be an empty string.
        chatActivityEnterView.setFieldText(caption);

        final View.OnClickListener onClickListener = (View.OnClickListener) v -> {
            String sendText = chatActivityEnterView.getFieldText() != null ? chatActivityEnterView.getFieldText().toString() : "";
            // An empty field becomes null, so the copy is sent without any caption or text rather
            // than with an empty string.
            if (sendText.length() == 0) {
                sendText = null;
            }
            if (hasMedia()) {
                // With media, the text is written to all four places a caption can be read from,
                // so the edit wins whichever one the share alert uses.
                messageObject.messageText = sendText;
                messageObject.messageOwner.message = sendText;
                messageObject.caption = sendText;
                messageObject.messageOwner.media.captionLegacy = sendText;
            } else {
                messageObject.messageText = sendText;
                // Text-only messages may have a null owner, hence the check.
                if (messageObject.messageOwner != null) {
                    messageObject.messageOwner.message = sendText;
                }
            }
            chatActivityEnterView.closeKeyboard();
            sendMessageFinalStep();
        };

        View sendButton = (View) chatActivityEnterView.getSendButton();
        // The same branch is repeated in the runnable below. A FrameLayout send button only has
        // its touch listener removed and gets no click listener.
        if (sendButton instanceof FrameLayout) {
            sendButton.setOnTouchListener(null);
        } else {
            sendButton.setOnClickListener(onClickListener);
        }

        // A one-element array, because the anonymous Runnable cannot reassign a captured local.
        final int[] counter = new int[1];

        // Created on the thread running createView and bound to its looper, so the runnable
        // touches views on that thread.
        Handler handler = new Handler();

        // Re-apply the send button listener once a second, at most 120 times
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                counter[0]++;
                // Stops rescheduling after 120 runs, about two minutes at one-second intervals.
                if (counter[0] > 120) {
                    return;
                }

                View sendButton = (View) chatActivityEnterView.getSendButton();
                if (sendButton instanceof FrameLayout) {
                    sendButton.setOnTouchListener(null);
                } else {
                    sendButton.setOnClickListener(onClickListener);
                }

                handler.postDelayed(this, 1000);
            }
        };

        handler.postDelayed(runnable, 1000);

        FrameLayout topViewLayout = new FrameLayout(context);
        topViewLayout.setClickable(true);

        View lineView = new View(context);
        lineView.setBackgroundColor(Theme.getColor(Theme.key_chat_replyPanelLine));
        // A 48dp header above the input shows whether the caption or the text is being edited.
        chatActivityEnterView.addTopView(topViewLayout, lineView, 48);

        View textHeaderEditTextLine = new View(context);
        textHeaderEditTextLine.setBackgroundColor(0xffE8E8E8);
        topViewLayout.addView(textHeaderEditTextLine, LayoutHelper.createFrame(-1, 1, Gravity.BOTTOM | Gravity.LEFT));

        TextView textHeaderEditText = new TextView(context);
        textHeaderEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textHeaderEditText.setTextColor(0xff377aae);
        textHeaderEditText.setSingleLine(true);
        textHeaderEditText.setEllipsize(TextUtils.TruncateAt.END);
        textHeaderEditText.setMaxLines(1);

        if (hasMedia()) {
            textHeaderEditText.setText(LocaleController.getString("MediaCaption", R.string.MediaCaption) + " : ");
            // setFilters replaces any filters already on the field, limiting a media caption to
            // 200 characters.
            chatActivityEnterView.getMessageEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            chatActivityEnterView.getMessageEditText().setHint(LocaleController.getString("MediaCaption", R.string.MediaCaption));
        } else {
            textHeaderEditText.setText(LocaleController.getString("EditText", R.string.EditText) + " : ");
            chatActivityEnterView.getMessageEditText().setHint(LocaleController.getString("EditText", R.string.EditText));
        }

        topViewLayout.addView(textHeaderEditText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL, 10, 4, 10, 0));

        chatActivityEnterView.showTopView(true, false);

        return fragmentView;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        if (chatActivityEnterView != null) {
            chatActivityEnterView.onDestroy();
        }
    }

    @Override
    public boolean onBackPressed() {
        // An open popup is closed and the keyboard reopened. Returning false consumes the back
        // press, so the screen stays open.
        if (chatActivityEnterView != null && chatActivityEnterView.isPopupShowing()) {
            chatActivityEnterView.hidePopup(true);
            chatActivityEnterView.openKeyboardInternal();
            return false;
        }
        // With no popup open, true lets the fragment close normally.
        return true;
    }
}
