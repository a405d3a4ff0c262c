/*
 * Reports whether the running app is built debuggable, judged from its ApplicationInfo flags.
 */
package com.telmerel.xlworkflow.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtli {
    public static boolean isDebugVersion(Context context) {
        try {
            // Tests the FLAG_DEBUGGABLE bit; any exception falls through to false.
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
