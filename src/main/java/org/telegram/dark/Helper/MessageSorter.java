/*
 * Sorts a dialog list into the per-category lists held by the account's MessagesController:
 * channels, supergroups, groups, bots, contacts, favorites, secret chats, hidden and unread.
 * sortMsgs only appends to those lists and never clears them, so calling it twice adds each dialog
 * twice. It also removes some dialogs from the input list in place: hidden channels, migrated
 * groups and, when the sponsor setting is off, proxy channels. HideProccess builds a new list for
 * a single folder, keeping either only hidden dialogs or only visible ones. It can then pass that
 * list to AdProcess, which inserts native banner dialogs into folder 0.
 */
package org.telegram.dark.Helper;

import android.util.SparseArray;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import org.telegram.dark.AppConfig;
import org.telegram.dark.AppSettings;
import org.telegram.dark.Controller.FavoriteController;
import org.telegram.dark.Controller.HiddenChannelController;
import org.telegram.dark.Controller.HiddenController;
import org.telegram.messenger.DialogObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;

public class MessageSorter {

    public static  void sortMsgs( ArrayList<TLRPC.Dialog> dialogs, SparseArray<TLRPC.Chat> chatsDict, int currentAccount){
        TLRPC.EncryptedChat encryptedChat;
        TLRPC.User user;
        TLRPC.Chat chat = null;
        TLRPC.Dialog dialog;

        Boolean hideproxy = false;
        if(!AppSettings.isShowProxySponser()){
            hideproxy=true;
        }
        try {
            for(int j=0;j<dialogs.size();j++){
                dialog = dialogs.get(j);


                // The high 32 bits feed the encrypted-chat lookup below. The low 32 bits hold a
                // user id (positive) or a chat id (negative). For id 5 this gives chat_id 0 and
                // lower_id 5; for id -100, sign extension gives chat_id -1 and lower_id -100.
                int chat_id = (int) (dialog.id >> 32);
                int lower_id = (int) dialog.id;
                // Dialogs with a zero low part, or with chat_id 1, skip categorisation but still
                // get the favorite, secret, hidden and unread checks.
                if(lower_id!=0 && chat_id!=1) {
                    if (DialogObject.isChannel(dialog)) {
                        // A channel's id is stored negated in the dialog, so lower_id is negated
                        // back for the lookup.
                        chat = MessagesController.getInstance(currentAccount).getChat(-lower_id);
                        if (chat != null) {
                            if (chat.megagroup) {
                                MessagesController.getInstance(currentAccount).dialogsSuperGroupsOnly.add(dialog);
                            } else if (HiddenChannelController.Is(Long.valueOf(chat.id)) || HiddenChannelController.Is(chat.username)) {
                                // j is stepped back because removing the dialog shifts the next
                                // element into slot j.
                                j--;
                                try {
                                    MessagesController.getInstance(currentAccount).dialogsHiddenChannelOnly.add(dialog);
                                    // The hidden channel is also taken out of the unread list. The
                                    // continue then skips the favorite, secret, hidden and unread
                                    // checks for it.
                                    MessagesController.getInstance(currentAccount).dialogsUnreadOnly.remove(dialog);
                                    dialogs.remove(dialog);
                                    continue;
                                } catch (Exception e) {

                                }
                            } else {
                                try {
                                    // With the sponsor setting off, the proxy channel is removed
                                    // from the list and is never added to any category.
                                    if (hideproxy && MessagesController.getInstance(currentAccount).isProxyDialog(dialog.id,false)) {
                                        dialogs.remove(dialog);
                                        j--;
                                        continue;
                                    }
                                }catch (Exception e){

                                }
                                MessagesController.getInstance(currentAccount).dialogsChannelOnly.add(dialog);
                                if (chat.creator) {
                                    MessagesController.getInstance(currentAccount).dialogsChannelCreatorOnly.add(dialog);
                                }
                            }
                        }
                    } else if (lower_id < 0) {
                        // A group with migrated_to set is removed from the list. This check needs
                        // chatsDict, so with a null dict every non-channel negative dialog is
                        // counted as a plain group.
                        if (chatsDict != null) {
                            chat = chatsDict.get(-lower_id);
                            if (chat != null && chat.migrated_to != null) {
                                dialogs.remove(j);
                                j--;
                                continue;
                            }
                        }
                        MessagesController.getInstance(currentAccount).dialogsJustGroupsOnly.add(dialog);
                    }

                    if (lower_id > 0) {
                        // An unknown user (null) is counted as a contact rather than a bot.
                        user = MessagesController.getInstance(currentAccount).getUser((int) dialog.id);
                        if (user != null && user.bot ) {
                            MessagesController.getInstance(currentAccount).dialogsBotOnly.add(dialog);
                        } else {
                            MessagesController.getInstance(currentAccount).dialogsContactOnly.add(dialog);
                        }
                    }

                }

                if(FavoriteController.Is(dialog)){
                    MessagesController.getInstance(currentAccount).dialogsFavoriteOnly.add(dialog);
                }

                encryptedChat = MessagesController.getInstance(currentAccount).getEncryptedChat(chat_id);
                // Only a TL_encryptedChat is counted; other EncryptedChat subclasses, and null,
                // are not.
                if (encryptedChat instanceof TLRPC.TL_encryptedChat) {
                    MessagesController.getInstance(currentAccount).dialogsJustSecretChatOnly.add(dialog);
                }

                if(HiddenController.Is(Long.valueOf(dialog.id))){
                    MessagesController.getInstance(currentAccount).dialogsHiddenOnly.add(dialog);
                }

                if(dialog.unread_count>0){
                    // A dialog can appear in several lists at once; for example, an unread
                    // favorite contact ends up in three.
                    MessagesController.getInstance(currentAccount).dialogsUnreadOnly.add(dialog);
                }

            }
        }catch (Exception e){

        }
    }

