/*
 * Stand-in for the host app's TextSettingsCell: a row with a text and its value.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class TextSettingsCell extends FrameLayout {

    private final TextView textView;
    private final TextView valueTextView;

    public TextSettingsCell(Context context) {
        super(context);
        setMinimumHeight(AndroidUtilities.dp(48));
        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        valueTextView = new TextView(context);
        valueTextView.setTextSize(16);
        valueTextView.setSingleLine(true);
        valueTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlueHeader));
        addView(valueTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        setPadding(AndroidUtilities.dp(21), 0, AndroidUtilities.dp(21), 0);
    }

    /**
     * The divider flag is ignored in this stub, while the host app's cell draws a separator line
     * under the row when it is true.
     */
    public void setTextAndValue(String text, String value, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getValueTextView() {
        return valueTextView;
    }
}
