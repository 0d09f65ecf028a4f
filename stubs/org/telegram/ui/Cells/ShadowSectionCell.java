/*
 * Stand-in for the host app's ShadowSectionCell: a grey gap 12dp high between sections.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class ShadowSectionCell extends View {

    public ShadowSectionCell(Context context) {
        super(context);
        setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        setMinimumHeight(AndroidUtilities.dp(12));
    }
}
