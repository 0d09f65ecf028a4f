/*
 * Goes from SpecialSettingsActivity's font row to SelectFontActivity. It checks the listed fonts
 * and which one is ticked, then taps the other one. The choice must be stored in AppSettings, the
 * picker must close, and the settings row must show the new font's title.
 */
package org.telegram.dark.Ui.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.telegram.dark.AppSettings;
import org.telegram.dark.HostTestBase;
import org.telegram.dark.Helper.FontHelper;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

/** The settings font row opens the shipped fonts; a tap stores one, closes, and the row shows it. */
public class SelectFontTest extends HostTestBase {

    @Test
    public void pickedFontIsStoredAndShownOnTheSettingsRow() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ArrayList<BaseFragment> stack = activity.actionBarLayout.fragmentsStack;
        SpecialSettingsActivity settings = new SpecialSettingsActivity();
        activity.presentFragment(settings);
        shadowOf(getMainLooper()).idle();
        RecyclerListView settingsList = list(settings);
        // Adapter position 7 is taken to be the font row of the settings list.
        settingsList.findViewHolderForAdapterPosition(7).itemView.performClick();
        shadowOf(getMainLooper()).idle();

        // The newly opened fragment is the last one on the stack.
        BaseFragment fonts = stack.get(stack.size() - 1);
        assertTrue(fonts instanceof SelectFontActivity);
        RecyclerListView fontList = list(fonts);
        // Two fonts are listed; the first is ticked as the current default.
        assertEquals(2, fontList.getAdapter().getItemCount());
        TextCheckCell current = (TextCheckCell) fontList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("IRANSans Light", current.getTextView().getText().toString());
        assertTrue(current.isChecked());
        TextCheckCell other = (TextCheckCell) fontList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("rmedium", other.getTextView().getText().toString());
        assertFalse(other.isChecked());
        // One tap both stores the font and closes the picker, with no confirm step.
        other.performClick();

        assertEquals("rmedium", AppSettings.getCurrentFont());
        assertFalse(stack.contains(fonts));
        assertSame(settings, stack.get(stack.size() - 1));
        // Idle lets the settings list rebind, so row 7 shows the stored font.
        shadowOf(getMainLooper()).idle();
        TextSettingsCell fontRow = (TextSettingsCell) settingsList.findViewHolderForAdapterPosition(7).itemView;
        assertEquals(FontHelper.getFontTitle("rmedium"), fontRow.getValueTextView().getText().toString());
    }

    private static RecyclerListView list(BaseFragment fragment) {
        // Reuses EditAndForwardTest's depth-first search to find the first list in the fragment's
        // view tree.
        return (RecyclerListView) EditAndForwardTest.find(fragment.getFragmentView(), v -> v instanceof RecyclerListView);
    }
}
