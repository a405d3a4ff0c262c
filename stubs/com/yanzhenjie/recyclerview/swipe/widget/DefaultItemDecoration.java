// Stand-in for com.yanzhenjie:recyclerview-swipe (not served here), written from its callers:
// gaps of the given width (between columns) and height (between rows) between the items, filled
// with the given colour; -1 means no gap in that direction. Items of the given view types get none.
package com.yanzhenjie.recyclerview.swipe.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerWidth;
    private final int mDividerHeight;
    private final int[] mExcludeViewTypes;
    private final Paint mPaint;

    public DefaultItemDecoration(int color, int dividerWidth, int dividerHeight, int... excludeViewTypes) {
        mDividerWidth = Math.max(dividerWidth, 0);
        mDividerHeight = Math.max(dividerHeight, 0);
        mExcludeViewTypes = excludeViewTypes;
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || isExcluded(parent.getAdapter().getItemViewType(position))) {
            return;
        }
        int last = state.getItemCount() - 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int spanCount = gridLayoutManager.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            int column = lookup.getSpanIndex(position, spanCount);
            int spanSize = lookup.getSpanSize(position);
            boolean lastRow = lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(last, spanCount);
            // Every column gives up the same share of the gaps, so the items stay equally wide.
            outRect.left = column * mDividerWidth / spanCount;
            outRect.right = mDividerWidth - (column + spanSize) * mDividerWidth / spanCount;
            outRect.bottom = lastRow ? 0 : mDividerHeight;
        } else {
            outRect.bottom = position == last ? 0 : mDividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int dx = Math.round(child.getTranslationX());
            int dy = Math.round(child.getTranslationY());
            int left = child.getLeft() - params.leftMargin + dx;
            int top = child.getTop() - params.topMargin + dy;
            int right = child.getRight() + params.rightMargin + dx;
            int bottom = child.getBottom() + params.bottomMargin + dy;
            c.drawRect(left - offsets.left, top - offsets.top, left, bottom + offsets.bottom, mPaint);
            c.drawRect(right, top - offsets.top, right + offsets.right, bottom + offsets.bottom, mPaint);
            c.drawRect(left, top - offsets.top, right, top, mPaint);
            c.drawRect(left, bottom, right, bottom + offsets.bottom, mPaint);
        }
    }

    private boolean isExcluded(int viewType) {
        for (int excludeViewType : mExcludeViewTypes) {
            if (excludeViewType == viewType) {
                return true;
            }
        }
        return false;
    }
}
