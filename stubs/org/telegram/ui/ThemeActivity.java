/*
 * Stand-in for the host app's ThemeActivity: the theme screen's place in the stack, a plain empty
 * screen here.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.BaseFragment;

public class ThemeActivity extends BaseFragment {

    public static final int THEME_TYPE_BASIC = 0;

    public ThemeActivity(int type) {
    }

    @Override
    public View createView(Context context) {
        fragmentView = new FrameLayout(context);
        return fragmentView;
    }
}
