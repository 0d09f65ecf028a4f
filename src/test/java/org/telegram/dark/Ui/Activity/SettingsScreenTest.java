/*
 * Robolectric tests that drive the add-on's settings fragment inside a real host LaunchActivity
 * and check what each row does. open() presents a new SpecialSettingsActivity and finds its list.
 * row() scrolls a position into view and idles the main looper so the row has a bound holder, and
 * tap() clicks it. rebound() forces a full rebind, so a row's checked state is read again from the
 * stored settings instead of kept in the old view. Results are read back through AppSettings
 * getters and through the dialogs and toasts that Robolectric's shadows record.
 */
package org.telegram.dark.Ui.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.strong.co.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.dark.AppSettings;
import org.telegram.dark.HostTestBase;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

/** The settings screen and its tab switches, as the host presents them. */
public class SettingsScreenTest extends HostTestBase {

    /**
     * Every tab key, each ended by "|", in the order the visible-tabs setting holds them after the
     * all-chats tab is turned back on.
     */
    private static final String ALL_TABS = "favor|bot|unread|channel|sgroup|ngroup|contact|all|";

    /**
     * Kept across open() calls within a test, so a second visit is presented on the same host and
     * its back stack.
     */
    private LaunchActivity activity;
    private SpecialSettingsActivity screen;
    private RecyclerListView list;

    /**
     * Each call presents a new fragment. If several RecyclerListView children exist, the loop
     * keeps the last one, because it does not break.
     */
    private void open() {
        if (activity == null) {
            activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        }
        screen = new SpecialSettingsActivity();
        activity.presentFragment(screen);
        ViewGroup view = (ViewGroup) screen.getFragmentView();
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof RecyclerListView) {
                list = (RecyclerListView) view.getChildAt(i);
            }
        }
        settle();
    }

    private void settle() {
        // Runs main-looper work due within 100 ms, such as the guide dialog and short delayed
        // posts, before the test asserts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Scrolling and settling come first because findViewHolderForAdapterPosition gives null for an
     * unbound position, and .itemView would then throw.
     */
    private View row(int n) {
        list.scrollToPosition(n);
        settle();
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /**
     * Gives null for a row that is not a switch, such as row 0.
     */
    private TextCheckCell tap(int n) {
        View v = row(n);
        v.performClick();
        return v instanceof TextCheckCell ? (TextCheckCell) v : null;
    }

    /**
     * notifyDataSetChanged makes the adapter bind again, so the returned cell may be a different
     * view from the one tapped.
     */
    private TextCheckCell rebound(int n) {
        list.getAdapter().notifyDataSetChanged();
        settle();
        return (TextCheckCell) row(n);
    }

    /**
     * ShadowDialog keeps every dialog shown during the test, so the count grows across open()
     * calls. For example, it is 2 after two leavings that each prompted once.
     */
    private int restartPrompts() {
        String need = activity.getString(R.string.NeedRestart);
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && need.contentEquals(shadowOf((AlertDialog) d).getMessage())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void switchesStoreTheirFlagsAndShowTheNewState() {
        open();
        assertEquals(22, list.getAdapter().getItemCount());
        // Rows and flags pair up by index: row 8 with ShowCountReal, row 9 with getDatePersian,
        // and so on. Each must start on and end off after one tap.
        int[] rows = {2, 3, 4, 8, 9, 10, 11};
        BooleanSupplier[] flags = {AppSettings::isAdBlock, AppSettings::isShowEditedMessages,
                AppSettings::isShowRemovedMessages, AppSettings::ShowCountReal, AppSettings::getDatePersian,
                AppSettings::chat_bar_show, AppSettings::DrawingEnabeled};
        for (int i = 0; i < rows.length; i++) {
            TextCheckCell cell = (TextCheckCell) row(rows[i]);
            assertTrue("row " + rows[i], cell.isChecked() && flags[i].getAsBoolean());
            tap(rows[i]);
            assertFalse("row " + rows[i], cell.isChecked() || flags[i].getAsBoolean());
            // The off state must survive a rebind, which proves it was stored and not only drawn.
            assertFalse("row " + rows[i], rebound(rows[i]).isChecked());
        }
        // Row 0 is the privacy spacer: a tap there changes no flag.
        tap(0);
        assertFalse(AppSettings.getGhostMode() || AppSettings.getNotSendDeliver() || AppSettings.getNotSendTyping());
    }

    @Test
    public void guideOnFirstVisitOnlyAndNoRestartPromptWithoutSuchChange() {
        open();
        Dialog guide = screen.getVisibleDialog();
        // On the first visit, the guide shows once the looper settles, and its message names the
        // app.
        assertTrue(guide != null && guide.isShowing());
        assertTrue(shadowOf((AlertDialog) guide).getMessage().toString().contains(activity.getString(R.string.AppName)));
        tap(2);
        activity.onBackPressed();
        // Back pops the settings screen and leaves one fragment, the host's own.
        assertEquals(1, activity.actionBarLayout.fragmentsStack.size());
        open();
        assertNull(screen.getVisibleDialog());
        // The guide is the only dialog ever shown. The second visit shows none, and leaving after
        // the row-2 change shows no restart prompt.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(0, restartPrompts());
    }

    @Test
    public void realCountOrShamsiChangeAsksToRestartOnLeaving() {
        open();
        tap(8);
        // The action-bar back button and the system back both lead to the prompt. Neither keeps
        // the screen open: the stack is back to 1.
        screen.getActionBar().getBackButton().performClick();
        assertEquals(1, restartPrompts());
        assertEquals(1, activity.actionBarLayout.fragmentsStack.size());
        open();
        tap(9);
        activity.onBackPressed();
        assertEquals(2, restartPrompts());
    }

    @Test
    public void allChatsTabTurnsOffAndStaysOffOnAFreshInstall() {
        open();
        // Row 21 is the all-chats tab. Turning it off removes "all|" and leaves the other keys in
        // order.
        assertFalse(tap(21).isChecked());
        assertEquals("favor|bot|unread|channel|sgroup|ngroup|contact|", AppSettings.getVisibleTabs());
        assertFalse(rebound(21).isChecked());
        assertTrue(tap(21).isChecked());
        assertEquals(ALL_TABS, AppSettings.getVisibleTabs());
    }

    @Test
    public void turningATabOffIsRefusedBelowThreeShown() {
        // With two tabs shown, switching row 14 off is refused and a toast is shown. Row 15
        // switches on and appends "bot|".
        AppSettings.setVisibleTabs("favor|all|");
        open();
        assertTrue(tap(14).isChecked());
        assertEquals(activity.getString(R.string.LimitOfTabs), ShadowToast.getTextOfLatestToast());
        assertEquals("favor|all|", AppSettings.getVisibleTabs());
        assertTrue(tap(15).isChecked());
        assertEquals("favor|all|bot|", AppSettings.getVisibleTabs());
    }
}
