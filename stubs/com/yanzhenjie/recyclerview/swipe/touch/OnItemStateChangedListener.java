// Stand-in for com.yanzhenjie:recyclerview-swipe (not served here), written from its callers:
// told when a drag or swipe of an item starts and when it ends.
package com.yanzhenjie.recyclerview.swipe.touch;

import android.support.v7.widget.RecyclerView;

public interface OnItemStateChangedListener {

    /**
     * @param actionState one of ItemTouchHelper's ACTION_STATE_ values; for ACTION_STATE_IDLE the
     *                    holder is the one whose drag or swipe just ended.
     */
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
