/*
 * Stores the client's feature flags, counters and short texts in the global main preferences from
 * MessagesController. Most methods read or write a single key, and each setter writes
 * synchronously through commit(). The visible-tab list is kept as one string in which each tab
 * name is followed by '|', and hideTab, ShowTab, ToggleTab and the count method edit it with plain
 * text operations. Toggle methods read the current flag, store its negation and return the new
 * value. Some reads have side effects: isFirstTimeSetting clears its own flag, and
 * checkLaunchCountForRate advances a counter.
 */
package org.telegram.dark;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.strong.co.R;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;

public class AppSettings {

    public static boolean getNotSendTyping(){
        return MessagesController.getGlobalMainSettings().getBoolean("not_send_typing", false);
    }
    public static boolean getNotSendDeliver(){
        return MessagesController.getGlobalMainSettings().getBoolean("not_send_deliver", false);
    }
    public static void setNotSendTyping(boolean val){
        // commit() blocks until the preference file is written and returns a success flag, which
        // every setter in this class ignores.
        MessagesController.getGlobalMainSettings().edit().putBoolean("not_send_typing", val).commit();
    }
    public static void setNotSendDeliver(boolean val){
        MessagesController.getGlobalMainSettings().edit().putBoolean("not_send_deliver", val).commit();
    }
    /**
     * Ghost mode is stored separately from the delivery and typing flags, so they only move
     * together when GhostPorotocol.trun writes all three.
     */
    public static boolean getGhostMode(){
        return MessagesController.getGlobalMainSettings().getBoolean("ghost_mode", false);
    }
    public static void setGhostMode(boolean v){
         MessagesController.getGlobalMainSettings().edit().putBoolean("ghost_mode", v).commit();
    }

    public static boolean isHiddenTipShowed(){
        return MessagesController.getGlobalMainSettings().getBoolean("HiddenTipShowed", false);
    }
    /**
     * Only ever sets the flag to true, and no method here resets it, so once called the tip counts
     * as shown for good.
     */
    public static void HiddenTipShowed(){
        MessagesController.getGlobalMainSettings().edit().putBoolean("HiddenTipShowed", true).commit();
    }
    public static boolean getGhostVisible(){
        // Unlike most flags here, this one, persian_date, dark_proxy_enabled and several others
        // read as true when never stored.
        return MessagesController.getGlobalMainSettings().getBoolean("ghost_visible", true);
    }
    public static void setGhostVisible(boolean val){
        MessagesController.getGlobalMainSettings().edit().putBoolean("ghost_visible", val).commit();
    }
    public static void setPowerOffMode(boolean val){
        MessagesController.getGlobalMainSettings().edit().putBoolean("power_off", val).commit();
    }
    public static boolean isPowerOffMode(){
        return MessagesController.getGlobalMainSettings().getBoolean("power_off", false);
    }
    public static void setDatePersian(boolean val){
        MessagesController.getGlobalMainSettings().edit().putBoolean("persian_date", val).commit();
    }
    public static boolean getDatePersian(){
        return MessagesController.getGlobalMainSettings().getBoolean("persian_date", true);
    }

    public static void setDarkProxyEnabled(boolean val){
        MessagesController.getGlobalMainSettings().edit().putBoolean("dark_proxy_enabled", val).commit();
    }
    public static boolean getDarkProxyEnabled(){
        return MessagesController.getGlobalMainSettings().getBoolean("dark_proxy_enabled", true);
    }

    public static String getVisibleTabs(){
        // The tab list is one string of tab names, each followed by '|'; the default holds eight
        // names and eight separators.
        return  MessagesController.getGlobalMainSettings().getString("visibletabs", "favor|bot|unread|channel|sgroup|ngroup|contact|all|");
    }
    public static void setVisibleTabs(String val){
        MessagesController.getGlobalMainSettings().edit().putString("visibletabs", val).commit();
    }
    public static void hideTab(String tabname){
        // Every occurrence of the name followed by '|' is removed, so a name that is not in the
        // list leaves the stored string unchanged.
        setVisibleTabs(getVisibleTabs().replace(tabname + "|", ""));
    }
    public static boolean TabisShowed(String tabname){
        // Case-insensitive substring test with no check for separators, so with the default list
        // "group" counts as shown because "sgroup" contains it.
        if (getVisibleTabs().toLowerCase().contains(tabname.toLowerCase())){
            return true;
        }
        return false;
    }

    public static boolean getProTelegram(){
        return  MessagesController.getGlobalMainSettings().getBoolean("pro_telegram", true);
    }

    public static String getCurrentFont(){
        return  MessagesController.getGlobalMainSettings().getString("currentfont", "IRANSansLight");
    }
    public static void setCurrentFont(String font){
        MessagesController.getGlobalMainSettings().edit().putString("currentfont", font).commit();
    }