    /**
     * Returns a new list and only reads the input. Null entries and dialogs from other folders are
     * dropped. ForHiddenDialog selects hidden dialogs only, or else non-hidden ones, which also
     * excludes the proxy channel when the sponsor setting is off.
     */
    public static ArrayList<TLRPC.Dialog> HideProccess(ArrayList<TLRPC.Dialog> VisibleDialogList, Boolean AdProccess,int folderNumber,boolean ForHiddenDialog){
        ArrayList<TLRPC.Dialog> _Result = new ArrayList<>();
        try {
            for (int i = 0; i < VisibleDialogList.size(); i++) {
                if(VisibleDialogList.get(i)!=null && (VisibleDialogList.get(i)).folder_id==folderNumber){
                    if(ForHiddenDialog){
                        if(HiddenController.Is(VisibleDialogList.get(i))){
                            _Result.add(VisibleDialogList.get(i));
                        }
                    }else{
                        if(!HiddenController.Is(VisibleDialogList.get(i))){
                            if(!AppSettings.isShowProxySponser() && MessagesController.getInstance(UserConfig.selectedAccount).isProxyDialog(VisibleDialogList.get(i).id,false)){
                                // Skip
                            }else{
                                _Result.add(VisibleDialogList.get(i));
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            // On an error, the dialogs gathered so far are kept and the error is logged to
            // Crashlytics. The partial list still goes through AdProcess.
            String str="Error In HideProccess: ";
            if(e.getMessage()!=null){
                str+=e.getMessage();
            }
            FirebaseCrashlytics.getInstance().log(str);
        }
        if(AdProccess){
            _Result = AdProcess(_Result,folderNumber);
        }

        return  _Result ;
    }


    /**
     * Changes the given list in place and returns it. Nothing is inserted unless the folder is 0,
     * the list is not empty, the setting is on and banners exist.
     */
    public   static  ArrayList<TLRPC.Dialog>  AdProcess(ArrayList<TLRPC.Dialog>  dialogList,int folderNumber){
        if(folderNumber!=0){
            return  dialogList;
        }
        if(dialogList.size()==0){
            return  dialogList;
        }
        if(!AppConfig.isShowNativeBannerDialogs()){
            return  dialogList;
        }
        if(AppConfig.nativeBannerDialogs==null ){
            return  dialogList;
        }
        if(AppConfig.nativeBannerDialogs.size()==0){
            return  dialogList;
        }

        // Insert a native banner every 8 dialogs, stepping past a folder entry
        for(int i = 0; i< AppConfig.nativeBannerDialogs.size(); i++){
            // Banner i goes to index i*NativeSpaceDialogs, counted in the list as already grown by
            // earlier inserts; with a spacing of 8, banners land at 0, 8 and 16. An index equal to
            // the list size is allowed, so a banner can go at the very end.
            int dsize=i*AppConfig.NativeSpaceDialogs;
            if(dsize<=dialogList.size()){
                // If a folder entry sits at that index, the banner goes right after it; for
                // example, a folder at index 0 pushes the first banner to index 1.
                if(dsize<dialogList.size() && dialogList.get(dsize) instanceof TLRPC.TL_dialogFolder){
                    dsize++;
                    dialogList.add(dsize, AppConfig.nativeBannerDialogs.get(i));
                }else{
                    dialogList.add(dsize, AppConfig.nativeBannerDialogs.get(i));
                }
            }
        }

        return  dialogList;
    }
}
