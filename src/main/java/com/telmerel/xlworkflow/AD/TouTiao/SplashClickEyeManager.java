package com.telmerel.xlworkflow.AD.TouTiao;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**开屏点睛：开屏广告缩小成屏幕右下角的小窗*/
public class SplashClickEyeManager {

    private static final int ANIMATION_TIME = 300;
    /**小窗宽度占原来的比例*/
    private static final float SCALE = 1 / 3f;
    private static final int MARGIN_DP = 16;

    private static final SplashClickEyeManager ourInstance = new SplashClickEyeManager();

    private boolean mSupportSplashClickEye;
    private CSJSplashAd mCSJSplashAd;
    private View mSplashView;
    private View mDecorView;

    public static SplashClickEyeManager getInstance() {
        return ourInstance;
    }

    private SplashClickEyeManager() {
    }

    public void setSupportSplashClickEye(boolean isSupport) {
        mSupportSplashClickEye = isSupport;
    }

    public boolean isSupportSplashClickEye() {
        return mSupportSplashClickEye;
    }

    public void setCSJSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        mCSJSplashAd = splashAd;
        mSplashView = splashView;
        mDecorView = decorView;
    }

    /**
     * Shrinks splashView to a third of its size and moves it to the bottom right corner of the
     * window given to setCSJSplashInfo, reporting the start (with its length in ms) and the end.
     */
    public void startSplashClickEyeAnimation(View splashView, ViewGroup splashContainer, final AnimationCallBack animationCallBack) {
        // Margin in pixels: 16 dp at density 3 is 48 px.
        int margin = Math.round(MARGIN_DP * splashContainer.getResources().getDisplayMetrics().density);
        int[] viewLocation = new int[2];
        int[] decorLocation = new int[2];
        // Scaling about the top left corner keeps that corner where the translation puts it. With
        // the default centre pivot the shrunk view would land away from the corner.
        splashView.setPivotX(0);
        splashView.setPivotY(0);
        splashView.getLocationOnScreen(viewLocation);
        // mDecorView is null until setCSJSplashInfo and again after clearCSJSplashStaticData, so
        // call this only in between.
        mDecorView.getLocationOnScreen(decorLocation);
        // Target top left is the window's right edge minus the margin minus the shrunk width. For
        // a 1080 px window at screen x 0, a margin of 48 and a view 1080 wide: 1080 - 48 - 360 =
        // 672.
        float toX = decorLocation[0] + mDecorView.getWidth() - margin - splashView.getWidth() * SCALE;
        float toY = decorLocation[1] + mDecorView.getHeight() - margin - splashView.getHeight() * SCALE;
        // The current translation is added because getLocationOnScreen already includes it, while
        // the animation sets an absolute translation.
        splashView.animate()
                .scaleX(SCALE)
                .scaleY(SCALE)
                .translationX(splashView.getTranslationX() + toX - viewLocation[0])
                .translationY(splashView.getTranslationY() + toY - viewLocation[1])
                .setDuration(ANIMATION_TIME)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animationCallBack.animationStart(ANIMATION_TIME);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animationCallBack.animationEnd();
                    }
                })
                .start();
    }

    public void clearCSJSplashStaticData() {
        mCSJSplashAd = null;
        mSplashView = null;
        mDecorView = null;
    }

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }
}
