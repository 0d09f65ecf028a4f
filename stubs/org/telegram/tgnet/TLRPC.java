/*
 * Stand-in for the host app's TLRPC (org.telegram.tgnet): only the types and fields the add-on
 * touches, as plain objects. No protocol, no serialization.
 */
package org.telegram.tgnet;

import java.util.ArrayList;
import java.util.HashMap;

public class TLRPC {

    public static class TLObject {
    }

    /**
     * A plain class with all three ids; the app uses subclasses such as TL_peerUser, TL_peerChat
     * and TL_peerChannel.
     */
    public static class Peer extends TLObject {
        public int user_id;
        public int chat_id;
        public int channel_id;
    }

    public static class FileLocation extends TLObject {
        public long volume_id;
        public int local_id;
    }

    public static class UserProfilePhoto extends TLObject {
        public long photo_id;
        public FileLocation photo_small;
    }

    /**
     * There is no expires field here, unlike the app's UserStatus, so a status tells online from
     * offline only by its type.
     */
    public static class UserStatus extends TLObject {
    }

    public static class TL_userStatusOnline extends UserStatus {
    }

    public static class TL_userStatusOffline extends UserStatus {
    }

    public static class User extends TLObject {
        public int id;
        public boolean bot;
        public String first_name;
        public String last_name;
        public String username;
        public String phone;
        public UserProfilePhoto photo;
        public UserStatus status;
    }

    public static class Chat extends TLObject {
        public int id;
        public String title;
        public String username;
        public boolean megagroup;
        public boolean creator;
        public boolean left;
        public InputChannel migrated_to;
    }

    public static class TL_channel extends Chat {
    }

    public static class InputChannel extends TLObject {
        public int channel_id;
    }

    public static class EncryptedChat extends TLObject {
        public int id;
        public int user_id;
    }

    public static class TL_encryptedChat extends EncryptedChat {
    }

    public static class Dialog extends TLObject {
        public long id;
        public int folder_id;
        public int unread_count;
    }

    public static class TL_dialog extends Dialog {
    }

    public static class TL_dialogFolder extends Dialog {
    }

    public static class TL_contact extends TLObject {
        public int user_id;
    }

    public static class KeyboardButton extends TLObject {
    }

    public static class PhotoSize extends TLObject {
    }

    public static class Photo extends TLObject {
    }

    public static class Document extends TLObject {
    }

    public static class WebPage extends TLObject {
    }

    public static class Poll extends TLObject {
    }

    public static class PollResults extends TLObject {
    }

    public static class MessageMedia extends TLObject {
        public byte[] bytes;
        public int flags;
        public boolean shipping_address_requested;
        public String currency;
        public String description;
        public int receipt_msg_id;
        public long total_amount;
        public String start_param;
        public String captionLegacy;
        public TLObject game;
        public Photo photo;
        public TLObject audio_unused;
        public TLObject geo;
        public String title;
        public String address;
        public String provider;
        public String venue_id;
        public Document document;
        public TLObject video_unused;
        public String phone_number;
        public String first_name;
        public String last_name;
        public String vcard;
        public int user_id;
        public WebPage webpage;
        public String venue_type;
        public boolean test;
        public int period;
        public int ttl_seconds;
        public Poll poll;
        public PollResults results;
    }

    // Each media type extends MessageMedia directly, so an instanceof chain never takes one type
    // for another.
    public static class TL_messageMediaContact_layer81 extends MessageMedia {
    }

    public static class TL_messageMediaPhoto_layer74 extends MessageMedia {
    }

    public static class TL_messageMediaPhoto_layer68 extends MessageMedia {
    }

    public static class TL_messageMediaDocument_layer68 extends MessageMedia {
    }

    public static class TL_messageMediaDocument_layer74 extends MessageMedia {
    }

    public static class TL_messageMediaGame extends MessageMedia {
    }

    public static class TL_messageMediaGeoLive extends MessageMedia {
    }

    public static class TL_messageMediaPoll extends MessageMedia {
    }

