/*
 * Stand-in for the host app's EditTextCaption: an EditText.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;

public class EditTextCaption extends EditText {

    public EditTextCaption(Context context) {
        super(context);
    }
}
