/*
 * Sends an automatic reply to private chats when the answering-machine setting is on and its text
 * is not empty. ProcessMsgs schedules one ProcessMsg call per message, two seconds apart.
 * ProcessMsg keeps only user dialogs that are not bots and passes them to SendText. SendText sends
 * the configured text and marks the triggering message's content as read. Every call goes through
 * the currently selected account.
 */
package org.telegram.dark.Helper;

import android.os.Handler;

import java.util.ArrayList;

import org.telegram.dark.AppSettings;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

public class AnsweringMachine {

    /**
     * Returns true only when a reply was sent. The dialog id must be positive and resolve to a
     * known non-bot user; a group dialog has a negative id and returns false.
     */
    public static boolean ProcessMsg(MessageObject m){
        if(AppSettings.getAnsweringMachine()
                && (AppSettings.getAnsweringmachineText().length()>0)){

            final long currentDialogId=m.getDialogId();

            final TLRPC.User user = MessagesController.getInstance(UserConfig.selectedAccount).getUser((int)currentDialogId);
            if((currentDialogId > 0) && (user !=null && !user.bot)){

                SendText(AppSettings.getAnsweringmachineText(),currentDialogId,m);
                return true;
            }
        }
        return false;
    }
    public static void SendText(String text, long id, MessageObject m){
        // After sending, the original message m is marked as read through the same account's
        // controller.
        SendMessagesHelper.getInstance(UserConfig.selectedAccount).sendMessage(text, id, null, null, false, null, null, null, true, 0);
        MessagesController.getInstance(UserConfig.selectedAccount).markMessageContentAsRead(m);
    }

    public static void ProcessMsgs(ArrayList<MessageObject> messageObjects){
        for(int i=0; i< messageObjects.size();i++){
            MessageObject m=null;
            try {
                m = messageObjects.get(i);
                final MessageObject finalM = m;
                // new Handler() binds to the calling thread's Looper, so ProcessMsgs must run on a
                // thread that has one. Message i runs after i*2000 ms; for example the third
                // message (i=2) waits 4 seconds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ProcessMsg(finalM);
                    }
                },i*(2000));
            }catch (Exception e) {

            }
        }
    }
}
