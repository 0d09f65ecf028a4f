/*
 * Stand-in for the host app's ApplicationLoader: the manifest's application, which keeps the
 * application context the add-on reads settings and resources through.
 */
package org.telegram.messenger;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ApplicationLoader extends Application {

    public static volatile Context applicationContext;
    private static volatile boolean applicationInited;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
    }

    public static void postInitApplication() {
        if (applicationInited) {
            return;
        }
        applicationInited = true;
        for (int a = 0; a < UserConfig.MAX_ACCOUNT_COUNT; a++) {
            UserConfig.getInstance(a).loadConfig();
        }
    }

    /**
     * Only a connected active network counts, unlike the host app, which also accepts connecting
     * or available networks.
     */
    public static boolean isNetworkOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
}
