/*
 * Stand-in for the host app's AccountInstance: the account's notification settings file.
 */
package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lazily made per account; the notification settings file is "Notifications" plus the account
 * number, with no number for account 0.
 */
public class AccountInstance {

    private static final AccountInstance[] Instance = new AccountInstance[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;

    public static synchronized AccountInstance getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new AccountInstance(num);
        }
        return Instance[num];
    }

    private AccountInstance(int num) {
        currentAccount = num;
    }

    public SharedPreferences getNotificationsSettings() {
        return ApplicationLoader.applicationContext.getSharedPreferences("Notifications" + (currentAccount == 0 ? "" : currentAccount), Context.MODE_PRIVATE);
    }
}
