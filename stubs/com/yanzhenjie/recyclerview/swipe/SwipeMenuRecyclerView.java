// Stand-in for com.yanzhenjie:recyclerview-swipe (not served here), written from its callers:
// a RecyclerView whose items are dragged (long press when enabled, or startDrag) through the support
// library's ItemTouchHelper, reporting to OnItemMoveListener and OnItemStateChangedListener as
// ItemTouchHelper reports them (the end of a drag, idle, comes without a holder). Items
// are not swiped (the only caller turns swiping off), and no swipe menu is drawn: no caller hands a
// SwipeMenuCreator to it.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

public class SwipeMenuRecyclerView extends RecyclerView {

    private boolean mLongPressDragEnabled;
    private OnItemMoveListener mOnItemMoveListener;
    private OnItemStateChangedListener mOnItemStateChangedListener;
    private final ItemTouchHelper mItemTouchHelper;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                }
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
                return mOnItemMoveListener != null && mOnItemMoveListener.onItemMove(viewHolder, target);
            }

            // The library hands a swiped item to onItemDismiss; nothing here calls it.
            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return mLongPressDragEnabled;
            }

            @Override
            public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (mOnItemStateChangedListener != null) {
                    mOnItemStateChangedListener.onSelectedChanged(viewHolder, actionState);
                }
            }
        });
        mItemTouchHelper.attachToRecyclerView(this);
    }

    public void setLongPressDragEnabled(boolean enabled) {
        mLongPressDragEnabled = enabled;
    }

    /**
     * Ignored: items are never swiped here, unlike the library, where true lets them be.
     */
    public void setItemViewSwipeEnabled(boolean enabled) {
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        mOnItemMoveListener = listener;
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
        mOnItemStateChangedListener = listener;
    }

    /**
     * Ignored: no swipe menu is drawn here, so the listener is never called.
     */
    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
    }

    public void startDrag(ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }
}
