package com.telmerel.xlworkflow.AD;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telmerel.xlworkflow.AD.TouTiao.TTAdManagerHolder;
import com.telmerel.xlworkflow.AD.TouTiao.TTSplashActivity;

/**广告*/
public class ADSDK {

    /**
     * Base address of the privacy and service pages. A placeholder: the product's real address is
     * not known (see README).
     */
    public static final String HOST = "https://www.example.com";

    /**当前版本，交给YYHttpSDK检查更新*/
    public static String nowCheckVersion = "1.0";

    /**
     * When set, the callers skip the ad and go on directly.
     */
    public static boolean mIsGDT = false;

    /**
     * Called by TTSplashActivity when the splash closes.
     */
    public static OnADResultListener mOnADResultListener;

    /**开屏广告位ID (placeholder)*/
    private static final String T_SPLASH_ID = "000000000";

    /**
     * Built eagerly, so getInstance always returns this one object.
     */
    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    /**
     * Starts the ad SDK through TTAdManagerHolder with the given context.
     */
    public void init(Context context) {
        TTAdManagerHolder.init(context);
    }

    public static String getT_SPLASH_ID(Context context) {
        return T_SPLASH_ID;
    }

    /**
     * Opens the splash ad; once it closes, onADFinishListener is called back one time.
     *
     * @param flag passed as false by every caller; it changes nothing here
     */
    public void showAD(Context context, boolean flag, final OnADFinishListener onADFinishListener) {
        // Replaces any earlier listener, so only the latest showAD call is called back.
        mOnADResultListener = new OnADResultListener() {
            @Override
            public void result(boolean isSucc, String msg) {
                // Dropped before calling back, so a second close of the same splash reports nothing.
                mOnADResultListener = null;
                onADFinishListener.result(isSucc);
            }
        };
        Intent intent = new Intent(context, TTSplashActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application or
        // a service, needs a new task, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface OnADFinishListener {
        void result(boolean isSucc);
    }

    public interface OnADResultListener {
        void result(boolean isSucc, String msg);
    }
}
