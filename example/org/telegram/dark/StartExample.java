/*
 * Runs the launch activity under Robolectric, makes the host's start-up calls, then opens the
 * special settings screen and prints its title, its row count and one line per row. Rows come from
 * asking the screen's own adapter to create and bind a holder for each position. findList finds
 * the list in the fragment's view tree, and describe turns each bound cell into text.
 */
package org.telegram.dark;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.dark.Ui.Activity.SpecialSettingsActivity;
import org.telegram.dark.service.AlarmService;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.DialogsActivity;
import org.telegram.ui.LaunchActivity;

/**
 * Starts the app under Robolectric from its manifest, does the host's part at start and prints
 * the rows of the add-on's settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        // setup() takes the activity through create, start and resume; the cast below expects the
        // first fragment on the stack to be the dialog list.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // What the host does at start: the dialog list joins the app's channels, and the
        // contact-change watch is scheduled.
        AppConfig.appStarts((DialogsActivity) activity.actionBarLayout.fragmentsStack.get(0));
        AlarmService.scheduleAlarmServiceIfNeed(activity);

        SpecialSettingsActivity settings = new SpecialSettingsActivity();
        // Presenting creates the fragment's view; without it getFragmentView would be null,
        // findList would return null and getAdapter would throw.
        activity.presentFragment(settings);
        RecyclerView listView = findList(settings.getFragmentView());
        RecyclerView.Adapter adapter = listView.getAdapter();
        System.out.println(settings.getActionBar().getTitle() + " (" + adapter.getItemCount() + " rows)");
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Binding straight from the adapter covers every row, even rows the list would not lay
            // out; the view type picks the cell each row expects.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(listView, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            System.out.println(String.format("%2d  %s", position, describe(holder.itemView)));
        }
    }

    /**
     * A checked row labelled X prints "X: on"; a cell of any other type falls back to its class
     * name.
     */
    private static String describe(View cell) {
        if (cell instanceof TextCheckCell) {
            TextCheckCell checkCell = (TextCheckCell) cell;
            return checkCell.getTextView().getText() + ": " + (checkCell.isChecked() ? "on" : "off");
        } else if (cell instanceof TextSettingsCell) {
            TextSettingsCell settingsCell = (TextSettingsCell) cell;
            return settingsCell.getTextView().getText() + ": " + settingsCell.getValueTextView().getText();
        } else if (cell instanceof HeaderCell) {
            return "[" + ((HeaderCell) cell).getTextView().getText() + "]";
        } else if (cell instanceof ShadowSectionCell) {
            return "(section gap)";
        }
        return cell.getClass().getSimpleName();
    }

    /**
     * Depth-first in child order: the view itself if it is a RecyclerView, else the first one
     * found below it, else null.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int a = 0; a < ((ViewGroup) view).getChildCount(); a++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(a));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