    public static boolean HideHavePass(){
        // True only when a non-empty password is stored; the null default of getHidePassword gives
        // false.
        String x = getHidePassword();
        if (x != null && x.length() > 0){
            return true;
        }
        return false;
    }
    public static String getHidePassword(){
        return MessagesController.getGlobalMainSettings().getString("hidepassword", null);
    }
    public static boolean setHidePassword(String hidepassword){
        // Passwords shorter than four characters are rejected without touching storage and the
        // caller gets false; a null argument throws NullPointerException at length().
        if (hidepassword.length() < 4){
            return  false;
        }
        MessagesController.getGlobalMainSettings().edit().putString("hidepassword", hidepassword).commit();
        return  true;
    }
    public static int getHidePasswordType(){
        return MessagesController.getGlobalMainSettings().getInt("hidepasswordtype", 0);
    }
    public static boolean CheckHidePassword(String pass){
        // Precondition is that HideHavePass() is true, because with no stored password
        // getHidePassword returns null and this call throws NullPointerException.
        return getHidePassword().equals(pass);
    }

    public static boolean chat_bar_open_as_default(){
        return  MessagesController.getGlobalMainSettings().getBoolean("chat_bar_open_as_default", false);
    }

    public static boolean chat_bar_show(){
        return  MessagesController.getGlobalMainSettings().getBoolean("chat_bar_show", true);
    }
    public static  void setChat_bar_show(boolean val){
        MessagesController.getGlobalMainSettings().edit().putBoolean("chat_bar_show", val).commit();
    }
    public static  int chat_bar_chat_state() {
        return MessagesController.getGlobalMainSettings().getInt("chat_bar_chat_state", 7);
    }
    public static int chat_bar_chat_types() {
        return MessagesController.getGlobalMainSettings().getInt("chat_bar_chat_types", 31);
    }
    public static int chat_bar_count(){
        return MessagesController.getGlobalMainSettings().getInt("chat_bar_count", 100);
    }
    public static int getTouchContactAvatar(){
        return MessagesController.getGlobalMainSettings().getInt("touch_contact_avatar", 2);
    }
    public static boolean DrawingEnabeled(){
        return MessagesController.getGlobalMainSettings().getBoolean("DrawingEnabeled", true);
    }
    public static void setDrawingEnabeled(boolean v){
        MessagesController.getGlobalMainSettings().edit().putBoolean("DrawingEnabeled",v).commit();
    }

    public static boolean ShowCountReal(){
        return MessagesController.getGlobalMainSettings().getBoolean("ShowCountReal", true);
    }
    public static void setShowCountReal(boolean v){
        MessagesController.getGlobalMainSettings().edit().putBoolean("ShowCountReal", v).commit();
    }
    public static void setFirebaseToken(String token)
    {
        MessagesController.getGlobalMainSettings().edit().putString("FirebaseToken",token).commit();
    }
    public static String getFirebaseToken()
    {
       // Returns the empty string, not null, when no token has been stored.
       return MessagesController.getGlobalMainSettings().getString("FirebaseToken", "");
    }
    public static int getcountofshowintabs(){
         // Counts separator characters, not names; the default list gives 8.
         String s = getVisibleTabs();int c = 0;
        for (int i = 0; i < s.length(); i++) { if (s.charAt(i)=='|'){c++;} } return c;
    }

    /**
     * The return value is the new visibility: false after hiding, true after appending. Whether a
     * tab counts as shown depends on TabisShowed's substring test.
     */
    public static boolean ToggleTab(String tabName){
        if (TabisShowed(tabName)){
            hideTab(tabName);
            return false;
        }else{
            ShowTab(tabName);
            return true;
        }
    }

    public static void ShowTab(String tabName){
        String tabs = getVisibleTabs();
        // Appending only when the name is absent keeps a single entry per name, and newly shown
        // tabs go to the end of the order.
        if (TabisShowed(tabName)){
            return;
        }
        // The trailing '|' keeps the one-separator-per-name format that getcountofshowintabs
        // depends on.
        tabs += tabName + "|";
        setVisibleTabs(tabs);
    }

    public static boolean allwaysShowShareButton(){
        return MessagesController.getGlobalMainSettings().getBoolean("allwaysshowsharebtn", true);
    }

    public static void setShareMassage(String s){
        MessagesController.getGlobalMainSettings().edit().putString("shareMessage", s).commit();
    }

    public static String getShareMassage(){
        // Java evaluates the default argument first, so AppConfig.getInvateText() runs on every
        // read, even when a stored message exists.
        return MessagesController.getGlobalMainSettings().getString("shareMessage", AppConfig.getInvateText());
    }
    public static Boolean RegidIsSended(){
        return MessagesController.getGlobalMainSettings().getBoolean("sendedregid", false);
    }
    public static void RegidSended(){
         MessagesController.getGlobalMainSettings().edit().putBoolean("sendedregid", true).commit();
    }

    public static void setVerificated(boolean value){
        MessagesController.getGlobalMainSettings().edit().putBoolean("verificated", value).commit();
    }

