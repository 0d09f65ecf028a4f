/*
 * Lets the user edit the text or caption of a copy of a chat message and then pass that copy to a
 * share dialog. The constructor rebuilds the message through getTargetMessage and
 * getTargetMessageMedia, so the edits touch only the copy and not the message it came from.
 * createView shows the media in a preview cell when hasMedia() is true and puts the current text
 * into a ChatActivityEnterView. The send button then writes the edited text back into the copy and
 * calls sendMessageFinalStep, which opens ShareAlertPlus and closes the fragment once that dialog
 * is dismissed.
 */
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

/**
 * Keeps one editable MessageObject copy and the enter view that edits it; createView, the send
 * listener and the lifecycle overrides all read and write these same two fields.
 */
public class EditAndForward extends BaseFragment {
    /**
     * A new MessageObject built from copied TLRPC data, so createView can null out and rewrite its
     * text without changing the source message.
     */
    private MessageObject messageObject;
    protected ChatActivityEnterView chatActivityEnterView;

    /**
     * The container centred in the screen that holds the media header strip and the preview cell;
     * a local variable in createView shadows it.
     */
    public FrameLayout frameLayout;
    /**
     * Passed straight to ShareAlertPlus when the share dialog is built.
     */
    private boolean isChannel;

    public EditAndForward(MessageObject messageObject, boolean ischannel) {
        super();
        isChannel = ischannel;
        // getTargetMessage builds a fresh message of the same concrete type, and MessageObject
        // wraps it for the current account (currentAccount is set by super()).
        this.messageObject = new MessageObject(this.currentAccount, getTargetMessage(messageObject.messageOwner, messageObject), true);
        // Thumbnails are carried over from the source object onto the new one directly.
        this.messageObject.photoThumbs = messageObject.photoThumbs;
    }

