/*
 * Keeps a repeating wake-up alarm that sends a "check all" broadcast back to this receiver. Each
 * broadcast runs an UpdateData task and then calls scheduleAlarmServiceIfNeed. That method calls
 * start() to re-arm the alarm only when no alarm exists or when the interval saved under
 * "alarm_timer" in the global main settings no longer fits the current network state.
 */
package org.telegram.dark.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.telegram.dark.Ui.Activity.ContactUpdates.UpdateData;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;

public class AlarmService extends BroadcastReceiver {

    /**
     * Online interval of 1800000 ms, which is 30 minutes; the offline interval of 300000 ms is 5
     * minutes.
     */
    private final static long ALARM_TIMER = 1800000;

    public static void scheduleAlarmServiceIfNeed(Context context) {
        Intent alarmIntent = new Intent(context, AlarmService.class);
        alarmIntent.setAction("check all");
        // FLAG_NO_CREATE yields null when no matching intent exists; start() runs then, or when
        // the network state now asks for another interval than the one start() stored. Request
        // code 2002 and action must match start().
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 2002, alarmIntent, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent == null || MessagesController.getGlobalMainSettings().getLong("alarm_timer", 0) != (ApplicationLoader.isNetworkOnline() ? ALARM_TIMER : 300000)) new AlarmService().start(context);
    }

    public void start(Context context) {
        Intent alarmIntent = new Intent(context, AlarmService.class);
        alarmIntent.setAction("check all");
        // Retry more often while offline
        long timerAlarm = (ApplicationLoader.isNetworkOnline()) ? ALARM_TIMER : 300000;
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).
                setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), timerAlarm, PendingIntent.getBroadcast(context, 2002, alarmIntent, 0));
        // Saving the chosen interval lets scheduleAlarmServiceIfNeed see when the network state
        // has changed since the last start().
        MessagesController.getGlobalMainSettings().edit().putLong("alarm_timer", timerAlarm).commit();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equalsIgnoreCase("check all")) {
            // Application setup is requested before the update task, because the alarm may wake a
            // process that has not otherwise started.
            ApplicationLoader.postInitApplication();
            new UpdateData(ApplicationLoader.applicationContext).execute();
            // Rechecking after every run switches the interval once connectivity changes, for
            // example from 5 to 30 minutes when back online.
            scheduleAlarmServiceIfNeed(context);
        }
    }

}
