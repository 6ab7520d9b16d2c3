/*
 * Rebuilds all its children from a TagAdapter in one pass; a null adapter just leaves the layout
 * empty.
 */
package com.brilavel.yijia.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * FlowLayout filled from a {@link TagAdapter}.
 */
public class TagFlowLayout extends FlowLayout {
    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Old children were all removed first, so calling again with a changed adapter
            // replaces the tags, in adapter order.
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
