/*
 * Stand-in for the host app's ActionBarLayout: the stack of fragments, showing the last one's
 * view under its action bar.
 */
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;

public class ActionBarLayout extends FrameLayout {

    public final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();
    protected final Activity parentActivity;
    private final Paint headerShadowPaint = new Paint();
    private boolean resumed;

    public ActionBarLayout(Activity activity) {
        super(activity);
        parentActivity = activity;
        headerShadowPaint.setColor(0x22000000);
    }

    public BaseFragment getLastFragment() {
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    /**
     * The new fragment appears at once, with none of the app's slide animation.
     */
    public boolean presentFragment(BaseFragment fragment) {
        fragment.setParentLayout(this);
        if (!fragment.onFragmentCreate()) {
            fragment.setParentLayout(null);
            return false;
        }
        BaseFragment last = getLastFragment();
        if (last != null && resumed) {
            last.onPause();
        }
        fragmentsStack.add(fragment);
        showLastFragment();
        return true;
    }

    /**
     * Removes the fragment from the stack; when it was shown, the one below it is shown again,
     * and with none left the activity finishes.
     */
    public void closeFragment(BaseFragment fragment) {
        boolean wasLast = fragment == getLastFragment();
        if (!fragmentsStack.remove(fragment)) {
            return;
        }
        if (wasLast && resumed) {
            fragment.onPause();
        }
        fragment.onFragmentDestroy();
        fragment.clearViews();
        fragment.setParentLayout(null);
        if (!wasLast) {
            return;
        }
        if (fragmentsStack.isEmpty()) {
            removeAllViews();
            parentActivity.finish();
        } else {
            showLastFragment();
        }
    }

    /**
     * Drops the views of every fragment below the last one, and the last one's too when last is
     * true, so that each is created again when it is shown.
     */
    public void rebuildAllFragmentViews(boolean last, boolean showLastAfter) {
        int count = fragmentsStack.size() - (last ? 0 : 1);
        for (int a = 0; a < count; a++) {
            fragmentsStack.get(a).clearViews();
        }
        if (last) {
            showLastFragment();
        }
    }

    private void showLastFragment() {
        BaseFragment fragment = getLastFragment();
        removeAllViews();
        View view = fragment.fragmentView;
        if (view == null) {
            view = fragment.createView(parentActivity);
            fragment.fragmentView = view;
        }
        detach(view);
        ActionBar actionBar = fragment.actionBar;
        if (actionBar != null && actionBar.getAddToContainer()) {
            detach(actionBar);
            LinearLayout container = new LinearLayout(parentActivity);
            container.setOrientation(LinearLayout.VERTICAL);
            container.addView(actionBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (view != null) {
                container.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            }
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (resumed) {
            fragment.onResume();
        }
    }

    private static void detach(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * A flat translucent band 3dp tall, while the app draws a shadow drawable here.
     */
    public void drawHeaderShadow(Canvas canvas, int y) {
        canvas.drawRect(0, y, getMeasuredWidth(), y + AndroidUtilities.dp(3), headerShadowPaint);
    }

    public void onResume() {
        resumed = true;
        BaseFragment last = getLastFragment();
        if (last != null) {
            last.onResume();
        }
    }

    public void onPause() {
        resumed = false;
        BaseFragment last = getLastFragment();
        if (last != null) {
            last.onPause();
        }
    }

    /**
     * The last fragment decides; when it agrees it is closed.
     */
    public void onBackPressed() {
        BaseFragment last = getLastFragment();
        if (last != null && last.onBackPressed()) {
            closeFragment(last);
        }
    }
}
