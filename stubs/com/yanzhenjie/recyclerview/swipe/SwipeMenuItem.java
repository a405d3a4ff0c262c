// Stand-in for com.yanzhenjie:recyclerview-swipe (not served here), written from its callers:
// one button of a swipe menu (text, colours, size). No swipe menu is ever drawn, so it keeps nothing.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

public class SwipeMenuItem {

    /**
     * Every setter here ignores its value; the library's items keep them to draw the button.
     */
    public SwipeMenuItem(Context context) {
    }

    public void setText(int resId) {
    }

    public void setTextColor(int color) {
    }

    public void setBackgroundColor(int color) {
    }

    public void setWidth(int width) {
    }

    public void setHeight(int height) {
    }
}
