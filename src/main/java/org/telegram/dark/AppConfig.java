/*
 * Holds compile-time defaults for app branding, startup channels, themes, ads and API credentials,
 * and pairs most of them with a static getter and setter backed by the private SharedPreferences
 * file "app_Settings_new". Each getter reads its key through ApplicationLoader.applicationContext
 * and falls back to the matching constant, so a stored value wins until it is overwritten; nothing
 * here removes a key. Each setter writes its key and calls commit(), which blocks until the write
 * finishes. appStarts joins channels, the native-banner id list is stored as one "@@@"-joined
 * string, and setCustomChannel triggers a channel refresh after saving. The application context
 * must exist before any accessor runs.
 */
package org.telegram.dark;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.exoplayer2.util.Log;
import com.strong.co.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.telegram.dark.Ads.Helper.ChannelHelper;
import org.telegram.dark.model.NativeDialog;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.BuildVars;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.DialogsActivity;

public class AppConfig {

    /**
     * Shares its name with the method CheshmakEnabled(); Java keeps fields and methods in separate
     * namespaces, so both compile, and the method uses this field as its fallback.
     */
    public static final boolean CheshmakEnabled=true;

    public final static String ThemeChannel = "AndroidThemes";
    public final static String OfficialChannel = "sample_channel";
    public final static String AppMainChannel = "sample_channel";
    /**
     * AppName is mutable, but extraThemeTitles copies its value when the class initialises, so
     * assigning AppName later does not change the first theme title.
     */
    public static String AppName = "ProTel";
    public static boolean ShowProxyDialogsActivityWhenDarkOn = true;
    public static boolean MultiEnabled = false;
    public static final String DefaultDayTheme = "ProTel";
    public static final String DefaultNightTheme = "Dark Blue";
    public static final boolean setAdBlock = true;
    public static final boolean setShowEditedMessages = true;
    public static final boolean setShowRemovedMessages = true;
    /**
     * Channel names joined by appStarts in array order after OfficialChannel; an empty array means
     * only OfficialChannel is joined.
     */
    public static String[] JoinAtStart = new String[]{"sample_channel"};
    public static String[] blockedChannels=  new String[0];
    /**
     * extraThemeFiles and extraThemeTitles both hold 23 entries, so a title sits at the same index
     * as its file; the three int arrays below follow the same order, and adding a theme means
     * appending to every array.
     */
    public static String[] extraThemeFiles = new String[]{"pt", "pt_amber", "pt_blue", "pt_bluegray", "pt_brown", "pt_cyan", "pt_deeporange", "pt_deeppurple", "pt_green", "pt_grey", "pt_indigo", "pt_ios", "pt_light", "pt_lime", "pt_orange", "pt_pink", "pt_purple", "pt_red", "pt_teal", "pt_whatsapp", "pt_yellow", "shades", "ProTel"};
    public static String[] extraThemeTitles = new String[]{AppConfig.AppName, "کهربا", "آبی", "آبی خاکستری", "قهوه ای", "فیروزه ای", "نانجی پررنگ", "بنفش پررنگ", "سبز", "خاکستری", "نیلی", "یخی", "روشن", "لیمویی", "نارنجی", "صورتی", "بنفش", "قرمز", "pt_teal", "واتس اپ", "زرد", "سایه ها", "ProTel"};
    /**
     * Signed int values, one per theme index; treat them as opaque and keep their positions
     * aligned with extraThemeFiles.
     */
    public static int[] extraThemeBackground = new int[]{-1839644, -6503, -3283206, -6114888, -4871001, -2098177, -10550, -1650960, -1839644, -3026479, -4370, -1, -1315083, -985652, -412595, -72726, -1315083, -4370, -6368820, -1306, -1061, -6963476, -6963476};
    public static int[] extraThemeInColor = new int[]{-1, -6503, -1048865, -1048865, -1048865, -1048865, -1048865, -1048865, -1048865, -1048865, -1048865, -1572923, -1315083, -1048865, -412595, -1048865, -1315083, -4370, -1048865, -1572923, -1048865, -3086594, -3086594};
    public static int[] extraThemeOutColor = new int[]{-983328, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Calls JoinFast for OfficialChannel first, then once for each JoinAtStart entry. The two
     * calls differ only in the sixth boolean, false for the official channel and true for the
     * others. With the defaults both names are "sample_channel", so JoinFast runs twice for the
     * same name. The DialogsActivity argument is not read here.
     */
    public static void appStarts(DialogsActivity instance) {
        ChannelHelper.JoinFast(OfficialChannel, false, false, false, true, false, 0);
        for (String str : JoinAtStart) {
            ChannelHelper.JoinFast(str, false, false, false, true, true, 0);
        }
    }

    /**
     * Fallback for getAdmobAppId when "admob_app_id" has never been stored.
     */
    public static final String AdmobAppId="ca-app-pub-0000000000000000~0000000000";


    public static final boolean admobEnabled=false;
    /**
     * Returns the stored "admob_enabled" flag or, if unset, the lowercase admobEnabled constant
     * (false), so ads stay off until setAdmobEnabled(true) is called.
     */
    public static boolean AdmobEnabled(){
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getBoolean("admob_enabled", admobEnabled);
    }
    /**
     * commit() writes before returning, so a getter called right after sees the new value.
     */
    public static void setAdmobEnabled(boolean b) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putBoolean("admob_enabled",b);

        editor.commit();
    }
  /**
   * Reads the key "CheshmakEnabled" and falls back to the same-named constant, true.
   */
  public static boolean CheshmakEnabled() {
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getBoolean("CheshmakEnabled", CheshmakEnabled);
    }
    public static void setCheshmakEnabled(boolean b) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putBoolean("CheshmakEnabled",b);

