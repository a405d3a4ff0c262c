// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served here), written from
// its callers: a plain ad service that never has an ad, so every splash load fails with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;

public class TTAdNative {

    /**
     * Error code the stand-in reports: there is no ad to fill the slot.
     */
    private static final int CODE_NO_AD = -1;

    private final Handler mHandler;

    TTAdNative(Context context) {
        mHandler = new Handler(context.getMainLooper());
    }

    /**
     * Answers, on the main thread after the caller returns, that there is no ad.
     *
     * @param timeout milliseconds the load may take
     */
    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashLoadFail(new CSJAdError(CODE_NO_AD, "no ad"));
            }
        });
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd csjSplashAd);

        void onSplashLoadFail(CSJAdError csjAdError);

        void onSplashRenderSuccess(CSJSplashAd csjSplashAd);

        void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError);
    }
}
