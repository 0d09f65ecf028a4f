/*
 * Builds a screen that lists every .ttf font under assets/fonts, sorted by name ignoring case.
 * Each row shows the spaced title from FontHelper, drawn in that font's own typeface, and is
 * checked when its name equals the stored current font. The fonts list is filled in createView and
 * read by both the click handler and the adapter, so row positions and names match. A tap stores
 * that name through AppSettings and closes the screen.
 */
package org.telegram.dark.Ui.Activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.strong.co.R;

import java.util.ArrayList;
import java.util.Collections;

import org.telegram.dark.AppSettings;
import org.telegram.dark.Helper.FontHelper;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/**
 * Lists the fonts the app ships (the .ttf files in assets/fonts), each drawn in its own face, with
 * the current one checked. A tap stores the font by its file name without ".ttf" and closes the
 * screen; the settings screen rebinds its font row when it resumes.
 */
public class SelectFontActivity extends BaseFragment {
    /**
     * Font names without the .ttf suffix, in row order; rebuilt on each createView.
     */
    private final ArrayList<String> fonts = new ArrayList<>();

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("Font", R.string.Font));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the back button's item id.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        // Cleared first because createView can run again for the same fragment, which would
        // otherwise list each font twice.
        fonts.clear();
        try {
            // A failure to list the folder is logged and leaves the list empty, so the screen
            // shows no rows instead of crashing.
            String[] files = context.getAssets().list("fonts");
            if (files != null) {
                for (String file : files) {
                    if (file.endsWith(".ttf")) {
                        // The suffix test is case-sensitive, so a ".TTF" file is skipped; dropping
                        // the last 4 characters turns "IRANSansLight.ttf" into "IRANSansLight".
                        fonts.add(file.substring(0, file.length() - 4));
                    }
                }
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
        // Asset listings come in no promised order; sorting keeps the rows stable.
        Collections.sort(fonts, String.CASE_INSENSITIVE_ORDER);

        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        RecyclerListView listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(new ListAdapter(context));
        listView.setOnItemClickListener((view, position) -> {
            // Ignores a click reported for a position outside the list.
            if (position < 0 || position >= fonts.size()) {
                return;
            }
            AppSettings.setCurrentFont(fonts.get(position));
            finishFragment();
        });
        ((FrameLayout) fragmentView).addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));
        return fragmentView;
    }

    private class ListAdapter extends RecyclerListView.SelectionAdapter {
        private final Context mContext;

        ListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return true;
        }

        @Override
        public int getItemCount() {
            return fonts.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextCheckCell cell = new TextCheckCell(mContext);
            cell.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
            cell.setLayoutParams(new RecyclerView.LayoutParams(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
            return new RecyclerListView.Holder(cell);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextCheckCell cell = (TextCheckCell) holder.itemView;
            String font = fonts.get(position);
            // A row is checked only when its name equals the stored font exactly; the last
            // argument draws a divider under every row except the last.
            cell.setTextAndCheck(FontHelper.getFontTitle(font), font.equals(AppSettings.getCurrentFont()), position != fonts.size() - 1);
            // Null when the file can't be read; the row then keeps the default face.
            cell.getTextView().setTypeface(AndroidUtilities.getTypeface("fonts/" + font + ".ttf"));
        }
    }
}
