/*
 * Stand-in for the host app's UserObject.
 */
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class UserObject {

    /**
     * First and last name; the phone number when both are empty.
     */
    public static String getUserName(TLRPC.User user) {
        if (user == null) {
            return "";
        }
        String name = ((user.first_name != null ? user.first_name : "") + " " + (user.last_name != null ? user.last_name : "")).trim();
        if (name.length() == 0 && user.phone != null && user.phone.length() != 0) {
            return "+" + user.phone;
        }
        return name;
    }
}
