/*
 * Connects the fragment's list field to its view in the inflated layout when constructed, and
 * clears that field when unbound; it holds the fragment only between those two steps.
 */
package com.brilavel.yijia.fragment.tab.index;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;

public class ArticleFragment_ViewBinding implements Unbinder {
    private ArticleFragment target;

    @UiThread
    public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
        this.target = target;

        target.mArticlePV = Utils.findRequiredViewAsType(source, R.id.mArticlePV, "field 'mArticlePV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleFragment target = this.target;
        // A second unbind throws because the target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mArticlePV = null;
    }
}
