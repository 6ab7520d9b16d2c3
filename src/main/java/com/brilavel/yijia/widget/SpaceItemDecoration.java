/*
 * Item decoration that gives each grid cell left and right offsets based on its column, so every
 * column gives up the same width and the outer edges get none, plus a fixed gap below each cell.
 * The column comes from the span index of a grid or staggered grid layout, or otherwise from the
 * adapter position modulo the span count.
 */
package com.brilavel.yijia.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps between the cells of a grid of spanCount columns: horizontalSpace between
 * columns (none at the outer edges), verticalSpace below every row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpanCount;
    private final int mHorizontalSpace;
    private final int mVerticalSpace;

    public SpaceItemDecoration(int spanCount, int horizontalSpace, int verticalSpace) {
        // At least one column, so the division and modulo below never use zero.
        mSpanCount = Math.max(1, spanCount);
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = getColumn(view, parent);
        // With 3 columns and 30 px: column 0 gets left 0 and right 20, column 1 gets 10 and 10,
        // column 2 gets 20 and 0, so every cell gives up 20 px and each gap between cells is 30
        // px.
        outRect.left = column * mHorizontalSpace / mSpanCount;
        outRect.right = mHorizontalSpace - (column + 1) * mHorizontalSpace / mSpanCount;
        outRect.bottom = mVerticalSpace;
    }

    private int getColumn(View view, RecyclerView parent) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            // A negative span index is treated as column 0.
            return Math.max(0, ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex());
        }
        if (params instanceof GridLayoutManager.LayoutParams) {
            return Math.max(0, ((GridLayoutManager.LayoutParams) params).getSpanIndex());
        }
        int position = parent.getChildAdapterPosition(view);
        // Without a grid layout, a view with no adapter position gets NO_POSITION (-1) and is
        // treated as column 0.
        return position < 0 ? 0 : position % mSpanCount;
    }
}
