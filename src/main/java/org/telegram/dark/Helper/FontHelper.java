package org.telegram.dark.Helper;

/**
 * Names of the fonts the app ships in assets/fonts. A font is stored by its file name without
 * ".ttf"; the user sees that name with word breaks added.
 */
public class FontHelper {

    /**
     * The stored name with a space before each capital that follows a lower-case letter, so
     * "IRANSansLight" reads "IRANSans Light". Null gives an empty title.
     */
    public static String getFontTitle(String font) {
        if (font == null) {
            return "";
        }
        StringBuilder title = new StringBuilder(font.length() + 4);
        for (int a = 0; a < font.length(); a++) {
            char c = font.charAt(a);
            if (a > 0 && Character.isUpperCase(c) && Character.isLowerCase(font.charAt(a - 1))) {
                title.append(' ');
            }
            title.append(c);
        }
        return title.toString();
    }
}
