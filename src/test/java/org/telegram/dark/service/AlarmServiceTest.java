/*
 * Robolectric tests of AlarmService and UpdateData against host state that each test fills, using
 * the user and dialog helpers and the self user from the base class. checkAll() sends the alarm's
 * broadcast and idles the main looper, and the AsyncTask executor override in setUp makes
 * UpdateData's work finish before it returns. Results are read from UserDBAdapter, from the
 * ChangesDBAdapter table opened directly, from the shadowed AlarmManager and from the
 * notifications posted to NotificationManager. In most tests, a first checkAll only records a
 * baseline, and later passes report changes against it.
 */
package org.telegram.dark.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.strong.co.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.telegram.dark.Helper.UserDBAdapter;
import org.telegram.dark.HostTestBase;
import org.telegram.dark.Ui.Activity.ContactUpdates.UpdateData;
import org.telegram.dark.adapter.ChangesDBAdapter;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

public class AlarmServiceTest extends HostTestBase {

    private Application app;
    private NotificationManager notifications;
    /**
     * Opened and closed around each use, which the test code always does in pairs.
     */
    private UserDBAdapter db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = app.getSystemService(NotificationManager.class);
        db = new UserDBAdapter(app);
        // UpdateData runs at once on the calling thread
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** One "check all" broadcast, as the alarm sends it. */
    private void checkAll() {
        new AlarmService().onReceive(app, new Intent("check all"));
        // Idling runs whatever the receiver posted to the main thread, so notifications and
        // database writes are in place before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> posted() {
        return shadowOf(notifications).getAllNotifications();
    }

    /**
     * Sets uid's specific, status-up and seen-up columns to 1, and its one-time column to 1 or 0.
     */
    private void flags(int uid, boolean oneTime) {
        db.open();
        db.updateIsSpecific(uid, 1);
        db.updateStatusUp(uid, 1);
        db.updateSeenUp(uid, 1);
        db.updateIsOneTime(uid, oneTime ? 1 : 0);
        db.close();
    }

    @Test
    public void schedulesOneRepeatingAlarm() {
        AlarmService.scheduleAlarmServiceIfNeed(app);
        // Scheduling twice still leaves one alarm. When online, its interval is 1800000 ms, which
        // is 30 minutes.
        AlarmService.scheduleAlarmServiceIfNeed(app);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(1800000, alarms.peekNextScheduledAlarm().getIntervalMs());

        NetworkInfo online = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // With no active network, start() replaces the alarm with a 300000 ms (5-minute) one
        // rather than adding a second.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        new AlarmService().start(app);
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(300000, alarms.peekNextScheduledAlarm().getIntervalMs());

        // Back online, the next alarm switches to the online interval
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online);
        checkAll();
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(1800000, alarms.peekNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void usernameChangeIsStoredLoggedAndNotified() {
        // Ann is uid 2, and the contact list holds only the account's own id. The first pass
        // stores both users and posts nothing.
        TLRPC.User friend = user(2, "Ann", false);
        friend.last_name = "Lee";
        dialog(2);
        TLRPC.TL_contact contact = new TLRPC.TL_contact();
        contact.user_id = self.id;
        ContactsController.getInstance(0).usersSectionsDict.put("S", new ArrayList<>(Arrays.asList(contact)));

        checkAll();
        db.open();
        assertTrue(db.Exists(1) && db.Exists(2));
        db.close();
        assertEquals(0, posted().size());

        // Once the changesUserName setting is on, the account's own username change is logged but
        // not notified.
        MessagesController.getGlobalMainSettings().edit().putBoolean("changesUserName", true).commit();
        self.username = "me_new";
        checkAll();
        assertEquals(0, posted().size());

        friend.username = "ann_new";
        checkAll();
        db.open();
        assertEquals("ann_new", db.getItem(2).getUsername());
        db.close();
        // Opened read-only, outside the adapter, so the rows are read as stored. The two expected
        // rows share type 3: one for uid 1 and one for Ann.
        SQLiteDatabase changes = SQLiteDatabase.openDatabase(app.getDatabasePath(ChangesDBAdapter.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = changes.rawQuery("select uid, type from " + ChangesDBAdapter.TABLE + " order by _id", null);
        List<String> rows = new ArrayList<>();
        while (c.moveToNext()) {
            rows.add(c.getInt(0) + ":" + c.getInt(1));
        }
        c.close();
        changes.close();
        assertEquals(Arrays.asList("1:3", "2:3"), rows);
        assertEquals(1, posted().size());
        // The title is first and last name joined by a space, and the text is the username-change
        // string.
        assertEquals("Ann Lee", posted().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.typeChangeusername), posted().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void specificUserOnlineAlertsOnceWithinFiveMinutes() {
        TLRPC.User ann = user(2, "Ann", false);
        ann.status = new TLRPC.TL_userStatusOnline();
        dialog(2);
        // This pass stores Ann as online. flags() comes after it, so her row exists before it is
        // updated.
        checkAll();
        flags(2, false);

        // A status unchanged since the last pass is no event
        checkAll();
        assertEquals(0, posted().size());
        ann.status = new TLRPC.TL_userStatusOffline();
        checkAll();
        assertEquals(0, posted().size());
        ann.status = new TLRPC.TL_userStatusOnline();
        checkAll();
        assertEquals(1, posted().size());
        assertEquals(app.getString(R.string.typeisOnline), posted().get(0).extras.getString(Notification.EXTRA_TEXT));
        // Clearing lets the next assertion count only new posts. A second offline-to-online flip
        // with no clock change posts nothing.
        notifications.cancelAll();
        ann.status = new TLRPC.TL_userStatusOffline();
        checkAll();
        ann.status = new TLRPC.TL_userStatusOnline();
        checkAll();
        assertEquals(0, posted().size());
    }

    @Test
    public void seenMessageAlertsForASpecificUserOnlyOnceWhenOneTime() {
        user(2, "Ann", false);
        dialog(2);
        checkAll();
        flags(2, true);

        // Called directly rather than through the alarm. With one-time set, the first call alerts
        // and the second call posts nothing.
        new UpdateData(app).checkSeenMessage(2);
        assertEquals(1, posted().size());
        assertEquals(app.getString(R.string.typeSeenMessage), posted().get(0).extras.getString(Notification.EXTRA_TEXT));
        notifications.cancelAll();
        new UpdateData(app).checkSeenMessage(2);
        assertEquals(0, posted().size());
    }
}
