/*
 * Shows a web page whose address is Constants.TASK_URL followed by the stored user token, with the
 * fragment's own action bar hidden, and loads that address again each time the fragment becomes
 * visible.
 */
package com.brilavel.yijia.fragment.tab;

import android.view.View;

import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.fragment.base.BaseWebFragment;
import com.brilavel.yijia.utils.UserKeeper;

public class NewTaskFragment extends BaseWebFragment {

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
        url = Constants.TASK_URL + UserKeeper.getToken();
        return url;
    }

    @Override
    protected boolean paddingTop() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads on every show so the page always uses the token held at that moment.
            loadUrl(Constants.TASK_URL + UserKeeper.getToken());
        }
    }
}