    /**
     * Makes a new TLRPC message of the source's concrete class and copies its fields one by one.
     * Reference fields such as entities or fwd_from are assigned, not cloned, so those objects are
     * shared with the source. The message's own fields, such as message, are separate, and media
     * is rebuilt.
     */
    private TLRPC.Message getTargetMessage(TLRPC.Message sourceMessage, MessageObject message) {
        TLRPC.Message targetMessage = null;
        // A null source gives a null result, with no copying.
        if (sourceMessage == null) {
            return sourceMessage;
        } else if (sourceMessage instanceof TLRPC.TL_messageForwarded_old) {
            targetMessage = new TLRPC.TL_messageForwarded_old();
        } else if (sourceMessage instanceof TLRPC.TL_message_secret_layer72) {
            targetMessage = new TLRPC.TL_message_secret_layer72();
        } else if (sourceMessage instanceof TLRPC.TL_message_secret) {
            targetMessage = new TLRPC.TL_message_secret();
        } else if (sourceMessage instanceof TLRPC.TL_message_old) {
            targetMessage = new TLRPC.TL_message_old();
        } else if (sourceMessage instanceof TLRPC.TL_message_old2) {
            targetMessage = new TLRPC.TL_message_old2();
        } else if (sourceMessage instanceof TLRPC.TL_message_old3) {
            targetMessage = new TLRPC.TL_message_old3();
        } else if (sourceMessage instanceof TLRPC.TL_message_old4) {
            targetMessage = new TLRPC.TL_message_old4();
        } else if (sourceMessage instanceof TLRPC.TL_message_old5) {
            targetMessage = new TLRPC.TL_message_old5();
        } else if (sourceMessage instanceof TLRPC.TL_message_old6) {
            targetMessage = new TLRPC.TL_message_old6();
        } else if (sourceMessage instanceof TLRPC.TL_message_layer104) {
            targetMessage = new TLRPC.TL_message_layer104();
        } else if (sourceMessage instanceof TLRPC.TL_message_layer104_2) {
            targetMessage = new TLRPC.TL_message_layer104_2();
        } else if (sourceMessage instanceof TLRPC.TL_message_layer104_3) {
            targetMessage = new TLRPC.TL_message_layer104_3();
        } else if (sourceMessage instanceof TLRPC.TL_message_old7) {
            targetMessage = new TLRPC.TL_message_old7();
        } else if (sourceMessage instanceof TLRPC.TL_message_layer47) {
            targetMessage = new TLRPC.TL_message_layer47();
        } else if (sourceMessage instanceof TLRPC.TL_message_layer68) {
            targetMessage = new TLRPC.TL_message_layer68();
        } else if (sourceMessage instanceof TLRPC.TL_message_layer72) {
            targetMessage = new TLRPC.TL_message_layer72();
        } else if (sourceMessage instanceof TLRPC.TL_messageService_old) {
            targetMessage = new TLRPC.TL_messageService_old();
        } else if (sourceMessage instanceof TLRPC.TL_messageService_layer48) {
            targetMessage = new TLRPC.TL_messageService_layer48();
        } else if (sourceMessage instanceof TLRPC.TL_messageService_old2) {
            targetMessage = new TLRPC.TL_messageService_old2();
        } else if (sourceMessage instanceof TLRPC.TL_messageService) {
            targetMessage = new TLRPC.TL_messageService();
        } else if (sourceMessage instanceof TLRPC.TL_messageForwarded_old2) {
            targetMessage = new TLRPC.TL_messageForwarded_old2();
        } else if (sourceMessage instanceof TLRPC.TL_messageEmpty) {
            targetMessage = new TLRPC.TL_messageEmpty();
        } else if (sourceMessage instanceof TLRPC.TL_message) {
            targetMessage = new TLRPC.TL_message();
        }


        targetMessage.id = sourceMessage.id;
        targetMessage.from_id = sourceMessage.from_id;
        targetMessage.to_id = sourceMessage.to_id;
        targetMessage.date = sourceMessage.date;
        targetMessage.action = sourceMessage.action;
        targetMessage.reply_to_msg_id = sourceMessage.reply_to_msg_id;
        targetMessage.fwd_from = sourceMessage.fwd_from;
        targetMessage.reply_to_random_id = sourceMessage.reply_to_random_id;
        targetMessage.via_bot_name = sourceMessage.via_bot_name;
        targetMessage.edit_date = sourceMessage.edit_date;
        targetMessage.silent = sourceMessage.silent;

        // Prefers the raw message string. If it is null, the rendered messageText of the wrapping
        // object is used instead, so the copy still carries the visible text.
        if (sourceMessage.message != null) {
            targetMessage.message = sourceMessage.message;
        } else if (message.messageText != null) {
            targetMessage.message = message.messageText.toString();
        }

        // Media goes through getTargetMessageMedia, so the copy gets its own media object; later
        // writes to captionLegacy then do not reach the source.
        if (sourceMessage.media != null) {
            targetMessage.media = getTargetMessageMedia(sourceMessage.media);
        }

        targetMessage.flags = sourceMessage.flags;
        targetMessage.mentioned = sourceMessage.mentioned;
        targetMessage.media_unread = sourceMessage.media_unread;
        targetMessage.out = sourceMessage.out;
        targetMessage.unread = sourceMessage.unread;
        targetMessage.entities = sourceMessage.entities;
        targetMessage.reply_markup = sourceMessage.reply_markup;
        targetMessage.views = sourceMessage.views;
        targetMessage.via_bot_id = sourceMessage.via_bot_id;
        targetMessage.send_state = sourceMessage.send_state;
        targetMessage.fwd_msg_id = sourceMessage.fwd_msg_id;
        targetMessage.attachPath = sourceMessage.attachPath;
        targetMessage.params = sourceMessage.params;
        targetMessage.random_id = sourceMessage.random_id;
        targetMessage.local_id = sourceMessage.local_id;
        targetMessage.dialog_id = sourceMessage.dialog_id;
        targetMessage.ttl = sourceMessage.ttl;
        targetMessage.destroyTime = sourceMessage.destroyTime;
        targetMessage.layer = sourceMessage.layer;
        targetMessage.seq_in = sourceMessage.seq_in;
        targetMessage.seq_out = sourceMessage.seq_out;
        targetMessage.replyMessage = sourceMessage.replyMessage;
        targetMessage.post = sourceMessage.post;
        targetMessage.from_scheduled = sourceMessage.from_scheduled;
        targetMessage.legacy = sourceMessage.legacy;
        targetMessage.edit_hide = sourceMessage.edit_hide;
        targetMessage.post_author = sourceMessage.post_author;
        targetMessage.grouped_id = sourceMessage.grouped_id;
        targetMessage.reactions = sourceMessage.reactions;
        targetMessage.restriction_reason = sourceMessage.restriction_reason;
        targetMessage.with_my_score = sourceMessage.with_my_score;
        targetMessage.reqId = sourceMessage.reqId;
        targetMessage.realId = sourceMessage.realId;

        return targetMessage;
    }

