/*
 * Stand-in for the host app's Theme: one plain colour for each key the add-on names, a plain
 * wallpaper and the theme's name.
 */
package org.telegram.ui.ActionBar;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

public class Theme {

    public static final String key_windowBackgroundWhite = "windowBackgroundWhite";
    public static final String key_windowBackgroundGray = "windowBackgroundGray";
    public static final String key_windowBackgroundWhiteBlackText = "windowBackgroundWhiteBlackText";
    public static final String key_windowBackgroundWhiteGrayText = "windowBackgroundWhiteGrayText";
    public static final String key_windowBackgroundWhiteBlueHeader = "windowBackgroundWhiteBlueHeader";
    public static final String key_actionBarDefault = "actionBarDefault";
    public static final String key_actionBarDefaultTitle = "actionBarDefaultTitle";
    public static final String key_avatar_backgroundActionBarBlue = "avatar_backgroundActionBarBlue";
    public static final String key_avatar_actionBarSelectorBlue = "avatar_actionBarSelectorBlue";
    public static final String key_avatar_actionBarIconBlue = "avatar_actionBarIconBlue";
    public static final String key_chat_topPanelBackground = "chat_topPanelBackground";
    public static final String key_chat_topPanelClose = "chat_topPanelClose";
    public static final String key_chat_replyPanelLine = "chat_replyPanelLine";

    private static final HashMap<String, Integer> colors = new HashMap<>();
    private static Drawable wallpaper;

    static {
        colors.put(key_windowBackgroundWhite, 0xffffffff);
        colors.put(key_windowBackgroundGray, 0xfff0f0f0);
        colors.put(key_windowBackgroundWhiteBlackText, 0xff222222);
        colors.put(key_windowBackgroundWhiteGrayText, 0xff8a8a8a);
        colors.put(key_windowBackgroundWhiteBlueHeader, 0xff3a8cc9);
        colors.put(key_actionBarDefault, 0xff527da3);
        colors.put(key_actionBarDefaultTitle, 0xffffffff);
        colors.put(key_avatar_backgroundActionBarBlue, 0xff5085b1);
        colors.put(key_avatar_actionBarSelectorBlue, 0xff4981ad);
        colors.put(key_avatar_actionBarIconBlue, 0xffffffff);
        colors.put(key_chat_topPanelBackground, 0xffffffff);
        colors.put(key_chat_topPanelClose, 0xff8b969b);
        colors.put(key_chat_replyPanelLine, 0xffe8e8e8);
    }

    public static int getColor(String key) {
        Integer color = colors.get(key);
        return color != null ? color : 0xff000000;
    }

    public static Drawable getCachedWallpaper() {
        if (wallpaper == null) {
            wallpaper = new ColorDrawable(0xffdfe6ec);
        }
        return wallpaper;
    }

    /**
     * Fixed at false, while the app's Theme reports the wallpaper motion setting.
     */
    public static boolean isWallpaperMotion() {
        return false;
    }

    /**
     * A fixed name, while the app's Theme names the theme in use.
     */
    public static String getCurrentThemeName() {
        return "Default";
    }
}
