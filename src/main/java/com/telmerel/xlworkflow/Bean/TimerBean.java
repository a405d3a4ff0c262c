/*
 * Daily time of a time trigger, kept as an hour and a minute; AlarmUtil reads both to find the
 * next run.
 */
package com.telmerel.xlworkflow.Bean;

import java.util.Locale;

/**定时触发器：每天 hour:minute 执行*/
public class TimerBean {
    private int hour;
    private int minute;

    public TimerBean(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }


    public int getMinute() {
        return minute;
    }


    /**
     * The text shown for the trigger, e.g. "08:05".
     */
    public String getTime() {
        // Locale.US keeps ASCII digits in any device locale.
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
