// Stand-in for the tyk PullToRefresh library (com.pulltorefresh.tyk.library, not served by any registry): the pull header, a spinning progress circle
package com.pulltorefresh.tyk.library.ptrlib.header;

import android.content.Context;
import android.widget.ProgressBar;

public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
