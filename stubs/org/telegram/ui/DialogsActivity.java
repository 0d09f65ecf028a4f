/*
 * Stand-in for the host app's DialogsActivity: the dialog list's place in the stack, a plain
 * empty screen here.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.BaseFragment;

public class DialogsActivity extends BaseFragment {

    public DialogsActivity(Bundle args) {
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        fragmentView = new FrameLayout(context);
        return fragmentView;
    }
}