    /**
     * Builds a new media object of the same concrete class and copies every listed field by
     * reference. When no branch matches, targetMessageMedia stays null, so the first assignment
     * throws, the catch prints the trace, and null is returned.
     */
    private TLRPC.MessageMedia getTargetMessageMedia(TLRPC.MessageMedia messageMedia) {
        TLRPC.MessageMedia targetMessageMedia = null;
        if (messageMedia instanceof TLRPC.TL_messageMediaContact_layer81) {
            targetMessageMedia = new TLRPC.TL_messageMediaContact_layer81();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaPhoto_layer74) {
            targetMessageMedia = new TLRPC.TL_messageMediaPhoto_layer74();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaPhoto_layer68) {
            targetMessageMedia = new TLRPC.TL_messageMediaPhoto_layer68();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaDocument_layer68) {
            targetMessageMedia = new TLRPC.TL_messageMediaDocument_layer68();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaDocument_layer74) {
            targetMessageMedia = new TLRPC.TL_messageMediaDocument_layer74();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaGame) {
            targetMessageMedia = new TLRPC.TL_messageMediaGame();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaGeoLive) {
            targetMessageMedia = new TLRPC.TL_messageMediaGeoLive();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaPoll) {
            targetMessageMedia = new TLRPC.TL_messageMediaPoll();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaVenue_layer71) {
            targetMessageMedia = new TLRPC.TL_messageMediaVenue_layer71();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaInvoice) {
            targetMessageMedia = new TLRPC.TL_messageMediaInvoice();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaUnsupported_old) {
            targetMessageMedia = new TLRPC.TL_messageMediaUnsupported_old();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaAudio_layer45) {
            targetMessageMedia = new TLRPC.TL_messageMediaAudio_layer45();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaPhoto_old) {
            targetMessageMedia = new TLRPC.TL_messageMediaPhoto_old();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaUnsupported) {
            targetMessageMedia = new TLRPC.TL_messageMediaUnsupported();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaEmpty) {
            targetMessageMedia = new TLRPC.TL_messageMediaEmpty();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaVenue) {
            targetMessageMedia = new TLRPC.TL_messageMediaVenue();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaVideo_old) {
            targetMessageMedia = new TLRPC.TL_messageMediaVideo_old();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaDocument_old) {
            targetMessageMedia = new TLRPC.TL_messageMediaDocument_old();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaDocument) {
            targetMessageMedia = new TLRPC.TL_messageMediaDocument();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaContact) {
            targetMessageMedia = new TLRPC.TL_messageMediaContact();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaPhoto) {
            targetMessageMedia = new TLRPC.TL_messageMediaPhoto();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaVideo_layer45) {
            targetMessageMedia = new TLRPC.TL_messageMediaVideo_layer45();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaWebPage) {
            targetMessageMedia = new TLRPC.TL_messageMediaWebPage();
        } else if (messageMedia instanceof TLRPC.TL_messageMediaGeo) {
            targetMessageMedia = new TLRPC.TL_messageMediaGeo();
        }

        // Every field is copied regardless of the media kind; fields a given kind does not use are
        // simply carried over as they are.
        try {
            targetMessageMedia.bytes = messageMedia.bytes;
            targetMessageMedia.flags = messageMedia.flags;
            targetMessageMedia.shipping_address_requested = messageMedia.shipping_address_requested;
            targetMessageMedia.currency = messageMedia.currency;
            targetMessageMedia.description = messageMedia.description;
            targetMessageMedia.receipt_msg_id = messageMedia.receipt_msg_id;
            targetMessageMedia.total_amount = messageMedia.total_amount;
            targetMessageMedia.start_param = messageMedia.start_param;
            targetMessageMedia.captionLegacy = messageMedia.captionLegacy;
            targetMessageMedia.game = messageMedia.game;
            targetMessageMedia.photo = messageMedia.photo;
            targetMessageMedia.audio_unused = messageMedia.audio_unused;
            targetMessageMedia.geo = messageMedia.geo;
            targetMessageMedia.title = messageMedia.title;
            targetMessageMedia.address = messageMedia.address;
            targetMessageMedia.provider = messageMedia.provider;
            targetMessageMedia.venue_id = messageMedia.venue_id;
            targetMessageMedia.document = messageMedia.document;
            targetMessageMedia.video_unused = messageMedia.video_unused;
            targetMessageMedia.phone_number = messageMedia.phone_number;
            targetMessageMedia.first_name = messageMedia.first_name;
            targetMessageMedia.last_name = messageMedia.last_name;
            targetMessageMedia.vcard = messageMedia.vcard;
            targetMessageMedia.user_id = messageMedia.user_id;
            targetMessageMedia.webpage = messageMedia.webpage;
            targetMessageMedia.venue_type = messageMedia.venue_type;
            targetMessageMedia.test = messageMedia.test;
            targetMessageMedia.period = messageMedia.period;
            targetMessageMedia.ttl_seconds = messageMedia.ttl_seconds;
            targetMessageMedia.poll = messageMedia.poll;
            targetMessageMedia.results = messageMedia.results;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetMessageMedia;
    }

    /**
     * Wraps the single edited message in a list for ShareAlertPlus, which is given the parent
     * activity and isChannel, and shows it as this fragment's dialog.
     */
    private void sendMessageFinalStep() {

        ArrayList arrayList = new ArrayList();

        arrayList.add(messageObject);

        // dismissInternal is overridden so that every close of the alert runs the parent close
        // first, then shows the localized "Sent" toast, then finishes this fragment.
        ShareAlertPlus shareAlert = new ShareAlertPlus(getParentActivity(), arrayList, null, isChannel, null, false, false) {
            @Override
            public void dismissInternal() {

                super.dismissInternal();

                Toast.makeText(EditAndForward.this.getParentActivity(), LocaleController.getString("Sent", R.string.Sent), Toast.LENGTH_SHORT).show();

                EditAndForward.this.finishFragment();
            }
        };

        showDialog(shareAlert);
    }

    /**
     * True only when the copy has an owner message and a media object that is neither a web page
     * preview nor empty. For example, a text with a link preview counts as plain text and goes
     * through the non-media paths.
     */
    private boolean hasMedia() {
        if (messageObject.messageOwner != null && messageObject.messageOwner.media != null && !(messageObject.messageOwner.media instanceof TLRPC.TL_messageMediaWebPage) && !(messageObject.messageOwner.media instanceof TLRPC.TL_messageMediaEmpty)) {
            return true;
        }
        return false;
    }

    @Override
    public View createView(Context context) {
        // Builds the whole screen. It adds the wallpaper root, an optional media header and
        // preview, the enter view holding the text, the send handling and a labelled strip above
        // the input. Several steps check hasMedia() again, and the answer does not change here
        // because the media object itself is never replaced.
        fragmentView = new MySizeNotifierFrameLayout(this, context);
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("ProForward", R.string.ProForward));

        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Only id -1, the back arrow, is handled; it closes the fragment.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        SizeNotifierFrameLayout sizeNotifierFrameLayout = (SizeNotifierFrameLayout) fragmentView;
        // The root reuses the cached chat wallpaper, with motion if the theme enables it, so the
        // screen looks like a chat.
        sizeNotifierFrameLayout.setBackgroundImage(Theme.getCachedWallpaper(), Theme.isWallpaperMotion());

        frameLayout = new FrameLayout(context);
        // Full width, height of the content, centred.
        sizeNotifierFrameLayout.addView(frameLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        // Returning true consumes every touch on the centred container, so touches there are not
        // passed on to the views behind it.
        frameLayout.setOnTouchListener((v, event) -> true);

        // This local shadows the field: it is the 48dp white "Media :" strip, and it is attached
        // to the field's container (this.frameLayout) only for media messages.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(0xffffffff);
        if (hasMedia()) {
            this.frameLayout.addView(frameLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 48, Gravity.TOP));
        }

        View textHeaderMediaLine = new View(context);
        textHeaderMediaLine.setBackgroundColor(0xffE8E8E8);
        frameLayout.addView(textHeaderMediaLine, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 1, Gravity.BOTTOM | Gravity.LEFT));

