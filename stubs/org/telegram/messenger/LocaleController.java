/*
 * Stand-in for the host app's LocaleController: strings come from the app's own resources.
 */
package org.telegram.messenger;

public class LocaleController {

    public static boolean isRTL = false;

    public static String getString(String key, int res) {
        return ApplicationLoader.applicationContext.getString(res);
    }

    public static String formatString(String key, int res, Object... args) {
        return ApplicationLoader.applicationContext.getString(res, args);
    }
}
