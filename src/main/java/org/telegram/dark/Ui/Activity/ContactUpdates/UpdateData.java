/*
 * Scans the selected account's contacts and user dialogs in the background, compares each user's
 * username, photo id, phone and status with the row stored in the local user table, saves the new
 * value and may raise a per-user notification. onPreExecute opens both database adapters, and
 * doInBackground uses them and closes them in its finally block, so each instance serves one
 * execution. checkSeenMessage opens and closes its own adapters in the same shared fields to alert
 * about one dialog. Alert builds the notification and, on Android O and later, gets a per-user
 * channel from validateChannelId, which depends on Alert having set the static notification
 * manager first.
 */
package org.telegram.dark.Ui.Activity.ContactUpdates;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.strong.co.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.telegram.dark.Controller.HiddenController;
import org.telegram.dark.Helper.UserDBAdapter;
import org.telegram.dark.adapter.ChangesDBAdapter;
import org.telegram.dark.model.Change;
import org.telegram.dark.model.User;
import org.telegram.messenger.AccountInstance;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.ImageLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.LaunchActivity;

/**
 * Handler class for checking changes from update thread
 */
public class UpdateData extends AsyncTask {
    /**
     * Minutes; the online check multiplies by 60 to compare with seconds, so 5 gives a 300-second
     * gap.
     */
    private final int MIN_STATUS_CHANGE_TIME = 5;
    /**
     * Used for the databases, resources and the pending intent; notifications themselves are built
     * on the application context.
     */
    private Context context;
    /**
     * Epoch seconds of the last online alert sent to a specific user; static, so one throttle
     * window is shared by every user and every instance.
     */
    private static long lastStatusChange;
    private UserDBAdapter db;
    private SharedPreferences sharedPreferences;

    private ChangesDBAdapter adapter;
    /**
     * Static and assigned only in Alert, which is why validateChannelId must run after Alert has
     * fetched the service.
     */
    private static NotificationManager systemNotificationManager;


    public UpdateData(Context context) {
        this.context = context;
        sharedPreferences = MessagesController.getGlobalMainSettings();

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground; the adapters opened here are closed in
        // doInBackground's finally block.
        db = new UserDBAdapter(context);
        adapter = new ChangesDBAdapter(context);
        db.open();
        adapter.open();
    }

