// Stand-in for com.yanzhenjie:recyclerview-swipe (not served here), written from its callers:
// what a click on a swipe menu button reports (which side, which item, which button).
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuBridge {

    void closeMenu();

    int getDirection();

    int getAdapterPosition();

    int getPosition();
}
