/*
 * Stand-in for the host app's UserConfig: the selected account and each account's logged-in user
 * id, kept in the account's own preferences.
 */
package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.tgnet.TLRPC;

public class UserConfig {

    public static final int MAX_ACCOUNT_COUNT = 3;
    public static int selectedAccount;
    private static final UserConfig[] Instance = new UserConfig[MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    private int clientUserId;

    public static synchronized UserConfig getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new UserConfig(num);
        }
        return Instance[num];
    }

    private UserConfig(int num) {
        currentAccount = num;
        loadConfig();
    }

    private SharedPreferences getPreferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences("userconfig" + (currentAccount == 0 ? "" : currentAccount), Context.MODE_PRIVATE);
    }

    public void loadConfig() {
        clientUserId = getPreferences().getInt("clientUserId", 0);
    }

    /**
     * Logs the account in as the given user: the user joins the account's known users and the id
     * is stored.
     */
    public void setCurrentUser(TLRPC.User user) {
        clientUserId = user.id;
        MessagesController.getInstance(currentAccount).users.put(user.id, user);
        getPreferences().edit().putInt("clientUserId", clientUserId).commit();
    }

    public TLRPC.User getCurrentUser() {
        return MessagesController.getInstance(currentAccount).getUser(clientUserId);
    }

    public int getClientUserId() {
        return clientUserId;
    }
}
