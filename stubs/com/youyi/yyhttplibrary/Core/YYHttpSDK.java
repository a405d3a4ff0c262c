// Stand-in for the maker's library com.youyi.yyhttplibrary (YYHttpSDK), the client of the maker's
// server: init does nothing; nothing goes over the network.
package com.youyi.yyhttplibrary.Core;

import android.content.Context;

public class YYHttpSDK {
    private static final YYHttpSDK ourInstance = new YYHttpSDK();

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    public void init(Context context, String version, String imei) {
    }
}