        TextView textHeaderMedia = new TextView(context);
        textHeaderMedia.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textHeaderMedia.setTextColor(0xff000000);
        textHeaderMedia.setSingleLine(true);
        textHeaderMedia.setEllipsize(TextUtils.TruncateAt.END);
        textHeaderMedia.setMaxLines(1);
        textHeaderMedia.setText(LocaleController.getString("Media", R.string.Media) + " : ");

        frameLayout.addView(textHeaderMedia, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL, 10, 4, 10, 0));

        // If createView runs again, the previous enter view is destroyed before a new one replaces
        // it.
        if (chatActivityEnterView != null) {
            chatActivityEnterView.onDestroy();
        }

        chatActivityEnterView = new ChatActivityEnterView(getParentActivity(), sizeNotifierFrameLayout, null, false);

        // The enter view is bound to the copy's dialog id and the current account.
        chatActivityEnterView.setDialogId(messageObject.getDialogId(), currentAccount);

        // Media messages allow 20 visible lines in the input, leaving room for the preview above;
        // text messages allow 25.
        chatActivityEnterView.getMessageEditText().setMaxLines(hasMedia() ? 20 : 25);

        // Inserted at index childCount-1, just before the last child the root holds at this point,
        // which sets its drawing order relative to that child. It is pinned to the bottom at full
        // width.
        sizeNotifierFrameLayout.addView(chatActivityEnterView, sizeNotifierFrameLayout.getChildCount() - 1, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM));

        ChatMessageCell cell;
        String caption;

        // For media, the caption comes from the first non-empty value among messageOwner.message,
        // media.captionLegacy and messageObject.caption, with "" as the last resort. Both text
        // fields are then nulled, so the preview cell draws the media without any text.
        if (hasMedia()) {
            cell = new ChatMessageCell(getParentActivity());
            caption = messageObject.messageOwner.message != null ? messageObject.messageOwner.message : "";
            if (caption.length() == 0) {
                caption = messageObject.messageOwner.media.captionLegacy;
                if (caption == null || caption.length() == 0) {
                    caption = messageObject.caption != null ? messageObject.caption.toString() : "";
                }
            }
            messageObject.messageText = null;
            messageObject.messageOwner.message = null;
        } else {
            textHeaderMedia.setVisibility(View.GONE);
            CharSequence mess = messageObject.messageText;
            messageObject.messageText = null;
            if (messageObject.messageOwner != null) {
                messageObject.messageOwner.message = null;
            }
            cell = new ChatMessageCell(getParentActivity());
            caption = mess != null ? mess.toString() : "";
        }

        // Every delegate callback either refuses (false) or does nothing, so the preview cell
        // cannot trigger shares, playback, bot buttons or web views.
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

        // Bound after the text was cleared, so the cell lays out the message without its text.
        cell.setMessageObject(messageObject, null, false, true);

        if (hasMedia()) {
            // The top margin works out to 48 here, since this runs only for media, placing the
            // cell just under the 48dp header strip.
            this.frameLayout.addView(cell, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0, hasMedia() ? 48 : 0, 0, 0));
        }

        // The extracted caption or text is what the user starts editing from.
        chatActivityEnterView.setFieldText(caption);

        // On send, an empty field becomes null rather than "". Media messages write the text to
        // messageText, message, caption and media.captionLegacy, so every place the caption was
        // read from holds the new value. Then the keyboard closes and the share dialog opens.
        final View.OnClickListener onClickListener = v -> {
            String sendText = chatActivityEnterView.getFieldText() != null ? chatActivityEnterView.getFieldText().toString() : "";
            if (sendText.length() == 0) {
                sendText = null;
            }
            if (hasMedia()) {
                messageObject.messageText = sendText;
                messageObject.messageOwner.message = sendText;
                messageObject.caption = sendText;
                messageObject.messageOwner.media.captionLegacy = sendText;
            } else {
                messageObject.messageText = sendText;
                if (messageObject.messageOwner != null) {
                    messageObject.messageOwner.message = sendText;
                }
            }
            chatActivityEnterView.closeKeyboard();
            sendMessageFinalStep();
        };

        // If the send button is a FrameLayout, only its touch listener is cleared; otherwise
        // onClickListener replaces its click handling.
        View sendButton = chatActivityEnterView.getSendButton();
        if (sendButton instanceof FrameLayout) {
            sendButton.setOnTouchListener(null);
        } else {
            sendButton.setOnClickListener(onClickListener);
        }

        // A one-element array, so the anonymous Runnable can change the count while the captured
        // variable stays effectively final.
        final int[] counter = new int[1];

        Handler handler = new Handler();

        // Re-apply the send button listener once a second, at most 120 times
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                counter[0]++;
                if (counter[0] > 120) {
                    return;
                }

                // The button is fetched again on each run, so the listener lands on whatever view
                // getSendButton() returns at that moment.
                View sendButton = chatActivityEnterView.getSendButton();
                if (sendButton instanceof FrameLayout) {
                    sendButton.setOnTouchListener(null);
                } else {
                    sendButton.setOnClickListener(onClickListener);
                }

                handler.postDelayed(this, 1000);
            }
        };

        handler.postDelayed(runnable, 1000);

        // A clickable 48dp strip shown above the input through addTopView, with a reply-panel
        // colored line and a label saying whether a caption or text is being edited.
        FrameLayout topViewLayout = new FrameLayout(context);
        topViewLayout.setClickable(true);

        View lineView = new View(context);
        lineView.setBackgroundColor(Theme.getColor(Theme.key_chat_replyPanelLine));
        chatActivityEnterView.addTopView(topViewLayout, lineView, 48);

        View textHeaderEditTextLine = new View(context);
        textHeaderEditTextLine.setBackgroundColor(0xffE8E8E8);
        topViewLayout.addView(textHeaderEditTextLine, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 1, Gravity.BOTTOM | Gravity.LEFT));

        TextView textHeaderEditText = new TextView(context);
        textHeaderEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textHeaderEditText.setTextColor(0xff377aae);
        textHeaderEditText.setSingleLine(true);
        textHeaderEditText.setEllipsize(TextUtils.TruncateAt.END);
        textHeaderEditText.setMaxLines(1);

        // Media captions are capped at 200 characters by a LengthFilter; plain text gets no filter
        // here.
        if (hasMedia()) {
            textHeaderEditText.setText(LocaleController.getString("MediaCaption", R.string.MediaCaption) + " : ");
            chatActivityEnterView.getMessageEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            chatActivityEnterView.getMessageEditText().setHint(LocaleController.getString("MediaCaption", R.string.MediaCaption));
        } else {
            textHeaderEditText.setText(LocaleController.getString("EditText", R.string.EditText) + " : ");
            chatActivityEnterView.getMessageEditText().setHint(LocaleController.getString("EditText", R.string.EditText));
        }

        topViewLayout.addView(textHeaderEditText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL, 10, 4, 10, 0));

        // Shows the strip at once so the label is visible when the screen opens.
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
        if (chatActivityEnterView != null && chatActivityEnterView.isPopupShowing()) {
            chatActivityEnterView.hidePopup(true);
            chatActivityEnterView.openKeyboardInternal();
            return false;
        }
        return true;
    }
}
