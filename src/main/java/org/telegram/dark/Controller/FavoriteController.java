package org.telegram.dark.Controller;

import org.telegram.tgnet.TLRPC;

/**
 * Favourite dialogs, by dialog id. It starts empty.
 */
public class FavoriteController extends ListSetting {

    public static final String FILE = "favorites";

    private FavoriteController() {
        super(FILE);
    }

    public static boolean Is(TLRPC.Dialog dialog) {
        return dialog != null && new FavoriteController().has(dialog.id);
    }
}
