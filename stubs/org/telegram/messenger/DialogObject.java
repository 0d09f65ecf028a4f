/*
 * Stand-in for the host app's DialogObject.
 */
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class DialogObject {

    /**
     * A dialog is a channel's (a super group's too) when its chat is a channel.
     */
    public static boolean isChannel(TLRPC.Dialog dialog) {
        int lowerId = (int) dialog.id;
        return lowerId < 0 && MessagesController.getInstance(UserConfig.selectedAccount).getChat(-lowerId) instanceof TLRPC.TL_channel;
    }
}
