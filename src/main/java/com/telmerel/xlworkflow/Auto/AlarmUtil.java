package com.telmerel.xlworkflow.Auto;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.Bean.SQL.AutoBean;
import com.telmerel.xlworkflow.Bean.SQL.AutoBeanSqlUtil;
import com.telmerel.xlworkflow.Bean.TimerBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The time trigger: one alarm, armed for the next time of the enabled time-triggered workflows
 * (each runs every day at its TimerBean's hour:minute).
 */
public class AlarmUtil {
    /**
     * Carries the time the alarm was armed for. The receiver matches workflows against that time
     * instead of the clock, so a late delivery still finds them.
     */
    private static final String EXTRA_TIME = "alarmTime";

    /**
     * Arms the alarm for the next due time, or disarms it when no workflow has one.
     */
    public static void startTimerAlarm() {
        Context context = MyApp.getContext();
        // Long.MAX_VALUE means that no workflow gave a time.
        long next = Long.MAX_VALUE;
        long now = System.currentTimeMillis();
        for (AutoBean bean : timeAutos()) {
            next = Math.min(next, nextTime(bean.getExecuteDetailBean().getTimerBean(), now));
        }
        if (next == Long.MAX_VALUE) {
            cancelTimer();
            return;
        }
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra(EXTRA_TIME, next);
        // Request code 0 and the same component as in cancelTimer. PendingIntent matching ignores
        // extras, so only one alarm exists, and FLAG_UPDATE_CURRENT puts the new time in it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Uses the exact alarm, which also fires while the device is idle, from M onward; from S
        // it needs the exact-alarm permission. Otherwise set() may deliver late.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms())) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, next, pendingIntent);
        }
    }

    public static void cancelTimer() {
        Context context = MyApp.getContext();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
    }

    /**
     * The enabled workflows with a time trigger.
     */
    private static List<AutoBean> timeAutos() {
        List<AutoBean> list = new ArrayList<>();
        for (AutoBean bean : AutoBeanSqlUtil.getInstance().searchAllTime(ExecuteEnum.time)) {
            // Disabled workflows and workflows without a TimerBean are skipped, so nextTime never
            // gets a null timer.
            if (bean.getIsEnable() && bean.getExecuteDetailBean() != null && bean.getExecuteDetailBean().getTimerBean() != null) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * The first hour:minute of the timer after now: today, or else tomorrow.
     */
    private static long nextTime(TimerBean timerBean, long now) {
        // Uses the device's current time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, timerBean.getHour());
        calendar.set(Calendar.MINUTE, timerBean.getMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Seconds are zeroed, so a time equal to or before now moves to tomorrow. For example, at
        // 08:05:30 a timer of 08:05 gives 08:05 tomorrow.
        if (calendar.getTimeInMillis() <= now) {
            // DAY_OF_YEAR also rolls over the end of the month and year.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Runs each workflow due at the alarm's time through MyApp's "ExecuteAuto" broadcast, then arms
     * the next time.
     */
    public static class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The app may have been started by this alarm alone: init sets up the database and
            // the receiver of "ExecuteAuto".
            if (!MyApp.mIsInit) {
                MyApp.getInstance().init();
            }
            Calendar due = Calendar.getInstance();
            due.setTimeInMillis(intent.getLongExtra(EXTRA_TIME, System.currentTimeMillis()));
            for (AutoBean bean : timeAutos()) {
                TimerBean timerBean = bean.getExecuteDetailBean().getTimerBean();
                // Every workflow sharing that hour:minute runs from the same alarm.
                if (timerBean.getHour() == due.get(Calendar.HOUR_OF_DAY) && timerBean.getMinute() == due.get(Calendar.MINUTE)) {
                    Intent execute = new Intent("ExecuteAuto");
                    // Restricted to this app's package, so only this app receives it.
                    execute.setPackage(context.getPackageName());
                    execute.putExtra("autoID", bean.getAutoID());
                    context.sendBroadcast(execute);
                }
            }
            // The alarm fires once, so it is armed again after each delivery.
            startTimerAlarm();
        }
    }
}