    public static class TL_messageMediaVenue_layer71 extends MessageMedia {
    }

    public static class TL_messageMediaInvoice extends MessageMedia {
    }

    public static class TL_messageMediaUnsupported_old extends MessageMedia {
    }

    public static class TL_messageMediaAudio_layer45 extends MessageMedia {
    }

    public static class TL_messageMediaPhoto_old extends MessageMedia {
    }

    public static class TL_messageMediaUnsupported extends MessageMedia {
    }

    public static class TL_messageMediaEmpty extends MessageMedia {
    }

    public static class TL_messageMediaVenue extends MessageMedia {
    }

    public static class TL_messageMediaVideo_old extends MessageMedia {
    }

    public static class TL_messageMediaDocument_old extends MessageMedia {
    }

    public static class TL_messageMediaDocument extends MessageMedia {
    }

    public static class TL_messageMediaContact extends MessageMedia {
    }

    public static class TL_messageMediaPhoto extends MessageMedia {
    }

    public static class TL_messageMediaVideo_layer45 extends MessageMedia {
    }

    public static class TL_messageMediaWebPage extends MessageMedia {
    }

    public static class TL_messageMediaGeo extends MessageMedia {
    }

    public static class Message extends TLObject {
        public int id;
        public int from_id;
        public Peer to_id;
        public int date;
        public TLObject action;
        public int reply_to_msg_id;
        public TLObject fwd_from;
        public long reply_to_random_id;
        public String via_bot_name;
        public int edit_date;
        public boolean silent;
        public String message;
        public MessageMedia media;
        public int flags;
        public boolean mentioned;
        public boolean media_unread;
        public boolean out;
        public boolean unread;
        /**
         * Holds plain TLObjects here, while the app's list holds MessageEntity objects.
         */
        public ArrayList<TLObject> entities = new ArrayList<>();
        public TLObject reply_markup;
        public int views;
        public int via_bot_id;
        public int send_state;
        public int fwd_msg_id;
        public String attachPath = "";
        public HashMap<String, String> params;
        public long random_id;
        public int local_id;
        public long dialog_id;
        public int ttl;
        public int destroyTime;
        public int layer;
        public int seq_in;
        public int seq_out;
        public Message replyMessage;
        public boolean post;
        public boolean from_scheduled;
        public boolean legacy;
        public boolean edit_hide;
        public String post_author;
        public long grouped_id;
        public TLObject reactions;
        /**
         * Plain TLObjects here, while the app's list holds TL_restrictionReason objects.
         */
        public ArrayList<TLObject> restriction_reason = new ArrayList<>();
        public boolean with_my_score;
        public int reqId;
        public int realId;
    }

    // Each message type extends Message directly, for the same reason as the media types.
    public static class TL_messageForwarded_old extends Message {
    }

    public static class TL_message_secret_layer72 extends Message {
    }

    public static class TL_message_secret extends Message {
    }

    public static class TL_message_old extends Message {
    }

    public static class TL_message_old2 extends Message {
    }

    public static class TL_message_old3 extends Message {
    }

    public static class TL_message_old4 extends Message {
    }

    public static class TL_message_old5 extends Message {
    }

    public static class TL_message_old6 extends Message {
    }

    public static class TL_message_layer104 extends Message {
    }

    public static class TL_message_layer104_2 extends Message {
    }

    public static class TL_message_layer104_3 extends Message {
    }

    public static class TL_message_old7 extends Message {
    }

    public static class TL_message_layer47 extends Message {
    }

    public static class TL_message_layer68 extends Message {
    }

    public static class TL_message_layer72 extends Message {
    }

    public static class TL_messageService_old extends Message {
    }

    public static class TL_messageService_layer48 extends Message {
    }

    public static class TL_messageService_old2 extends Message {
    }

    public static class TL_messageService extends Message {
    }

    public static class TL_messageForwarded_old2 extends Message {
    }

    public static class TL_messageEmpty extends Message {
    }

    public static class TL_message extends Message {
    }
}
