/* Stand-in for Firebase Crashlytics' FirebaseCrashlytics: log writes the message to android.util.Log; nothing is sent. */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}
