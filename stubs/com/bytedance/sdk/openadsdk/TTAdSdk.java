// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served here), written from
// its callers: a plain ad service that never has an ad, so every splash load fails with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager mAdManager = new TTAdManager();

    /**
     * The stand-in has no account or network to set up.
     */
    public static void init(Context context) {
    }

    public static TTAdManager getAdManager() {
        return mAdManager;
    }
}
