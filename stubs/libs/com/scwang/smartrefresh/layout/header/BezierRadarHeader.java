// Stand-in for SmartRefreshLayout 1.x BezierRadarHeader (not served by any registry): a spinning progress circle
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class BezierRadarHeader extends ProgressBar implements RefreshHeader {

    public BezierRadarHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public BezierRadarHeader setEnableHorizontalDrag(boolean enable) {
        // the stand-in always draws a plain progress circle
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
