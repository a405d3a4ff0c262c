// Stand-in for com.yanzhenjie:recyclerview-swipe (not served here), written from its callers:
// the buttons on one side of an item's swipe menu. No swipe menu is ever drawn, so it keeps nothing.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenu {

    /**
     * Drops the item, unlike the library, whose menu keeps it to draw.
     */
    public void addMenuItem(SwipeMenuItem item) {
    }
}
