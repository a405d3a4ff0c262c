// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served here), written from
// its callers: a plain ad service that never has an ad, so every splash load fails with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
