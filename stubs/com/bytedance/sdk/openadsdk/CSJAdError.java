// Stand-in for the ad SDK com.bytedance.sdk.openadsdk (not served here), written from
// its callers: a plain ad service that never has an ad, so every splash load fails with "no ad".
package com.bytedance.sdk.openadsdk;

public class CSJAdError {

    private final int mCode;
    private final String mMsg;

    public CSJAdError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }
}
