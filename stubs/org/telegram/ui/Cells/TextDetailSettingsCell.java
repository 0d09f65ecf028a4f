/*
 * Stand-in for the host app's TextDetailSettingsCell: a row for a text with a detail line; the
 * add-on sets neither.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

public class TextDetailSettingsCell extends FrameLayout {

    public TextDetailSettingsCell(Context context) {
        super(context);
        setMinimumHeight(AndroidUtilities.dp(64));
    }
}
