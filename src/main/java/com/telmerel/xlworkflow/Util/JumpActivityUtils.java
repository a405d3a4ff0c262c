/*
 * Starts the requested activity from the given one, using the flags NEW_TASK and REORDER_TO_FRONT,
 * and can then finish the caller.
 */
package com.telmerel.xlworkflow.Util;

import android.app.Activity;
import android.content.Intent;

public class JumpActivityUtils {
    public static void JumpToActivity(Activity activity, Class<?> cls, boolean finishCurrent, boolean isNewTask){
        Intent intent = new Intent(activity, cls);
        // REORDER_TO_FRONT brings an already running instance of cls to the front instead of
        // creating another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        if(finishCurrent){
            activity.finish();
        }
    }
}