        editor.commit();
    }

    public static final boolean CheshmakAdmobEnabled=true;
    /**
     * The stored key keeps its "is" prefix, unlike most keys here; renaming the method is fine,
     * but changing the key string would drop values already saved under it.
     */
    public static boolean isCheshmakAdmobEnabled(){
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getBoolean("isCheshmakAdmobEnabled", CheshmakAdmobEnabled);
    }
    public static void setCheshmakAdmobEnabled(boolean b) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putBoolean("isCheshmakAdmobEnabled",b);

        editor.commit();
    }

    /**
     * Fallback for getCheshmakAppId; the getter returns this string, or the stored one, exactly as
     * held, without converting it.
     */
    public static final String CheshmakAppId="r0L4QuaWOYVKG+UMXDkmnQ==";
    public static String  getCheshmakAppId(){
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getString("Cheshmak_app_id", CheshmakAppId);
    }
    /**
     * Note the casing difference: the setter is setCheshmakAppid while the getter is
     * getCheshmakAppId; both use the key "Cheshmak_app_id".
     */
    public static void setCheshmakAppid(String id) {

        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putString("Cheshmak_app_id",id);
        editor.commit();
    }


    public static String  getAdmobAppId(){

        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getString("admob_app_id", AdmobAppId);
    }
    public static void setAdmobAppid(String id) {

        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putString("admob_app_id",id);
        editor.commit();
    }

    /**
     * The fallback constant is declared below; as a static final compile-time constant it is
     * inlined, so declaration order does not matter.
     */
    public static boolean getShowAddAfterLoad() {

        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getBoolean("ShowAddAfterLoad", ShowAddAfterLoad);
    }
    public static final  boolean ShowAddAfterLoad=true;
    public static void setShowAddAfterLoad(boolean b) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putBoolean("ShowAddAfterLoad",b);

        editor.commit();
    }


    /**
     * Default false: native banners in the dialog list stay off until
     * setShowNativeBannerDialogs(true) is stored.
     */
    public static final boolean ShowNativeBannerDialogs=false;
    /**
     * A plain constant with no stored override; no accessor in this class reads or writes it.
     */
    public static final int NativeSpaceDialogs=8;
    public static boolean isShowNativeBannerDialogs() {
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getBoolean("ShowNativeBannerDialogs", ShowNativeBannerDialogs);
    }
    public static void setShowNativeBannerDialogs(boolean b) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putBoolean("ShowNativeBannerDialogs",b);

        editor.commit();
    }
    /**
     * Shared mutable list held in memory only; nothing in this class saves or loads it.
     */
    public static List<NativeDialog> nativeBannerDialogs =new ArrayList<>();
    /**
     * Default id list holding a single "."; joined with "@@@" it yields ".", so
     * getnativeBannerDialogAdmobIds returns ["."] rather than an empty list when no key is stored.
     */
    public static List<String> nativeBannerDialogAdmobId =Arrays.asList(".");

    // ids are stored as one string joined with "@@@"
    public static List<String > getnativeBannerDialogAdmobIds (){

        // Example: with nothing stored, p becomes "." and the result is ["."]; with "a@@@b" stored
        // the result is [a, b]; with an empty string stored the branch below returns an empty
        // list.
        String p = ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getString("nativeBannerDialogAdmobIds", TextUtils.join("@@@",nativeBannerDialogAdmobId));
        if(p==null||p.length()==0)
            return new ArrayList<>();
        // split takes a regex, but "@@@" has no special characters; trailing empty pieces are
        // dropped, so "a@@@b@@@" gives [a, b], and an id that itself contains "@@@" comes back as
        // several entries.
        String[] element = p.split("@@@");
        // Copying into a new ArrayList makes the result growable; Arrays.asList alone is
        // fixed-size, and the add and remove calls in addNativeBanner and removeNativeBanner would
        // throw UnsupportedOperationException.
        return new ArrayList<>(Arrays.asList(element));
    }
    public static void addNativeBanner(String id){
        List<String> s=getnativeBannerDialogAdmobIds();

        s.add(id);
        setnativeBannerDialogAdmobIds(s);
    }

    /**
     * List.remove(Object) drops only the first equal entry; an absent id leaves the list
     * unchanged, but the list is still written back.
     */
    public static void removeNativeBanner(String id){
        List<String> s=getnativeBannerDialogAdmobIds();

        s.remove(id);
        setnativeBannerDialogAdmobIds(s);
    }
    /**
     * Joins the list with "@@@" and commits; an empty list stores "", which the getter reads back
     * as an empty list instead of the "." default.
     */
    public static void setnativeBannerDialogAdmobIds(List<String> list) {

        // The ternary avoids get(0) on an empty list, which would throw IndexOutOfBoundsException;
        // only the first id is logged.
        Log.d("setnativeBannerDialogAdmobIds","setnativeBannerDialogAdmobIds ="+(list.isEmpty() ? "" : list.get(0)));
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putString("nativeBannerDialogAdmobIds",TextUtils.join("@@@",list));
        editor.commit();
    }



    /**
     * Reads key "admobShowAdAfterLoadmin", defaulting to 20 when unset; the setter takes any int
     * without range checks.
     */
    public static int getShowAddAfterLoadMinimum() {

        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getInt("admobShowAdAfterLoadmin", ShowAddAfterLoadMinimum);
    }
    public static final int ShowAddAfterLoadMinimum=20;
    public static void setShowAddAfterLoadMinimum(int b) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putInt("admobShowAdAfterLoadmin",b);

        editor.commit();
    }

    /**
     * Fallback for getAdmobInterstal1 under key "admob_interstal1".
     */
    public static final String AdmobFullPage1id="ca-app-pub-0000000000000000/0000000001";
    public static String  getAdmobInterstal1(){
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getString("admob_interstal1", AdmobFullPage1id);
    }
    public static void setAdmobInterstal1(String id) {

        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putString("admob_interstal1",id);
        editor.commit();
    }

    /**
     * Returns the stored "ShowAddAfterRefresh" flag, default true.
     */
    public static boolean getShowAddAfterRefresh() {

        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getBoolean("ShowAddAfterRefresh", ShowAddAfterRefresh);
    }
    public static final boolean ShowAddAfterRefresh=true;
    /**
     * Mutable static flag with no stored counterpart; changes last only for the current process.
     */
    public static boolean ShowRefreshInChatActivity=true;
    public static void setShowAddAfterRefresh(boolean b) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putBoolean("ShowAddAfterRefresh",b);

        editor.commit();
    }


    /**
     * Returns the stored "ShowAdmobChatActivityBanner" flag, default true; the banner id comes
     * separately from getAdmobChatActivityBannerid.
     */
    public static boolean getShowAdmobChatActivityBanner() {

        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getBoolean("ShowAdmobChatActivityBanner", ShowAdmobChatActivityBanner);
    }
    public static final boolean ShowAdmobChatActivityBanner=true;

    public static void setShowAdmobChatActivityBanner(boolean b) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putBoolean("ShowAdmobChatActivityBanner",b);

        editor.commit();
    }

    public static final String AdmobChatActivityBannerid="ca-app-pub-0000000000000000/0000000003";
    public static String  getAdmobChatActivityBannerid(){
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getString("AdmobChatActivityBannerid", AdmobChatActivityBannerid);
    }
    public static void setAdmobChatActivityBannerid(String id) {

        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putString("AdmobChatActivityBannerid",id);
        editor.commit();
    }

    /**
     * Reads key "admobShowAdAfterRefreshmin", defaulting to 10; like the load minimum, the setter
     * stores any int as given.
     */
    public static int getShowAddAfterRefreshMinimum() {

        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getInt("admobShowAdAfterRefreshmin", ShowAddAfterRefreshMinimum);
    }
    public static final int ShowAddAfterRefreshMinimum=10;
    public static void setShowAddAfterRefreshMinimum(int b) {
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putInt("admobShowAdAfterRefreshmin",b);

        editor.commit();
    }

    /**
     * Fallback for getAdmobInterstal2 under key "admob_interstal2".
     */
    public static final String AdmobFullPage2id="ca-app-pub-0000000000000000/0000000002";
    public static String  getAdmobInterstal2(){
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getString("admob_interstal2", AdmobFullPage2id);
    }
    public static void setAdmobInterstal2(String id) {

        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putString("admob_interstal2",id);
        editor.commit();
    }


    /**
     * Falls back to BuildVars.APP_ID; getAppHash falls back to BuildVars.APP_HASH, so until either
     * is stored the pair matches the build values.
     */
    public static int  getAppid(){
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getInt("application_app_id", BuildVars.APP_ID);
    }
    /**
     * Overwrites the "countRate" counter; getCounteRate returns 6 when it was never stored.
     */
    public static void setCounteRate(int id){
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putInt("countRate",id);
        editor.commit();
    }
    public static final int countRateShoweDialog=6;
    public static int getCounteRate() {
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getInt("countRate", countRateShoweDialog);
    }

    public  static final boolean isShoweDialogRate=true;
    /**
     * The parameter is a boxed Boolean; putBoolean unboxes it, so passing null throws
     * NullPointerException.
     */
    public static void setIsShoweDialogRate(Boolean isShoweDialogRate){
        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putBoolean("IsShowedialogRate",isShoweDialogRate);
        editor.commit();
    }
    /**
     * Defaults to true when "IsShowedialogRate" is unset.
     */
    public  static boolean getIsShowedialogRate(){
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getBoolean("IsShowedialogRate", isShoweDialogRate);
    }

    /**
     * Stores the value as given; getRemoteLink returns it unchanged, or the RemoteLink constant if
     * unset.
     */
    public static void setRemoteLink(String id) {

        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putString("remoteLink",id);
        editor.commit();
    }

    public static String  getRemoteLink(){
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getString("remoteLink", RemoteLink);
    }
    /**
     * Kept as an opaque string; this class returns it without converting it.
     */
    public static final String RemoteLink="N2tQhCJ1CUSPVO4+cc8sSxAxG/hU3fdu49SAtP3yDLSB4coSiQfEkTaaCdzqrraq6vlap/2VnYH2qHYPnxbM/Q==";

    /**
     * Key "picsLink"; the getter is spelled getPicslink and falls back to PICURL.
     */
    public static void setPicsLink(String id) {

        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putString("picsLink",id);
        editor.commit();
    }

    public static String  getPicslink(){
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getString("picsLink", PICURL);
    }
    public static final String PICURL="N2tQhCJ1CUSPVO4+cc8sSy4BgrOfL7EVQFZCyHYl2KwhplVi96z3SNpxc6i9pIrN";

    /**
     * Key "proxylink"; the getter is spelled getProxylnk and falls back to ProxyLink.
     */
    public static void setProxylink(String id) {

        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putString("proxylink",id);
        editor.commit();
    }

    public static String  getProxylnk(){
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getString("proxylink", ProxyLink);
    }

    public static final String ProxyLink="N2tQhCJ1CUSPVO4+cc8sSxAxG/hU3fdu49SAtP3yDLR1eZeLe/7kVg8yIuY5VdNeca7vWimki6PyLyURnmkRDg==";

    /**
     * Falls back to BuildVars.APP_HASH when "application_app_hash" is unset.
     */
    public static  String  getAppHash(){
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getString("application_app_hash", BuildVars.APP_HASH);
    }
    /**
     * Writes id and hash in one editor and one commit, so both keys land in the same write;
     * setAppid and setAppHash each change only one of the pair.
     */
    public static void setAppidHash(int id,String hash) {

        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putInt("application_app_id",id);
        editor.putString("application_app_hash",hash);
        editor.commit();
    }
    public static void setAppHash(String id) {

        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putString("application_app_hash",id);
        editor.commit();
    }

    public static void setAppid(int id) {

        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putInt("application_app_id",id);
        editor.commit();
    }

    /**
     * Returns "" when no custom channel was ever saved.
     */
    public static String  getCustomChannel(){
        return ApplicationLoader.applicationContext
                .getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE)
                .getString("customChannel", "");
    }

    /**
     * The value is committed before checkCustomChannelInfo(true) is called on the
     * MessagesController of UserConfig.selectedAccount, so the refresh starts only after the write
     * completes; other accounts are not refreshed here.
     */
    public static void setCustomChannel(String channel) {

        SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("app_Settings_new", android.content.Context.MODE_PRIVATE).edit();
        editor.putString("customChannel",channel);
        editor.commit();
        MessagesController.getInstance(UserConfig.selectedAccount).checkCustomChannelInfo(true);
    }
    /**
     * Fills the four %s slots in order: the localized AppName string twice, then OfficialChannel
     * twice, each channel shown after "@". The Persian text and emoji escapes are fixed; only
     * these four values change.
     */
    public static  String getInvateText() {
        String appName = LocaleController.getString("AppName", R.string.AppName);
        return String.format
                (" \n" +
                        " یک تلگرام ضد فیلتر عالی خواستم معرفی کنم توام نصب کن ؛\n" +
                        " #%s #ضدفیلتر پرسرعت با #امنیت فوق العاده \n" +
                        " چند نمونه از امکانات %s  : \n" +
                        " \uD83D\uDCCC اتصال به پروکسی های MTProto \n" +
                        " \uD83D\uDC65 چند حساب کاربری همزمان \n" +
                        " \uD83D\uDC7B حالت #روح \n" +
                        " \uD83D\uDCE1 اتصال همیشگی بدون نیاز به #فیلترشکن \n" +
                        " \uD83D\uDCA1خاموش کردن اکانت \n" +
                        " \uD83D\uDCA1مشاهده پیام های ویرایش شده \n" +
                        " \uD83D\uDCA1مشاهده پیام های حذف شده  \n" +
                        " \uD83D\uDCAF ضد تبلیغات و #ضدفیلتر ... \n" +
                        " برای #دانلود از کانال زیر اقدام کنید: \n" +
                        " \uD83C\uDD91 @%s\n" +
                        " \uD83C\uDD91 @%s",
                        appName, appName, OfficialChannel, OfficialChannel);
    }
}
