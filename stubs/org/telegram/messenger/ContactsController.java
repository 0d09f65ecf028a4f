/*
 * Stand-in for the host app's ContactsController: the account's contacts by section, as plain
 * state that a run fills.
 */
package org.telegram.messenger;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.tgnet.TLRPC;

public class ContactsController {

    private static final ContactsController[] Instance = new ContactsController[UserConfig.MAX_ACCOUNT_COUNT];

    public HashMap<String, ArrayList<TLRPC.TL_contact>> usersSectionsDict = new HashMap<>();
    public HashMap<String, ArrayList<TLRPC.TL_contact>> usersMutualSectionsDict = new HashMap<>();
    public boolean contactsLoaded;

    public static synchronized ContactsController getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new ContactsController();
        }
        return Instance[num];
    }

    /**
     * The contacts are already held here, so reading them only marks them loaded.
     */
    public void readContacts() {
        contactsLoaded = true;
    }
}
