/*
 * Stand-in for the host app's TextCheckCell: a row with a text, an optional second line and a
 * real switch.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public class TextCheckCell extends FrameLayout {

    private final TextView textView;
    private final TextView valueTextView;
    private final Switch checkBox;

    public TextCheckCell(Context context) {
        super(context);
        setMinimumHeight(AndroidUtilities.dp(48));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        texts.addView(textView);
        valueTextView = new TextView(context);
        valueTextView.setTextSize(13);
        valueTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText));
        valueTextView.setVisibility(View.GONE);
        texts.addView(valueTextView);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        ((LayoutParams) texts.getLayoutParams()).rightMargin = AndroidUtilities.dp(64);
        checkBox = new Switch(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(8), AndroidUtilities.dp(21), AndroidUtilities.dp(8));
    }

    /**
     * The divider flag is ignored here, so no separator line is drawn, unlike the host app's cell,
     * which draws one under the row when it is true.
     */
    public void setTextAndCheck(String text, boolean checked, boolean divider) {
        textView.setText(text);
        valueTextView.setVisibility(View.GONE);
        checkBox.setChecked(checked);
    }

    /**
     * Here too the divider flag is ignored.
     */
    public void setTextAndValueAndCheck(String text, String value, boolean checked, boolean multiline, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        valueTextView.setSingleLine(!multiline);
        valueTextView.setVisibility(View.VISIBLE);
        checkBox.setChecked(checked);
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public TextView getTextView() {
        return textView;
    }
}
