// Stand-in for the maker's library com.youyi.yyhttplibrary (YYHttpSDK), the client of the maker's
// server: init only keeps the app context, version and device id; nothing goes over the network.
package com.youyi.yyhttplibrary.Core;

import android.content.Context;

public class YYHttpSDK {
    private static final YYHttpSDK sInstance = new YYHttpSDK();
    private Context mContext;
    private String mVersion;
    private String mImei;

    public static YYHttpSDK getInstance() {
        return sInstance;
    }

    public void init(Context context, String version, String imei) {
        mContext = context;
        mVersion = version;
        mImei = imei;
    }
}
