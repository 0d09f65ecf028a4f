/*
 * Checks that PmSetting writes into the preference file of the account that is currently selected,
 * named by that account's user id.
 */
package org.telegram.dark.Helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.telegram.dark.Ads.Helper.PmSetting;
import org.telegram.dark.Controller.ListSetting;
import org.telegram.dark.HostTestBase;
import org.telegram.messenger.UserConfig;

public class SettingTest extends HostTestBase {

    @Test
    public void writesIntoTheCurrentAccountsOwnFile() {
        Context app = RuntimeEnvironment.getApplication();
        PmSetting.AddToSendedList("a");
        // The same entry added twice is expected to be stored once.
        PmSetting.AddToSendedList("a");
        UserConfig.getInstance(1).setCurrentUser(user(2, "second", false));
        UserConfig.selectedAccount = 1;
        PmSetting.AddToSendedList("b");

        assertEquals("a", app.getSharedPreferences(PmSetting.FILE + 1, 0).getString(ListSetting.KEY, null));
        // Account 1's user is id 2, so "b" lands in file FILE+2. The suffix is the user id, not
        // the account index.
        assertEquals("b", app.getSharedPreferences(PmSetting.FILE + 2, 0).getString(ListSetting.KEY, null));
    }
}
