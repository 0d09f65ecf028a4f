/*
 * Stand-in for the host app's EmptyCell: blank space 8dp high.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

public class EmptyCell extends FrameLayout {

    public EmptyCell(Context context) {
        super(context);
        setMinimumHeight(AndroidUtilities.dp(8));
    }
}
