/*
 * Stand-in for the host app's AlertDialog: its Builder is Android's.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
