// Stand-in for com.yanzhenjie:recyclerview-swipe (not served here), written from its callers:
// told when a dragged item moves over another one, or is swiped away.
package com.yanzhenjie.recyclerview.swipe.touch;

import android.support.v7.widget.RecyclerView;

public interface OnItemMoveListener {

    /**
     * @return true when the listener moved the item, so the drag goes on from the new place.
     */
    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    void onItemDismiss(RecyclerView.ViewHolder srcHolder);
}
