/*
 * Stand-in for the host app's BaseFragment: a screen shown in an ActionBarLayout's stack, with
 * its own action bar, view and dialog.
 */
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import org.telegram.messenger.UserConfig;

public class BaseFragment {

    protected View fragmentView;
    protected ActionBarLayout parentLayout;
    protected ActionBar actionBar;
    protected int currentAccount = UserConfig.selectedAccount;
    protected Dialog visibleDialog;

    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
        if (visibleDialog != null && visibleDialog.isShowing()) {
            visibleDialog.dismiss();
        }
        visibleDialog = null;
    }

    public View createView(Context context) {
        return null;
    }

    public View getFragmentView() {
        return fragmentView;
    }

    /**
     * Drops the views, so the next showing creates them again.
     */
    protected void clearViews() {
        if (fragmentView != null && fragmentView.getParent() != null) {
            ((ViewGroup) fragmentView.getParent()).removeView(fragmentView);
        }
        fragmentView = null;
        if (actionBar != null && actionBar.getParent() != null) {
            ((ViewGroup) actionBar.getParent()).removeView(actionBar);
        }
        actionBar = parentLayout != null ? createActionBar(parentLayout.getContext()) : null;
    }

    protected void setParentLayout(ActionBarLayout layout) {
        parentLayout = layout;
        if (actionBar == null && layout != null) {
            actionBar = createActionBar(layout.getContext());
        }
    }

    protected ActionBar createActionBar(Context context) {
        ActionBar actionBar = new ActionBar(context);
        actionBar.setBackgroundColor(Theme.getColor(Theme.key_actionBarDefault));
        return actionBar;
    }

    public ActionBar getActionBar() {
        return actionBar;
    }

    public Activity getParentActivity() {
        return parentLayout != null ? parentLayout.parentActivity : null;
    }

    public boolean presentFragment(BaseFragment fragment) {
        return parentLayout != null && parentLayout.presentFragment(fragment);
    }

    public void finishFragment() {
        if (parentLayout != null) {
            parentLayout.closeFragment(this);
        }
    }

    /**
     * Shows the dialog in place of the one shown before; null while the fragment is not shown.
     */
    public Dialog showDialog(Dialog dialog) {
        if (dialog == null || parentLayout == null) {
            return null;
        }
        if (visibleDialog != null && visibleDialog.isShowing()) {
            visibleDialog.dismiss();
        }
        // No dismiss listener is set, so visibleDialog stays set after the dialog closes, unlike
        // the app, where dismissal clears it.
        visibleDialog = dialog;
        visibleDialog.show();
        return visibleDialog;
    }

    public Dialog getVisibleDialog() {
        return visibleDialog;
    }

    /**
     * True lets the stack close the fragment on back.
     */
    public boolean onBackPressed() {
        return true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
