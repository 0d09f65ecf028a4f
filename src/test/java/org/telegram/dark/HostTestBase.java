/*
 * Base for every test here. Before each test it clears the per-account singletons, selects account
 * 0 and sets user 1 as the current user. Its helpers put users and dialogs into that account's
 * MessagesController.
 */
package org.telegram.dark;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.AccountInstance;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

/**
 * Each test starts with the host stand-in empty, account 0 selected and logged in as user 1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {

    /**
     * Account 0's controller, rebuilt before each test, into which the helpers write.
     */
    protected MessagesController controller;
    /**
     * User 1; its id is the suffix of the per-account preference files the tests read.
     */
    protected TLRPC.User self;

    @Before
    public void resetHost() throws Exception {
        // Each class holds a static array named Instance with one slot per account. Nulling every
        // slot makes getInstance build new objects, so maps, counters and sent messages never
        // carry over between tests.
        for (Class<?> c : new Class<?>[]{MessagesController.class, ContactsController.class, SendMessagesHelper.class, UserConfig.class, AccountInstance.class}) {
            Field field = c.getDeclaredField("Instance");
            field.setAccessible(true);
            java.util.Arrays.fill((Object[]) field.get(null), null);
        }
        // Set before getInstance and setCurrentUser so both act on account 0.
        UserConfig.selectedAccount = 0;
        controller = MessagesController.getInstance(0);
        self = user(1, "self", false);
        UserConfig.getInstance(0).setCurrentUser(self);
    }

    protected TLRPC.User user(int id, String name, boolean bot) {
        TLRPC.User user = new TLRPC.User();
        user.id = id;
        user.first_name = name;
        user.bot = bot;
        // Added to controller.users under its id, so code that looks up a user by dialog id finds
        // it.
        controller.users.put(id, user);
        return user;
    }

    protected TLRPC.Dialog dialog(long id) {
        TLRPC.Dialog dialog = new TLRPC.TL_dialog();
        dialog.id = id;
        // Appended to allDialogs, so the order of calls sets the list order that the sorting tests
        // expect.
        controller.allDialogs.add(dialog);
        return dialog;
    }
}
