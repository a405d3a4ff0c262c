/*
 * Process-wide static state: pause and running flags, run counters that both start at 1, and a
 * shared key listener.
 */
package com.telmerel.xlworkflow.As.SDK;

import com.telmerel.xlworkflow.As.SDK.Interface.OnAsKeyListener;

public class SDK {
    public static boolean pause = false;
    public static boolean isRunning = false;
    /**
     * 当前流程执行次数
     */
    public static int nowNum = 1;
    /**
     * 流程执行总次数
     */
    public static int allNum = 1;
    public static OnAsKeyListener mOnAsKeyListener;

    public static final String AdminID = "000000000000000";

}
