/*
 * Stand-in for the host app's BuildVars: the build's API id and hash, empty here.
 */
package org.telegram.messenger;

public class BuildVars {

    public static int APP_ID = 0;
    public static String APP_HASH = "";
}
