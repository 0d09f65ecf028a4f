/*
 * Returns false when NoQuitController matches either the dialog's id or its username; otherwise
 * returns true.
 */
package org.telegram.dark.Helper;

import org.telegram.dark.Controller.NoQuitController;

public class DialogHelper {

    public static boolean canQuit(Long id,String username){



        if(
                (NoQuitController.Is(id))
                        ||
                        (NoQuitController.Is(username))
        )
        {
            return false;
        }

        return true;
    }


    
}
