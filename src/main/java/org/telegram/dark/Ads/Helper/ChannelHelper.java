package org.telegram.dark.Ads.Helper;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

public class ChannelHelper {

    /**
     * Joins the known channel with that username for the current account when it has been left.
     * A channel already joined, or a username that names no known chat, is left alone. No caller
     * relies on an effect of the flags or of delay, so they have none.
     */
    public static void JoinFast(String username, boolean mute, boolean archive, boolean hide, boolean quiet, boolean atStart, int delay) {
        int account = MultiAccountsHelper.getCurrentAccount();
        TLRPC.TLObject object = MessagesController.getInstance(account).getUserOrChat(username);
        if (object instanceof TLRPC.Chat && ((TLRPC.Chat) object).left) {
            MessagesController.getInstance(account).addUserToChat(((TLRPC.Chat) object).id, UserConfig.getInstance(account).getCurrentUser());
        }
    }
}
