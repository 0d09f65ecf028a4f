/*
 * Checks the two chat banner panels. Each is attached to a chat layout, must appear only after a 7
 * s delay, and on close must hide and record itself in PmSetting's list for the account.
 * BannerShowerAdmob also depends on the chat banner flag in AppConfig.
 */
package org.telegram.dark.Helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.telegram.dark.Ads.Helper.PmSetting;
import org.telegram.dark.AppConfig;
import org.telegram.dark.Controller.ListSetting;
import org.telegram.dark.HostTestBase;
import org.telegram.ui.Components.SizeNotifierFrameLayout;

/** Chat banners attached to a chat's layout, shown after 7 s, closed through PmSetting. */
public class BannerTest extends HostTestBase {

    /**
     * Rebuilt before each test so children left by one test cannot show up in another.
     */
    private Context context;
    private SizeNotifierFrameLayout chat;

    @Before
    public void chatLayout() {
        context = RuntimeEnvironment.getApplication();
        chat = new SizeNotifierFrameLayout(context);
    }

    /** Attaches, checks nothing is there at once and the panel is after 7 s. */
    private void attachAndWait(ViewGroup panel, Runnable attach) {
        attach.run();
        // Right after attach the layout has no child, so the panel is added by a delayed post and
        // not at once.
        assertEquals(0, chat.getChildCount());
        // Moving the main looper's clock forward 7 s runs that delayed add.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertSame(chat, panel.getParent());
    }

    /** The close button hides the panel and records it in PmSetting's per-account file. */
    private void closeRecordsAndHides(ViewGroup panel) {
        // The entry expected in the list is the string form of the panel's context, so it is read
        // before the click and looked up again after it.
        String entry = String.valueOf(panel.getContext());
        assertFalse(sentList().contains(entry));
        // Child 0 is treated as the close button.
        panel.getChildAt(0).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(sentList().contains(entry));
    }

    /** PmSetting's stored list: file PREF_NAME + the account's user id, as Setting names it. */
    private List<String> sentList() {
        String list = context.getSharedPreferences(PmSetting.FILE + self.id, Context.MODE_PRIVATE)
                .getString(ListSetting.KEY, "");
        // An absent key gives "", which splits into one empty string, so a real entry is not
        // found.
        return Arrays.asList(list.split(","));
    }

    @Test
    public void admobPanelShowsWhenItsAdLoadsAndCloses() {
        AppConfig.setShowAdmobChatActivityBanner(true);
        BannerShowerAdmob panel = new BannerShowerAdmob(context);
        attachAndWait(panel, () -> panel.attach(chat, 5L, AppConfig.getAdmobChatActivityBannerid()));
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Child 1 is expected to be visible once the ad has loaded.
        assertEquals(View.VISIBLE, panel.getChildAt(1).getVisibility());
        closeRecordsAndHides(panel);
    }

    @Test
    public void admobPanelStaysHiddenWithChatBannerFlagOff() {
        AppConfig.setShowAdmobChatActivityBanner(false);
        BannerShowerAdmob panel = new BannerShowerAdmob(context);
        attachAndWait(panel, () -> panel.attach(chat, 5L, AppConfig.getAdmobChatActivityBannerid()));
        // Ten more seconds still leave it GONE, although attachAndWait has already added it to the
        // layout.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void cheshmakPanelShowsAfter7sAndCloses() {
        BanneradShower_cheshmak panel = new BanneradShower_cheshmak(context);
        // The id argument is a plain literal; this test checks only the timing, visibility and
        // closing.
        attachAndWait(panel, () -> panel.attach(chat, 5L, "unused"));
        assertEquals(View.VISIBLE, panel.getVisibility());
        closeRecordsAndHides(panel);
    }
}
