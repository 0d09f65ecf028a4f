/*
 * Reports the host's selected account index, read fresh on each call.
 */
package org.telegram.dark.Ads.Helper;

import org.telegram.messenger.UserConfig;

public class MultiAccountsHelper {

    /**
     * The account in use.
     */
    public static int getCurrentAccount() {
        return UserConfig.selectedAccount;
    }
}