    @Override
    public Object doInBackground(Object[] params) {
        try {

            // Refreshes the contact lists before the section maps below are read.
            ContactsController.getInstance(UserConfig.selectedAccount).readContacts();

            // Used as a set: only the keys matter, and a user found in several sources collapses
            // to one entry.
            HashMap userIds = new HashMap();

            // An empty or null section map is skipped, and the scan goes on to the mutual contacts
            // and dialogs.
            if (ContactsController.getInstance(UserConfig.selectedAccount).usersSectionsDict != null && ContactsController.getInstance(UserConfig.selectedAccount).usersSectionsDict.size() > 0) {
                //get all contacts
                Set keys = ContactsController.getInstance(UserConfig.selectedAccount).usersSectionsDict.keySet();
                Iterator<String> i = keys.iterator();
                String key;
                while (i.hasNext()) {
                    key = i.next();

                    ArrayList<TLRPC.TL_contact> l = ContactsController.getInstance(UserConfig.selectedAccount).usersSectionsDict.get(key);
                    if (l == null)
                        continue;

                    for (TLRPC.TL_contact c : l) {
                        userIds.put(c.user_id, 0);
                    }
                }
            }

            if (ContactsController.getInstance(UserConfig.selectedAccount).usersMutualSectionsDict != null && ContactsController.getInstance(UserConfig.selectedAccount).usersMutualSectionsDict.size() > 0) {
                //get all contacts
                Set keys = ContactsController.getInstance(UserConfig.selectedAccount).usersMutualSectionsDict.keySet();
                Iterator<String> i = keys.iterator();
                String key;
                while (i.hasNext()) {
                    key = i.next();

                    ArrayList<TLRPC.TL_contact> l = ContactsController.getInstance(UserConfig.selectedAccount).usersMutualSectionsDict.get(key);
                    if (l == null)
                        continue;

                    for (TLRPC.TL_contact c : l) {
                        userIds.put(c.user_id, 0);
                    }
                }
            }


            //get all dialogs
            if (MessagesController.getInstance(UserConfig.selectedAccount).dialogsUsersOnly.size() == 0) {
                // Sorting fills dialogsUsersOnly when it has not been built yet, so the loop below
                // does not see an empty list.
                MessagesController.getInstance(UserConfig.selectedAccount).sortDialogs(null);
            }
            for (TLRPC.Dialog dialog : MessagesController.getInstance(UserConfig.selectedAccount).dialogsUsersOnly) {
                if (dialog == null)
                    continue;

                // Dialog ids are converted to user ids, so the key type can differ from the
                // contact ids' type; both are parsed back from their text below.
                userIds.put(HiddenController.getChatOrUserId(dialog.id), 0);
            }


            //get all dialogs
            for (TLRPC.Dialog dialog : MessagesController.getInstance(UserConfig.selectedAccount).dialogsCanAddUsers) {
                if (dialog == null)
                    continue;

                userIds.put(HiddenController.getChatOrUserId(dialog.id), 0);
            }


            for (Object keyLbl : userIds.keySet()) {
                //get each contact details
                int uid = Integer.parseInt(keyLbl.toString());
                TLRPC.User user = MessagesController.getInstance(UserConfig.selectedAccount).getUser(uid);

                if (user == null)
                    continue;

                User common = new User();

                // The first time a user is seen, a snapshot row is stored and no change or alert
                // is produced.
                if (db != null && db.Exists(user.id) == false) {

                    common.setUid(user.id);

                    if (user.phone != null)
                        common.setPhone(user.phone);

                    if (user.first_name != null)
                        common.setFname(user.first_name);

                    if (user.last_name != null)
                        common.setLname(user.last_name);

                    if (user.username != null)
                        common.setUsername(user.username);

                    if (user.photo != null)
                        common.setPic(String.valueOf(user.photo.photo_id));

                    if (user.status != null)
                        common.setStatus(String.valueOf(user.status).substring(0, String.valueOf(user.status).indexOf("@")));

                    db.insert(common);


                } else {

                    if (db != null) {
                        User userdb = db.getItem(user.id);

                        // The specific flag picks per-user switches from the row instead of the
                        // global preferences when deciding whether to alert.
                        int specific = 0;
                        if (userdb.getIsspecific() == 1) {
                            specific = 1;
                        }

                        // Type codes: 3 username, 1 photo, 2 phone, 4 status. Each later check
                        // needs type still 0, so at most one field is synced per user per run; if
                        // username and photo both changed, this run stores the username and the
                        // next run stores the photo.
                        int type = 0;
                        // A single Change object serves the whole comparison, and at most one
                        // insert happens because of the type guard.
                        Change change = new Change();
                        if (user.username != null) {
                            // A null stored username counts as a change, so a user's first
                            // username produces a type-3 change.
                            if (userdb.getUsername() == null || !userdb.getUsername().equals(String.valueOf(user.username))) {

                                db.updateUsername(user.id, user.username);

                                change.setUid(user.id);
                                change.setType(3);
                                adapter.insert(change);
                                type = 3;

                            }
                        }
                        if (type == 0 && user.photo != null) {
                            if (userdb.getPic() == null || !userdb.getPic().equals(String.valueOf(user.photo.photo_id))) {
                                db.updatePhoto(user.id, String.valueOf(user.photo.photo_id));

                                change.setUid(user.id);
                                change.setType(1);
                                adapter.insert(change);
                                type = 1;
                            }
                        }
                        if (type == 0 && user.phone != null) {
                            if (userdb.getPhone() == null || !userdb.getPhone().equals(user.phone)) {

                                db.updatePhone(user.id, user.phone);

                                change.setUid(user.id);
                                change.setType(2);
                                adapter.insert(change);
                                type = 2;
                            }
                        }

                        // Type 4 is set only when the status differs from the stored one, and
                        // nothing goes to the changes table.
                        if (type == 0 && user.status != null) {
                            String mStatus = String.valueOf(user.status).substring(0, String.valueOf(user.status).indexOf("@"));
                            if (userdb.getStatus() == null || !userdb.getStatus().equals(mStatus)) {
                                db.updateStatus(user.id, mStatus);
                                type = 4;
                            }
                        }
                        String title = "";
                        String msg = "";
                        boolean allow = false;
                        if (type != 0) {


                            // For one-time monitoring, the first detected change clears the
                            // specific and one-time flags and every per-type switch in the
                            // database; the local specific value and userdb were read earlier, so
                            // this run still decides with the old settings.
                            if (userdb.getIsonetime() == 1) {
                                db.updateIsSpecific(userdb.getUid(), 0);
                                db.updateIsOneTime(userdb.getUid(), 0); // to tell that user should not be monitored any more

                                db.updateStatusUp(userdb.getUid(), 0);
                                db.updateSeenUp(userdb.getUid(), 0);
                                db.updatePhoneUp(userdb.getUid(), 0);
                                db.updateUserNameUp(userdb.getUid(), 0);
                                db.updatePicUp(userdb.getUid(), 0);
                            }

                            // The title falls back from username to first name and stays empty if
                            // both are null; Alert replaces it with the display name when one is
                            // available.
                            if (user.username != null)
                                title = user.username;
                            else if (user.first_name != null) {
                                title = user.first_name;
                            }

                            switch (type) {
                                case 1:
                                    // Users who are not specific follow the global switch, which
                                    // defaults to off; specific users follow their own picup
                                    // column.
                                    allow = (specific == 0 ? sharedPreferences.getBoolean("changesPics", false) : (userdb.getPicup() == 1));
                                    msg = context.getResources().getString(R.string.typeChangePic);
                                    break;
                                case 2:
                                    allow = (specific == 0 ? sharedPreferences.getBoolean("changesPhones", false) : (userdb.getPhoneup() == 1));
                                    msg = context.getResources().getString(R.string.typeChangephone);
                                    break;
                                case 3:
                                    allow = (specific == 0 ? sharedPreferences.getBoolean("changesUserName", false) : (userdb.getUserNameUp() == 1));
                                    msg = context.getResources().getString(R.string.typeChangeusername);
                                    break;
                                case 4:
                                    //if status
                                    if (String.valueOf(user.status).contains("userStatusOnline")) {
                                        msg = context.getResources().getString(R.string.typeisOnline);
                                        if (specific != 0) {
                                            if (userdb.getStatusup() == 1) {
                                                // Throttle for specific users: with lastStatusChange
                                                // at 1000 and now 1200, the gap of 200 is not above
                                                // 300 and no alert goes out; at 1301 the gap is 301,
                                                // the alert goes out and the mark moves to 1301.
                                                long currentTime = System.currentTimeMillis() / 1000;
                                                long changeTime = currentTime - lastStatusChange;
                                                if (changeTime > (MIN_STATUS_CHANGE_TIME * 60)) {

                                                    lastStatusChange = currentTime;
                                                    allow = true;
                                                }
                                            }
                                        } else {
                                            // Online alerts for users who are not specific use
                                            // only the global switch and are not throttled.
                                            allow = sharedPreferences.getBoolean("changesOnlineStatus", false);
                                        }
                                    } else {
                                        msg = context.getResources().getString(R.string.typeisOffline);
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // For specific users an alert also needs the everyTime setting of
                            // account 0 (default true) or an open app; for the rest this line
                            // changes nothing.
                            allow = ((specific == 0) || MessagesController.getMainSettings(0).getBoolean("everyTime", true) || LaunchActivity.isAppOpen) && allow;
                            if (allow) {
                                Alert(title, msg, user.id, user);
                            }
                        }

                    }

                }
            }
        } catch (Exception e) {
            // Any exception ends the scan for all remaining users and reports false; finally still
            // closes both adapters.
            e.printStackTrace();
            return false;
        } finally {
            if (db != null)
                db.close();

            adapter.close();
        }

        return true;
    }

    /**
     * Alerts that a monitored user saw a message in dialog did; it reassigns the same db and
     * adapter fields that doInBackground uses, and closes them when done.
     */
    public void checkSeenMessage(long did) {


        try {

            String msg = "";
            String title = "";

            db = new UserDBAdapter(context);
            adapter = new ChangesDBAdapter(context);
            db.open();
            adapter.open();

            Log.e("Seen Dialog", "Id: "+did);

            if (MessagesController.getInstance(UserConfig.selectedAccount).dialogsUsersOnly.size() == 0) {
                MessagesController.getInstance(UserConfig.selectedAccount).sortDialogs(null);
            }


            if (db != null) {

                // The dialog id is narrowed to int; a user missing from the cache makes nuser
                // null, and the resulting exception is only logged.
                TLRPC.User nuser = MessagesController.getInstance(UserConfig.selectedAccount).getUser((int) did);
                User userdb = db.getItem(nuser.id);
                // The same one-time reset as in the scan runs before the decision below, whether
                // or not an alert follows.
                if (userdb.getIsonetime() == 1) {
                    db.updateIsSpecific(userdb.getUid(), 0);
                    db.updateIsOneTime(userdb.getUid(), 0); // to tell that user should not be monitored any more

                    db.updateStatusUp(userdb.getUid(), 0);
                    db.updateSeenUp(userdb.getUid(), 0);
                    db.updatePhoneUp(userdb.getUid(), 0);
                    db.updateUserNameUp(userdb.getUid(), 0);
                    db.updatePicUp(userdb.getUid(), 0);
                }

                if (nuser.username != null)
                    title = nuser.username;
                else if (nuser.first_name != null) {
                    title = nuser.first_name;
                }
                boolean allow = false;
                int specific = 0;
                if (userdb.getIsspecific() == 1)
                {
                    specific = 1;
                }

                msg = context.getResources().getString(R.string.typeSeenMessage);
                // Seen alerts go only to specific users with seenup set; there is no global
                // preference path.
                allow = (specific != 0 && userdb.getSeenup() == 1);
                allow = allow && (MessagesController.getMainSettings(0).getBoolean("everyTime", true) || LaunchActivity.isAppOpen);
                if (allow) {
                    Alert(title, msg, nuser.id, nuser);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (db != null)
                db.close();

            adapter.close();
        }


    }

    /**
     * Shows a notification for another user's change; userid is used both as the PendingIntent
     * request code and in the notification tag.
     */
    public void Alert(String topic,String message, int userid,TLRPC.User user) {

        // no notifications about the current user's own changes
        if (user.id != UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId() ) {
            Intent intent = new Intent(ApplicationLoader.applicationContext, LaunchActivity.class);
            // Math.random() makes every action string different, so getActivity creates a new
            // one-shot PendingIntent instead of matching an earlier one.
            intent.setAction("com.tmessages.openchat" + Math.random() + Integer.MAX_VALUE);
            intent.putExtra("userId",userid);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, userid, intent, PendingIntent.FLAG_ONE_SHOT);
            String name = UserObject.getUserName(user);
            if (name != null) {
                topic = name;
            }
            TLRPC.FileLocation photoPath = null;
            // A photo location with volume_id or local_id of zero is treated as no photo, and no
            // large icon is set.
            if (user.photo != null && user.photo.photo_small != null && user.photo.photo_small.volume_id != 0 && user.photo.photo_small.local_id != 0) {
                photoPath = user.photo.photo_small;
            }

            Resources res = context.getResources();
            systemNotificationManager = (NotificationManager) ApplicationLoader.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ApplicationLoader.applicationContext);
            builder.setCategory("msg");
            builder.setTicker(res.getString(R.string.SpecificContacts));
            builder.setContentTitle(topic);
            builder.setSmallIcon(R.drawable.notification);
            builder.setContentText(message);
            builder.setAutoCancel(true);
            builder.setColor(0xff2ca5e0);
            builder.setGroupSummary(false);
            builder.setContentIntent(pendingIntent);
            builder.setCategory(NotificationCompat.CATEGORY_EVENT);


            if (photoPath != null) {
                // Tries the in-memory 50_50 image first, and decodes the cached file only on a
                // miss.
                BitmapDrawable img = ImageLoader.getInstance().getImageFromMemory(photoPath, null, "50_50");
                if (img != null) {
                    builder.setLargeIcon(img.getBitmap());
                } else {
                    try {
                        File file = FileLoader.getPathToAttach(photoPath, true);
                        if (file.exists()) {
                            // Example: at density 2, dp(50) is 100, the scale is 1.6 and
                            // inSampleSize becomes 1; at density 1 the scale is 3.2 and the cast
                            // gives 3.
                            float scaleFactor = 160.0f / AndroidUtilities.dp(50);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            if (scaleFactor >= 1) {
                                options.inSampleSize = (int) scaleFactor;
                            } else {
                                options.inSampleSize = 1;
                            }
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            if (bitmap != null) {
                                builder.setLargeIcon(bitmap);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }

            if (user.phone != null && user.phone.length() > 0) {
                // Links the notification to the user's phone number as a tel: URI when one is
                // known.
                builder.addPerson("tel:+" + user.phone);
            }

            // On Android O and later the channel importance set below applies rather than this
            // priority.
            builder.setPriority(NotificationCompat.PRIORITY_LOW);

            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Asks for a per-user channel with no vibration pattern, no LED, no sound and high
                // importance.
                builder.setChannelId(validateChannelId(user.id,name,new long[0],0,null,NotificationManager.IMPORTANCE_HIGH));

            }
            // Tagged by user, so each user's latest alert stands beside the other users' alerts.
            systemNotificationManager.notify("user" + userid, UserConfig.selectedAccount + 1, builder.build());
        }
	
	
        }

    @TargetApi(Build.VERSION_CODES.O)
    private String validateChannelId(long did, String name, long[] vibrationPattern, int ledColor, Uri sound, int importance) {
        SharedPreferences preferences = AccountInstance.getInstance(UserConfig.selectedAccount).getNotificationsSettings();
        String key = "org.telegram.key" + did;
        // Both keys live in the selected account's notification settings: one holds the channel
        // id, the "_s" one holds the hash of its settings.
        String channelId = preferences.getString(key, null);
        String settingsHash = preferences.getString(key + "_s", null);

        StringBuilder currentSettings = new StringBuilder();
        for (int a = 0; a < vibrationPattern.length; a++)
        {
            currentSettings.append(vibrationPattern[a]);
        }
        currentSettings.append(ledColor);
        if (sound != null)
        {
            currentSettings.append(sound.toString());
        }
        currentSettings.append(importance);

        String hash = Utilities.MD5(currentSettings.toString());
        // When the settings changed, the old channel is deleted and a new one is made below.
        if (channelId != null && !settingsHash.equals(hash)) {
            systemNotificationManager.deleteNotificationChannel(channelId);
            channelId = null;
        }

        if (channelId == null) {
            // A random suffix gives a recreated channel a new id instead of reusing the deleted
            // one.
            channelId = UserConfig.selectedAccount + "channel" + did + "_" + Utilities.random.nextLong();
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
            if (ledColor != 0) {
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(ledColor);
            }
            // isEmptyVibration gives false for null or zero length, so the empty array from Alert
            // enables vibration, and no pattern is set because its length is 0.
            if (!isEmptyVibration(vibrationPattern)) {
                notificationChannel.enableVibration(true);
                if (vibrationPattern != null && vibrationPattern.length > 0) {
                    notificationChannel.setVibrationPattern(vibrationPattern);
                }
            } else {
                notificationChannel.enableVibration(false);
            }
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
            builder.setUsage(AudioAttributes.USAGE_NOTIFICATION);
            if (sound != null) {
                notificationChannel.setSound(sound, builder.build());
            } else {
                // The sound is cleared, but the audio attributes are still set on the channel.
                notificationChannel.setSound(null, builder.build());
            }
            systemNotificationManager.createNotificationChannel(notificationChannel);

            // Commits the id and hash at once, so the next call finds the channel and reuses it
            // while the hash matches.
            preferences.edit().putString(key, channelId).putString(key + "_s", hash).commit();
        }
        return channelId;
    }

    /**
     * Returns true only when the array has at least one entry and every entry is zero.
     */
    private boolean isEmptyVibration(long[] vibrationPattern)
    {
        if(vibrationPattern == null || vibrationPattern.length == 0) {
            return false;
        }

        for(int a = 0; a < vibrationPattern.length; a++)
        {
            if(vibrationPattern[a] != 0)
            {
                return false;
            }
        }

        return true;
    }
    }
