/*
 * Checks AppSettings' stored rules: hidden-chat password length, launch counting, defaults for
 * share and auto-answer text, and ghost mode. The ghost mode test also counts how often the
 * controller's update timer runs.
 */
package org.telegram.dark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.strong.co.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** AppSettings' rules and ghost mode. */
public class AppSettingsTest extends HostTestBase {

    @Test
    public void hiddenChatPasswordNeedsFourCharacters() {
        // Three characters are refused and nothing is stored; four is the shortest length the test
        // expects to be accepted.
        assertFalse(AppSettings.setHidePassword("abc"));
        assertNull(AppSettings.getHidePassword());
        assertTrue(AppSettings.setHidePassword("abcd"));
        assertTrue(AppSettings.HideHavePass());
        assertTrue(AppSettings.CheckHidePassword("abcd"));
        assertFalse(AppSettings.CheckHidePassword("abce"));
    }

    @Test
    public void launchCountForRateAndFirstTimeFlag() {
        // The first call in a fresh app returns 1 and each later call adds one, until the count is
        // cleared.
        assertEquals(1, AppSettings.checkLaunchCountForRate());
        assertEquals(2, AppSettings.checkLaunchCountForRate());
        AppSettings.clearLaunchCountForRate();
        // Once cleared, the count is expected to stay at -1 on every later call rather than
        // counting again.
        assertEquals(-1, AppSettings.checkLaunchCountForRate());
        assertEquals(-1, AppSettings.checkLaunchCountForRate());
        // True only on the first call; the second call already sees the flag as set.
        assertTrue(AppSettings.isFirstTimeSetting());
        assertFalse(AppSettings.isFirstTimeSetting());
    }

    @Test
    public void shareAndAnsweringTextsDefault() {
        Context context = RuntimeEnvironment.getApplication();
        String share = AppSettings.getShareMassage();
        // The default share text is the invite text and carries both "#" plus the app name and "@"
        // plus the official channel.
        assertEquals(AppConfig.getInvateText(), share);
        assertTrue(share.contains("#" + context.getString(R.string.AppName)));
        assertTrue(share.contains("@" + AppConfig.OfficialChannel));
        assertEquals(context.getString(R.string.AnswerDefaultMsg), AppSettings.getAnsweringmachineText());
    }

    @Test
    public void ghostModeSetsThreeFlagsTogetherAndRerunsTheUpdateTimer() {
        // One toggle switches all three flags together. Each toggle runs the update timer once, so
        // the run count equals the number of toggles: 1, then 2.
        GhostPorotocol.toggleGhostPortocol();
        assertTrue(AppSettings.getGhostMode() && AppSettings.getNotSendDeliver() && AppSettings.getNotSendTyping());
        assertEquals(1, controller.updateTimerRuns);
        GhostPorotocol.toggleGhostPortocol();
        assertFalse(AppSettings.getGhostMode() || AppSettings.getNotSendDeliver() || AppSettings.getNotSendTyping());
        assertEquals(2, controller.updateTimerRuns);
    }
}
