package com.telmerel.xlworkflow.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    private static long lastIDTime;

    /**
     * A new id from the current time, e.g. "20240102030405678". Two calls in the same millisecond
     * take the next millisecond, so ids never repeat within a run. Also used as a file name.
     */
    public static synchronized String createID() {
        long time = System.currentTimeMillis();
        if (time <= lastIDTime) {
            // In a burst, ids run ahead of the clock by one millisecond each until it catches up.
            time = lastIDTime + 1;
        }
        lastIDTime = time;
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date(time));
    }

    //当前时间
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    //以时间命名的编号，如备份文件名
    public static String getPayID() {
        // Second resolution: two calls in the same second return the same text.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
