/*
 * Stand-in for the host app's FileLog: errors go to android.util.Log.
 */
package org.telegram.messenger;

import android.util.Log;

public class FileLog {

    public static void e(Throwable e) {
        Log.e("tmessages", "", e);
    }
}
