// Stand-in for SmartRefreshLayout 1.x BallPulseFooter (not served by any registry): a spinning progress circle
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends ProgressBar implements RefreshFooter {

    public BallPulseFooter(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        // the stand-in always draws a plain progress circle
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
