/*
 * Wraps Log.d so messages are written only when DebugUtli.isDebugVersion reports true for the app
 * context.
 */
package com.telmerel.xlworkflow.Util;

import android.util.Log;

import com.telmerel.xlworkflow.AD.MyApp;

public final class LogUtil {
	public static void d(String tag, String msg) {
		if (DebugUtli.isDebugVersion(MyApp.getContext())) {
			Log.d(tag, msg);
		}
	}

}
