// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served here), written from
// its callers: a plain ad service that never has an ad, so every splash load fails with "no ad".
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded splash ad. The stand-in never loads one, so nothing implements this.
 */
public interface CSJSplashAd {

    void showSplashView(ViewGroup container);

    View getSplashView();

    int getInteractionType();

    void setSplashAdListener(SplashAdListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void setSplashClickEyeListener(SplashClickEyeListener listener);

    void showSplashClickEyeView(ViewGroup container);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd csjSplashAd);

        void onSplashAdClick(CSJSplashAd csjSplashAd);

        void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType);
    }

    interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd splashAd);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
