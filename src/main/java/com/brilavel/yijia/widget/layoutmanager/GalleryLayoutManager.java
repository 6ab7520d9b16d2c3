/*
 * Linear layout manager that, once attach is called, installs itself on a RecyclerView together
 * with an edge decoration and a LinearSnapHelper. After each completed layout and each scroll
 * step, it measures how far each attached child's centre lies from the centre of the padded area,
 * in child sizes. It clamps that value to -1..1 and passes it to the ItemTransformer, if one is
 * set. The decoration pads the first and last items by half the free space so they can sit in the
 * middle, where the snap helper brings the closest item.
 */
package com.brilavel.yijia.widget.layoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gallery: a row (or column) of items that snaps the nearest item to the centre; the
 * first and last items can reach the centre too. An {@link ItemTransformer} is told
 * how far each item is from the centre.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    private ItemTransformer mItemTransformer;

    public GalleryLayoutManager(int orientation) {
        // LinearLayoutManager does not use the context
        super(null, orientation, false);
    }

    /**
     * Call once per RecyclerView: a second call adds another decoration, and LinearSnapHelper
     * throws because a fling listener is already set.
     */
    public void attach(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(this);
        recyclerView.addItemDecoration(new CenterEdgeDecoration());
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Runs after every full layout, so items are transformed on first display and after data
        // changes, before any scrolling.
        transformItems();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Transforms after the base class has moved the children, so positions include this scroll
        // step.
        transformItems();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformItems();
        return scrolled;
    }

    private void transformItems() {
        if (mItemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        // Centre of the area inside the padding: a width of 1080 with 40 px padding on each side
        // gives (40 + 1080 - 40) / 2 = 540.
        float center = horizontal ? (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f
                : (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            float size = horizontal ? child.getWidth() : child.getHeight();
            // A child 300 wide centred at 690 gives (690 - 540) / 300 = 0.5; a child of size zero
            // reports 0 instead of dividing by zero.
            float fraction = size == 0 ? 0 : (childCenter - center) / size;
            // Clamped, so every item more than one item size away reports -1 or 1.
            mItemTransformer.transformItem(this, child, Math.max(-1f, Math.min(1f, fraction)));
        }
    }

    public interface ItemTransformer {
        /**
         * @param fraction distance of the item's centre from the gallery's centre in item sizes, -1..1
         */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    /**
     * Room before the first item and after the last one so that they can be centred.
     */
    private class CenterEdgeDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            // Only the first and last adapter positions get extra room; all other items keep zero
            // offsets.
            if (position != 0 && position != count - 1) {
                return;
            }
            boolean horizontal = getOrientation() == HORIZONTAL;
            int parentSize = horizontal ? parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()
                    : parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
            int childSize = measuredSize(view, horizontal);
            // Half the leftover space: a 1000 px padded parent and a 300 px item give 350, which
            // puts the item's centre in the middle; an item larger than the parent gets 0.
            int offset = Math.max(0, (parentSize - childSize) / 2);
            // Both branches apply to a list with one item, which then gets room on both sides.
            if (position == 0) {
                if (horizontal) outRect.left = offset; else outRect.top = offset;
            }
            if (position == count - 1) {
                if (horizontal) outRect.right = offset; else outRect.bottom = offset;
            }
        }

        private int measuredSize(View view, boolean horizontal) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            // A fixed size in the layout params is used directly, with margins added, and no
            // measure pass is needed.
            int size = horizontal ? lp.width : lp.height;
            if (size > 0) {
                return size + (horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin);
            }
            // Sizes that are not positive (match_parent is -1, wrap_content is -2) fall through to
            // measuring the view with no limits and adding its margins.
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            return (horizontal ? view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                    : view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }
}
