/*
 * Stand-in for the host app's ActionBar: a bar with a back button and a title; the back button
 * reports item -1.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class ActionBar extends FrameLayout {

    public static class ActionBarMenuOnItemClick {
        public void onItemClick(int id) {
        }
    }

    private ImageView backButtonImageView;
    private final TextView titleTextView;
    private ActionBarMenuOnItemClick actionBarMenuOnItemClick;
    private boolean addToContainer = true;
    private boolean occupyStatusBar = true;
    private boolean allowOverlayTitle;
    private int itemsColor = Theme.getColor(Theme.key_actionBarDefaultTitle);

    public ActionBar(Context context) {
        super(context);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Theme.getColor(Theme.key_actionBarDefaultTitle));
        titleTextView.setTextSize(18);
        titleTextView.setSingleLine(true);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        ((LayoutParams) titleTextView.getLayoutParams()).leftMargin = AndroidUtilities.dp(72);
    }

    public void setBackButtonImage(int resource) {
        if (backButtonImageView == null) {
            backButtonImageView = new ImageView(getContext());
            backButtonImageView.setScaleType(ImageView.ScaleType.CENTER);
            backButtonImageView.setOnClickListener(v -> {
                if (actionBarMenuOnItemClick != null) {
                    actionBarMenuOnItemClick.onItemClick(-1);
                }
            });
            addView(backButtonImageView, new LayoutParams(AndroidUtilities.dp(54), LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.TOP));
        }
        backButtonImageView.setImageResource(resource);
        backButtonImageView.setColorFilter(new PorterDuffColorFilter(itemsColor, PorterDuff.Mode.MULTIPLY));
    }

    public ImageView getBackButton() {
        return backButtonImageView;
    }

    public void setTitle(CharSequence value) {
        titleTextView.setText(value);
    }

    public CharSequence getTitle() {
        return titleTextView.getText();
    }

    /**
     * The value is only stored and changes nothing in this stub, unlike the app's bar, where it
     * allows an overlay title.
     */
    public void setAllowOverlayTitle(boolean value) {
        allowOverlayTitle = value;
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener) {
        actionBarMenuOnItemClick = listener;
    }

    /**
     * Sets a flat colour and ignores isActionMode, unlike the app, which builds a selector
     * drawable.
     */
    public void setItemsBackgroundColor(int color, boolean isActionMode) {
        if (backButtonImageView != null) {
            backButtonImageView.setBackgroundColor(color);
        }
    }

    public void setItemsColor(int color, boolean isActionMode) {
        itemsColor = color;
        titleTextView.setTextColor(color);
        if (backButtonImageView != null) {
            backButtonImageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        }
    }

    public void setAddToContainer(boolean value) {
        addToContainer = value;
    }

    public boolean getAddToContainer() {
        return addToContainer;
    }

    public void setOccupyStatusBar(boolean value) {
        occupyStatusBar = value;
    }

    public boolean getOccupyStatusBar() {
        return occupyStatusBar;
    }

    /**
     * Fixed at true here, while the app's bar returns a field that can be changed.
     */
    public boolean getCastShadows() {
        return true;
    }

    /**
     * There is no landscape case, while the app's bar gives phones in landscape 48dp.
     */
    public static int getCurrentActionBarHeight() {
        return AndroidUtilities.dp(AndroidUtilities.isTablet() ? 64 : 56);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getCurrentActionBarHeight() + (occupyStatusBar ? AndroidUtilities.statusBarHeight : 0);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
