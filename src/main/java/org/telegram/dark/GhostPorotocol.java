/*
 * Keeps three flags in step: trun writes one value to ghost mode, delivery suppression and typing
 * suppression, then reruns the selected account's update timer.
 */
package org.telegram.dark;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;

public class GhostPorotocol {


    public static void toggleGhostPortocol(){
            trun(!AppSettings.getGhostMode());
    }

    public static void update(){
        // Reapplies the stored ghost value, which overwrites any delivery or typing flag that was
        // set separately.
        trun(AppSettings.getGhostMode());
    }

    public static void trun(boolean val){
        AppSettings.setGhostMode(val);
        AppSettings.setNotSendDeliver(val);
        AppSettings.setNotSendTyping(val);
        MessagesController.getInstance(UserConfig.selectedAccount).reRunUpdateTimerProc();
    }
}
