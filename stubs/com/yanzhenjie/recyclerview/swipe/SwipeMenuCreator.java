// Stand-in for com.yanzhenjie:recyclerview-swipe (not served here), written from its callers:
// fills the left and right swipe menus of the item at a position.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
