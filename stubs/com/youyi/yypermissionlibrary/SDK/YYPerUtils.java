// Stand-in for the maker's library com.youyi.yypermissionlibrary (YYPerUtils): asks Android whether
// the overlay, background pop-up, storage and system-settings permissions are granted, opens
// Android's overlay settings page and makes Android's own storage permission request.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class YYPerUtils {
    private static Context mContext;

    public static void initContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public static boolean hasOp() {
        return Settings.canDrawOverlays(mContext);
    }

    // "Background pop-up" is a vendor permission (e.g. MIUI) with no public API. On stock Android an
    // app may start activities from the background when it holds the overlay permission, so that
    // is the check made here.
    public static boolean hasBgOp() {
        return Settings.canDrawOverlays(mContext);
    }

    public static boolean hasSD() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasSystemSetting() {
        return Settings.System.canWrite(mContext);
    }

    public static void openOp() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + mContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    // Granted: calls back true at once. Otherwise asks Android for the storage permission; the
    // answer goes to the activity's onRequestPermissionsResult, which this stand-in can't see, so it
    // calls back false with the tip right away (the user taps again once it is granted).
    public static void sdThree(Activity activity, String tip, OnPerListener listener) {
        if (mContext == null) {
            initContext(activity);
        }
        if (hasSD()) {
            listener.result(true, "");
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        listener.result(false, tip);
    }
}
