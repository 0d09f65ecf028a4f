/*
 * Checks DialogHelper.canQuit, which decides from a dialog's id and username whether it may be
 * left, using the app's own channels and the per-account NoQuitController list.
 */
package org.telegram.dark.Helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.telegram.dark.Controller.ListSetting;
import org.telegram.dark.Controller.NoQuitController;
import org.telegram.dark.HostTestBase;

public class DialogHelperTest extends HostTestBase {

    @Test
    public void appChannelsCannotBeLeft() {
        // App channel usernames are refused whether or not an id is given; a null id together with
        // a null username is allowed.
        assertFalse(DialogHelper.canQuit(7L, "AndroidThemes"));
        assertFalse(DialogHelper.canQuit(null, "Sample_Channel"));
        assertTrue(DialogHelper.canQuit(7L, "other"));
        assertTrue(DialogHelper.canQuit(null, null));
    }

    @Test
    public void listedIdOrUsernameCannotBeLeft() {
        // Writes "5,keep_me" into the NoQuitController file for user 1. The checks below show that
        // an entry matches either the id or the username.
        RuntimeEnvironment.getApplication().getSharedPreferences(NoQuitController.FILE + self.id, 0)
                .edit().putString(ListSetting.KEY, "5,keep_me").commit();
        assertFalse(DialogHelper.canQuit(5L, null));
        assertFalse(DialogHelper.canQuit(6L, "keep_me"));
        assertTrue(DialogHelper.canQuit(6L, "other"));
    }
}
