/*
 * Checks AppConfig's start-up channel joining, the stored list of native banner ids and the custom
 * channel lookup. Each test puts chats into the controller prepared by HostTestBase, calls one
 * AppConfig entry point, then reads back controller fields or shared preferences.
 */
package org.telegram.dark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.telegram.tgnet.TLRPC;

public class AppConfigTest extends HostTestBase {

    /**
     * Registers the chat under its positive id and marks it left, so a join has a flag to clear;
     * its dialog id is the negated id.
     */
    private TLRPC.Chat channel(int id, String username) {
        TLRPC.Chat chat = new TLRPC.TL_channel();
        chat.id = id;
        chat.username = username;
        chat.left = true;
        controller.chats.put(id, chat);
        return chat;
    }

    @Test
    public void appStartsJoinsTheOfficialChannelOnce() {
        TLRPC.Chat official = channel(20, "sample_channel");
        // JoinAtStart is static, so it is saved and put back in finally; later tests see the
        // original array even if appStarts throws.
        String[] joinAtStart = AppConfig.JoinAtStart;
        AppConfig.JoinAtStart = new String[]{"sample_channel", "nobody"};
        try {
            AppConfig.appStarts(null);
        } finally {
            AppConfig.JoinAtStart = joinAtStart;
        }
        // Only "sample_channel" resolves to a chat in controller.chats, so exactly one dialog,
        // -20, is expected, and "nobody" adds none.
        assertEquals(1, controller.allDialogs.size());
        assertEquals(-20, controller.allDialogs.get(0).id);
        assertFalse(official.left);
    }

    @Test
    public void nativeBannerIdsRoundTrip() {
        // The list starts as just "." and is expected to be stored as one preference string joined
        // with "@@@".
        assertEquals(Arrays.asList("."), AppConfig.getnativeBannerDialogAdmobIds());
        AppConfig.addNativeBanner("ca-1");
        assertEquals(Arrays.asList(".", "ca-1"), AppConfig.getnativeBannerDialogAdmobIds());
        assertEquals(".@@@ca-1", RuntimeEnvironment.getApplication().getSharedPreferences("app_Settings_new", 0)
                .getString("nativeBannerDialogAdmobIds", null));
        // Removing both entries must leave an empty list, not a list holding an empty string.
        AppConfig.removeNativeBanner(".");
        AppConfig.removeNativeBanner("ca-1");
        assertEquals(Collections.emptyList(), AppConfig.getnativeBannerDialogAdmobIds());
    }

    @Test
    public void customChannelIsStoredAndChecked() {
        TLRPC.Chat chat = channel(21, "my_chan");
        AppConfig.setCustomChannel("my_chan");
        assertEquals("my_chan", AppConfig.getCustomChannel());
        assertSame(chat, controller.customChannel);
    }
}
