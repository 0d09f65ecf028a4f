/*
 * Stand-in for the host app's SizeNotifierFrameLayout: a chat's frame over its wallpaper.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class SizeNotifierFrameLayout extends FrameLayout {

    public SizeNotifierFrameLayout(Context context) {
        super(context);
    }

    public void setBackgroundImage(Drawable bitmap, boolean motion) {
        setBackground(bitmap);
    }
}
