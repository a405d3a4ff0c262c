// Stand-in for com.yanzhenjie:recyclerview-swipe (not served here), written from its callers:
// told when a swipe menu button is clicked.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {

    void onItemClick(SwipeMenuBridge menuBridge);
}
