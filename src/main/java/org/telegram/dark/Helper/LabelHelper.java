/*
 * Creates a section label whose text comes from LocaleController using a key and a fallback
 * resource id. It is drawn in the theme's title color and the medium font at 15 sp.
 */
package org.telegram.dark.Helper;

import android.content.Context;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.Theme;

public class LabelHelper {

    public static TextView  CreateLabel(Context context, String key, int value ){
        TextView textview=new TextView(context);
        textview.setText(LocaleController.getString(key,value));
        // Padding is given in raw pixels rather than dp, so the spacing changes with screen
        // density.
        textview.setPadding(10, 20, 10, 10);
        textview.setTextColor(Theme.getColor(Theme.key_actionBarDefaultTitle));
        textview.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        textview.setTextSize(15);
        return  textview;
    }
}