    public static Boolean isVerificated(){
        return MessagesController.getGlobalMainSettings().getBoolean("verificated", false);
    }

    public static void setRefreshedCount(int count){
        MessagesController.getGlobalMainSettings().edit().putInt("refreshed", count).commit();
    }
    public static int getRefreshedCount(){
        return MessagesController.getGlobalMainSettings().getInt("refreshed", 0);
    }

    public static void setLaunchLoadedCount(int count){
        MessagesController.getGlobalMainSettings().edit().putInt("loadedlanuch", count).commit();
    }
    public static int getLaunchLoadedCount(){
        return MessagesController.getGlobalMainSettings().getInt("loadedlanuch", 0);
    }

    /**
     * Because the stored default is true, the first call on a fresh install stores false and
     * returns false.
     */
    public static boolean ToggleAddBlock(){
        boolean last = isAdBlock();
        setAdBlock(!last);
        return !last;
    }

    public static void setAdBlock(boolean val){
        MessagesController.getGlobalMainSettings().edit().putBoolean("ad_block",val).commit();
    }

    public static Boolean isAdBlock(){
        return MessagesController.getGlobalMainSettings().getBoolean("ad_block", true);
    }

    public static String getAnsweringmachineText(){
        // The localized default text is looked up on every call and returned only when no custom
        // reply has been saved.
        return MessagesController.getGlobalMainSettings().getString("Answermsg", LocaleController.getString("AnswerDefaultMsg", R.string.AnswerDefaultMsg));
    }

    public static void setAnsweringmachineText(String text){
         MessagesController.getGlobalMainSettings().edit().putString("Answermsg", text).commit();
    }

    public static boolean getAnsweringMachine() {
        return MessagesController.getGlobalMainSettings().getBoolean("answeringmachine", false);
    }

    public static void setAnsweringMachine(boolean val){
        MessagesController.getGlobalMainSettings().edit().putBoolean("answeringmachine",val).commit();
    }

    public static void setShowEditedMessages(boolean val){MessagesController.getGlobalMainSettings().edit().putBoolean("ShowEditedMessages",val).commit();}
    public static Boolean isShowEditedMessages(){
        return MessagesController.getGlobalMainSettings().getBoolean("ShowEditedMessages", true);
    }
    public static boolean ToggleShowEditedMessages(Context context){
        // The event is logged with no parameters before the flag flips, so it records that a
        // toggle happened but not the new value.
        FirebaseAnalytics.getInstance(context).logEvent("ToggleShowEditedMessages", null);
        boolean last = isShowEditedMessages();
        setShowEditedMessages(!last);
        return !last;
    }

    public static void setShowRemovedMessages(boolean val){MessagesController.getGlobalMainSettings().edit().putBoolean("ShowRemovedMessages",val).commit();}
    public static Boolean isShowRemovedMessages(){
        return MessagesController.getGlobalMainSettings().getBoolean("ShowRemovedMessages", true);
    }
    public static boolean ToggleShowRemovedMessages(Context context){
        // As with edited messages, the event is logged without the resulting value.
        FirebaseAnalytics.getInstance(context).logEvent("ToggleShowRemovedMessages", null);
        boolean last = isShowRemovedMessages();
        setShowRemovedMessages(!last);
        return !last;
    }

    public static Boolean isFirstTimeSetting(){
        // Read-once flag: the first call returns true and stores false, so every later call
        // returns false. Calling it only to check consumes it.
        boolean x = MessagesController.getGlobalMainSettings().getBoolean("isFirstTimeSetting", true);
        MessagesController.getGlobalMainSettings().edit().putBoolean("isFirstTimeSetting", false).commit();
        return x;
    }

    public static void  clearLaunchCountForRate(){
        // A negative value stops checkLaunchCountForRate from incrementing, so from now on it
        // returns -1 on every call.
        MessagesController.getGlobalMainSettings().edit().putInt("launchCountForRate", -1).commit();
    }

    public static int checkLaunchCountForRate(){
        // A never-stored counter starts at 1. The value is returned before the increment, so the
        // first call returns 1 and stores 2, and the next returns 2 and stores 3.
        int lc = MessagesController.getGlobalMainSettings().getInt("launchCountForRate", 1);
        if (lc >= 0){
            MessagesController.getGlobalMainSettings().edit().putInt("launchCountForRate", lc + 1).commit();
        }
        return lc;
    }

    public static void setShowProxySponser(boolean val){MessagesController.getGlobalMainSettings().edit().putBoolean("ShowProxySponser",val).commit();}
    public static Boolean isShowProxySponser(){
        return MessagesController.getGlobalMainSettings().getBoolean("ShowProxySponser", false );
    }
    /**
     * Because the default is false, the first call on a fresh install stores true and returns
     * true.
     */
    public static boolean ToggleShowProxySponser(){
        boolean last = isShowProxySponser();
        setShowProxySponser(!last);
        return !last;
    }



}
