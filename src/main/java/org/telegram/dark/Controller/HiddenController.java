package org.telegram.dark.Controller;

import org.telegram.tgnet.TLRPC;

/**
 * Hidden chats, by dialog id. It starts empty.
 */
public class HiddenController extends ListSetting {

    public static final String FILE = "hidden_chats";

    private HiddenController() {
        super(FILE);
    }

    public static boolean Is(Long id) {
        return new HiddenController().has(id);
    }

    public static boolean Is(TLRPC.Dialog dialog) {
        return dialog != null && Is(dialog.id);
    }

    /**
     * The user's or chat's id from a dialog id: its low 32 bits, made positive (a chat's dialog id
     * is minus the chat id).
     */
    public static int getChatOrUserId(long dialogId) {
        int lowerId = (int) dialogId;
        return lowerId < 0 ? -lowerId : lowerId;
    }
}
