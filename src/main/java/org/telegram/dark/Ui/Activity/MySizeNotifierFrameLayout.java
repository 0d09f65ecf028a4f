package org.telegram.dark.Ui.Activity;

import android.content.Context;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.SizeNotifierFrameLayout;

/**
 * The frame EditAndForward builds its screen in: the host's chat frame over the wallpaper. The
 * fragment is taken for the caller's signature; the frame needs nothing from it.
 */
public class MySizeNotifierFrameLayout extends SizeNotifierFrameLayout {

    public MySizeNotifierFrameLayout(BaseFragment fragment, Context context) {
        super(context);
    }
}
