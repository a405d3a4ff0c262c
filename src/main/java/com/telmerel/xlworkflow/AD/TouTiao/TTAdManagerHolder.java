package com.telmerel.xlworkflow.AD.TouTiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**广告SDK的管理类*/
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Both methods forward straight to TTAdSdk and keep no state here.
     */
    public static void init(Context context) {
        TTAdSdk.init(context);
    }
}
