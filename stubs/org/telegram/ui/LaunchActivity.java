/*
 * Stand-in for the host app's LaunchActivity: the launcher activity holding the fragment stack,
 * which starts with the dialog list.
 */
package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Builds a single fragment stack that opens on the dialog list. Telegram's LaunchActivity also
 * handles incoming intents, passcode locking and tablet layouts, and none of that happens here.
 */
public class LaunchActivity extends Activity {

    public static boolean isAppOpen;
    public ActionBarLayout actionBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationLoader.postInitApplication();
        actionBarLayout = new ActionBarLayout(this);
        setContentView(actionBarLayout);
        actionBarLayout.presentFragment(new DialogsActivity(null));
    }

    public void presentFragment(BaseFragment fragment) {
        actionBarLayout.presentFragment(fragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isAppOpen = true;
        actionBarLayout.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isAppOpen = false;
        actionBarLayout.onPause();
    }

    @Override
    public void onBackPressed() {
        actionBarLayout.onBackPressed();
    }
}
