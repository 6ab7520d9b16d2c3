/*
 * Shows a fixed artist tab page in a web view with the action bar hidden and no top padding, and
 * reloads that page each time the fragment becomes visible again.
 */
package com.brilavel.yijia.fragment.tab.index;

import android.view.View;

import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.fragment.base.BaseWebFragment;

public class ArtistFragment extends BaseWebFragment {
    @Override
    protected ActionbarConfig getActionbarConfig() {
        return new ActionbarConfig.Build().build();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mActionbarView.setVisibility(View.GONE);
    }

    @Override
    protected String buildUrl(String url) {
        // Ignores the passed url and always returns the fixed artist tab address.
        return Constants.USER_ARTIST_TAB_URL;
    }

    @Override
    protected boolean paddingTop() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadUrl(Constants.USER_ARTIST_TAB_URL);
        }
    }
}
