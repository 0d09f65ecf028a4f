/*
 * Offers two static notification entry points whose bodies do nothing when called.
 */
package org.telegram.dark.Ui.Activity.ContactUpdates;

public class UpdateNotificationUtil {

    public static void showUpdateNotification() {
    }

    public static void dismissNotification() {
    }

}
