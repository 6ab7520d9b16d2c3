// Stand-in for SmartRefreshLayout 1.x MaterialHeader (com.scwang.smartrefresh:SmartRefreshHeader, not served by any registry): a spinning progress circle
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Unlike the real header, this one is a ProgressBar.
 */
public class MaterialHeader extends ProgressBar implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        // the stand-in always draws a plain progress circle
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
