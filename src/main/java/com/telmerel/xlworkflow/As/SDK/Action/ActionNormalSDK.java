package com.telmerel.xlworkflow.As.SDK.Action;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import com.telmerel.xlworkflow.As.FlashUtils;
import com.telmerel.xlworkflow.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * The workflow's system actions: apps, ringer, torch, settings pages, brightness, volume, screen,
 * and the scan/pay pages of WeChat and Alipay.
 */
public class ActionNormalSDK {
    private static final ActionNormalSDK ourInstance = new ActionNormalSDK();
    private FlashUtils mFlashUtils;

    public static ActionNormalSDK getInstance() {
        return ourInstance;
    }

    private ActionNormalSDK() {
    }

    /**
     * Launches the app; with clear its old task is dropped, so it starts afresh.
     */
    public void openAPp(Context context, String packName, boolean clear) {
        // Null when the package is not installed or has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packName);
        if (intent == null) {
            ToastUtil.err("没有找到该应用");
            return;
        }
        // NEW_TASK is needed because the context may not be an activity, and CLEAR_TASK only works
        // together with it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (clear) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    public void noRingAndVibrateModel(Context context) {
        audio(context).setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    public void vibrateModel(Context context) {
        audio(context).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
    }

    public void ringAndVibrateModel(Context context) {
        audio(context).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    }

    public void openLight(Context context) {
        flash(context).open();
    }

    public void closeLight(Context context) {
        flash(context).close();
    }

    public void gotoSetingFLy(Context context) {
        start(context, new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
    }

    public void gotoSetingWifi(Context context) {
        start(context, new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public void gotoSettingAppList(Context context) {
        start(context, new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
    }

    public void gotoAsSetting(Context context) {
        start(context, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    public void gotoSettingMemory(Context context) {
        start(context, new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
    }

    public void gotoSettingDeveloper(Context context) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
    }

    public void gotoSystemSetting(Context context) {
        start(context, new Intent(Settings.ACTION_SETTINGS));
    }

    /**
     * The page where the user lets this app change system settings (brightness).
     */
    public void gotoSystemPermissionSetting(Context context) {
        // The package: URI opens this app's own entry.
        start(context, new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName())));
    }

    /**
     * Switches brightness to manual and sets it (0-255). Needs the write-settings permission.
     */
    public void saveBrightness(Context context, int value) {
        // Manual mode is set first, because in automatic mode the sensor would override the value
        // set next.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
    }

    /**
     * Sets the media volume, at most the stream's maximum.
     */
    public void controlVolume(Context context, int value) {
        AudioManager audioManager = audio(context);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Clamped to 0..max: with a max of 15, 20 sets 15 and -3 sets 0. Flags 0 means no volume
        // UI and no sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(value, max)), 0);
    }

    /**
     * Turns the screen on: a wake lock that wakes the device, released after 5 s.
     */
    @SuppressWarnings("deprecation")
    public void wakeUp(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP makes the lock turn the screen on rather than only keep it on.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "com.telmerel.xlworkflow:wakeUp");
        // The timeout releases the lock by itself, so no reference is kept.
        wakeLock.acquire(5000);
    }

    /**
     * WeChat's scanner, through its launcher's scan shortcut.
     */
    public void toolWxZxing(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startApp(context, intent, "您还没有安装微信");
    }

    public void openZfbZxing(Context context) {
        openZfb(context, "10000007");
    }

    public void toolZfbCode(Context context) {
        openZfb(context, "20000056");
    }

    public void openZfbShou(Context context) {
        openZfb(context, "20000123");
    }

    /**
     * Nothing in the app plays an alarm sound, so there is nothing to stop.
     */
    public void stopAlarmVioce() {
    }

    /**
     * Alipay's page with that id (scan, pay code, collect) through its public URI scheme.
     */
    private void openZfb(Context context, String saId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?saId=" + saId));
        startApp(context, intent, context.getString(R.string.not_zfb));
    }

    private void startApp(Context context, Intent intent, String missing) {
        try {
            // Only a missing target is caught; the toast names the missing app.
            start(context, intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.err(missing);
        }
    }

    /**
     * Every start gets NEW_TASK, so any context, including the application or a service, can be
     * used.
     */
    private void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private AudioManager audio(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private FlashUtils flash(Context context) {
        // Created once on the application context and reused, so open and close act on the same
        // FlashUtils.
        if (mFlashUtils == null) {
            mFlashUtils = new FlashUtils(context.getApplicationContext());
        }
        return mFlashUtils;
    }
}
