// Stand-in for the maker's library com.youyi.yyscreencutlibrary (YYScreenCutSDK), screen capture,
// which needs a device: each cut calls back at once with an empty ARGB_8888 bitmap of the screen's
// size (from the display metrics).
package com.youyi.yyscreencutlibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class YYScreenCutSDK {
    private static final YYScreenCutSDK ourInstance = new YYScreenCutSDK();

    public interface OnCutListener {
        void result(boolean isSuccess, Bitmap bitmap);
    }

    public static YYScreenCutSDK getInstance() {
        return ourInstance;
    }

    public void cutFull(Context context, OnCutListener listener) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        listener.result(true, Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888));
    }

    public void cutByData(Context context, Rect rect, OnCutListener listener) {
        cutFull(context, listener);
    }

    public void cutRect(Context context, Rect rect, OnCutListener listener) {
        cutFull(context, listener);
    }
}
