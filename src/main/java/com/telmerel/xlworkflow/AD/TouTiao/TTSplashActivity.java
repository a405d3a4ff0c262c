/*
 * Shows a full-screen splash ad from the bytedance open ad SDK, then leaves for the host through
 * goToMainActivity, which reports to ADSDK's listener and finishes. onCreate builds the ad loader
 * and starts loadSplashAd. The load callback shows the ad in mSplashContainer, and the render
 * callback attaches SplashAdListener, an optional SplashDownloadListener and the click-eye data.
 * Load failure, render failure, ad close and a resume after onStop all end in goToMainActivity.
 * The click-eye support flag and splash data live in the SplashClickEyeManager singleton, which
 * loadSplashAd resets to unsupported before each load.
 */
package com.telmerel.xlworkflow.AD.TouTiao;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.telmerel.xlworkflow.AD.ADSDK;
import com.telmerel.xlworkflow.AD.MyApp;
import com.telmerel.xlworkflow.R;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public class TTSplashActivity extends Activity {

    private static final String TAG = "SplashActivity00";

    private FrameLayout mSplashSplashContainer;

    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;

    private TTAdNative mTTAdNative;
    /**
     * Holds the ad view: showSplashView renders into it, the click-eye animation and view use it,
     * and goToMainActivity empties it before finishing.
     */
    private FrameLayout mSplashContainer;
    //是否强制跳转到主页面
    private boolean mForceGoMain;
    //开屏点睛按钮的监听器
    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;
    //控制开屏点睛使用
    private SplashClickEyeManager mSplashClickEyeManager;
    //开屏广告对象
    private CSJSplashAd mSplashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 设置为全屏
         */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with the no-title request above, this runs before setContentView, because
        // Android window features cannot be requested once content has been set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_splash_tt);
        //step3:获取开屏广告容器
        mSplashContainer = findViewById(R.id.splash_container);
        //step4:创建开屏广告实例
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        //step5:开屏广告加载
        loadSplashAd();
    }

    /**
     * On the first resume mForceGoMain is still false, so the ad stays on screen; the flag only
     * turns true in onStop, so a resume after the activity was fully hidden, such as returning
     * from a page opened by an ad click, finishes it through goToMainActivity.
     */
    @Override
    protected void onResume() {
        //判断是否该跳转到主页面
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop runs only when the activity is no longer visible at all, so an overlay that
        // merely pauses it does not set this flag.
        mForceGoMain = true;
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //关闭开屏点睛支持
        SplashClickEyeManager.getInstance().setSupportSplashClickEye(false);
        //step5:设置参数，并加载
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // The express size is given in dp, as the screen width in dp and the screen height
        // converted from px, while the image size uses raw pixels, so both size hints describe the
        // full screen.
        float expressWidth = UIUtils.getScreenWidthDp(this);
        //统一全屏
        int width = UIUtils.getScreenWidthInPx(this);
        int height = UIUtils.getScreenHeight(this);
        float expressHeight2 = UIUtils.px2dip(this, height);
        // The ad slot ID comes from ADSDK using the application context rather than this activity.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADSDK.getT_SPLASH_ID(MyApp.getContext()))
                .setExpressViewAcceptedSize(expressWidth, expressHeight2)
                .setImageAcceptedSize(width, height)
                .build();
        // Created once per load and attached only after render success; it holds this activity
        // weakly, so a late SDK callback does not keep a finished activity in memory.
        CSJSplashAd.SplashAdListener splashAdListener = new SplashAdListener(this);
        // Load and render report separately: load success only stores and shows the ad, render
        // success wires the listeners, and either failure leaves for the host; the last argument
        // is the load timeout in milliseconds.
        mTTAdNative.loadSplashAd(adSlot,new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                Log.e(TAG, "CSJActivity-onSplashLoadSuccess");
                // A null ad is ignored: nothing is shown and this callback does not leave the
                // screen.
                if (csjSplashAd == null) {
                    return;
                }
                //获取开屏广告对象
                mSplashAd = csjSplashAd;
                // mSplashAd is assigned here and read again in onSplashRenderSuccess, so the
                // render callback depends on this load callback having run first.
                mSplashAd.showSplashView(mSplashContainer);


            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.e(TAG, "CSJActivity-onSplashLoadFail, errorCode: " + csjAdError.getCode()
                        + ", errorMsg: " + csjAdError.getMsg());
                // showToast only writes a debug log, so the failure message is not shown to the
                // user before goToMainActivity finishes the activity.
                showToast(csjAdError.getMsg());
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.e(TAG, "CSJActivity-onSplashRenderSuccess");

                //设置广告交互监听
                mSplashAd.setSplashAdListener(splashAdListener);
                //交互类型4为下载类广告
                if (csjSplashAd.getInteractionType() == 4) {
                    //如果是下载广告，可以设置下载回调
                    SplashDownloadListener downloadListener = new SplashDownloadListener();
                    // A new download listener is created for each rendered ad, so its once-only
                    // "downloading" log starts fresh with each ad.
                    mSplashAd.setDownloadListener(downloadListener);
                }
                //开屏广告点睛数据初始化
                initSplashClickEyeData(mSplashAd, csjSplashAd.getSplashView());



            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.e(TAG, "CSJActivity-onSplashRenderFail, errorCode: " + csjAdError.getCode()
                        + ", errorMsg: " + csjAdError.getMsg());
                showToast(csjAdError.getMsg());
                goToMainActivity();
            }
        }, AD_TIME_OUT);
    }

    /**
     * 开屏广告交互监听
     */
    public class SplashAdListener implements CSJSplashAd.SplashAdListener {

        public WeakReference<Activity> mContextRef;

        public SplashAdListener(Activity context) {
            mContextRef = new WeakReference<Activity>(context);
        }

        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            Log.d(TAG, "onAdShow");
            // The activity may already be collected; showToast(Context, String) then returns
            // without logging.
            Activity activity = mContextRef.get();
            showToast(activity, "开屏广告展示");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            Log.d(TAG, "onAdClicked");
            Activity activity = mContextRef.get();
            showToast(activity, "开屏广告点击");
        }


        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
            // Every close type, including values other than 1, 2 and 3, falls through to
            // goToMainActivity below.
            if (closeType == 1) {
                //点击跳过
                showToast(mContextRef.get(), "开屏广告点击跳过 ");

            } else if (closeType == 2) {
                //倒计时结束
                showToast(mContextRef.get(), "开屏广告点击倒计时结束");

            } else if (closeType == 3) {
                //用户点击跳转
                showToast(mContextRef.get(), "点击跳转");
            }

            goToMainActivity();
        }


    }

    /**
     * Logs only when a context is present and the text is non-empty; nothing is displayed on
     * screen.
     */
    private void showToast(Context context, String str){
        if(context == null || TextUtils.isEmpty(str)){
            return;
        }
        Log.d(TAG, "ADSDK00=" + str);
    }

    private void showToast(String str){
        Log.d(TAG, "ADSDK00=" + str);
    }


    /**
     * 开屏广告点睛的生命周期监听
     */
    public static class SplashClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        /**
         * A soft reference, so the listener handed to the SDK does not by itself keep the activity
         * in memory.
         */
        private SoftReference<Activity> mActivity;
        private CSJSplashAd mSplashAd;
        private ViewGroup mSplashContainer;
        private View mSplashView;

        public SplashClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup splashContainer,
                                      View splashView) {
            mActivity = new SoftReference<>(activity);
            mSplashAd = splashAd;
            mSplashContainer = splashContainer;
            mSplashView = splashView;
        }

        private void finishActivity() {
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().finish();
        }

        /**
         * Returns silently if the activity was collected, the ad is null or there is no container;
         * otherwise it animates the saved splash view into mSplashContainer and, when the
         * animation ends, shows the click-eye view there and clears the manager's stored ad data.
         */
        private void startSplashAnimationStart(CSJSplashAd splashAd) {
            if (mActivity.get() == null || splashAd == null || mSplashContainer == null) {
                return;
            }
            SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();
            splashClickEyeManager.startSplashClickEyeAnimation(mSplashView, mSplashContainer, new SplashClickEyeManager.AnimationCallBack() {
                @Override
                public void animationStart(int animationTime) {
                }

                @Override
                public void animationEnd() {
                    //动画结束后展示开屏点睛视图
                   splashAd.showSplashClickEyeView(mSplashContainer);
                    // Runs after showSplashClickEyeView, so the stored ad and views are not
                    // cleared before the click-eye view is shown.
                    SplashClickEyeManager.getInstance().clearCSJSplashStaticData();
                }
            });
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            Log.d("TTSplashActivity","onSplashClickEyeCanShow "); //开屏点睛准备完毕
            // Support is turned on only once the SDK reports the click-eye view ready, undoing the
            // reset made in loadSplashAd.
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(true);
            startSplashAnimationStart(splashAd);

        }

        @Override
        public void onSplashClickEyeClick() {
            Log.d("TTSplashActivity","onSplashClickEyeClick 点睛点击");  //用户点击开屏点睛或者小窗
        }

        @Override
        public void onSplashClickEyeClose() { //广告关闭
            Log.d("TTSplashActivity","onSplashClickEyeClose");
            SplashClickEyeManager.getInstance().isSupportSplashClickEye();
            // The manager's stored data is also cleared on close, so it is released whether the
            // animation path or the close path ends the ad.
            SplashClickEyeManager.getInstance().clearCSJSplashStaticData();
        }


    }

    /**
     * 设置App下载监听器
     *
     */
    public static class SplashDownloadListener implements TTAppDownloadListener {
        /**
         * Per-instance flag that limits the "downloading" log to the first progress callback;
         * later progress updates log nothing.
         */
        private boolean hasShow = false;

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!hasShow) {
                Log.d(TAG, "下载中...");
                hasShow = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载暂停...");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载失败...");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d(TAG, "下载完成...");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d(TAG, "安装完成...");
        }

        @Override
        public void onIdle() {

        }
    }

    /**
     * 开屏广告点睛初始化数据
     */
    private void initSplashClickEyeData(CSJSplashAd splashAd,View splashView){
        // Without the ad or its splash view there is nothing to animate, so no click-eye listener
        // is registered.
        if (splashAd == null || splashView == null) {
            return;
        }
        //传递参数，用于开屏广告点睛时，准备素材使用
        mSplashClickEyeListener = new SplashClickEyeListener(this, splashAd,mSplashContainer, splashView);
        splashAd.setSplashClickEyeListener(mSplashClickEyeListener);
        //初始化开屏点睛数据
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        // The window's decor view is stored along with the ad and splash view; this data is
        // cleared again by the click-eye listener when the animation ends or the click-eye view
        // closes.
        mSplashClickEyeManager.setCSJSplashInfo(splashAd,splashView,getWindow().getDecorView());

    }

    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        // The listener receives true with an empty message on every path, including load and
        // render failures, so callers learn only that the splash has finished.
        if(ADSDK.mOnADResultListener != null){
            ADSDK.mOnADResultListener.result(true, "");
        }
        if (mSplashContainer != null) {
            // The ad view is detached from the container before finish so it no longer hangs on
            // this activity's views.
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * 防止用户返回键退出APP
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the default back handling, which would
        // finish the activity, so the user cannot leave the splash this way.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
