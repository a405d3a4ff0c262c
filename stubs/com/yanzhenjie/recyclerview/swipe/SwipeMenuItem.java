// Stand-in for com.yanzhenjie:recyclerview-swipe (not served here), written from its callers:
// one button of a swipe menu (text, colours, size).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

public class SwipeMenuItem {

    private final Context mContext;
    private String mText;
    private int mTextColor;
    private int mBackgroundColor;
    private int mWidth;
    private int mHeight;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setText(int resId) {
        mText = mContext.getString(resId);
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }
}
