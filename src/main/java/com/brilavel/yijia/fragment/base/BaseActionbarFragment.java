/*
 * Extends the base fragment so that, after the base view setup, an optional action bar view is
 * bound by id and configured from the config the subclass returns. When that config is null, the
 * action bar is hidden instead. The helper builders produce a config with a back icon and a title,
 * and its left click forwards to the host activity's back handling.
 */
package com.brilavel.yijia.fragment.base;

import androidx.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.widget.MyActionbarView;

/**
 * 带Actionbar的Fragment
 */
public abstract class BaseActionbarFragment extends BaseFragment {

    @Nullable
    @BindView(R.id.my_actionbar)
    protected MyActionbarView mActionbarView; // Actionbar


    /**
     * 初始化View
     */
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The view is bound as optional, so a layout without the action bar id leaves it null and
        // skips all configuration.
        if( mActionbarView != null) {
            // 配置Actionbar
            ActionbarConfig config = getActionbarConfig();
            mActionbarView.setVisibility( config == null ? View.GONE : View.VISIBLE ); // 如果设置为null,则不处理actionbar
            // configActionbar is still called when the config is null; the view is only hidden
            // first.
            mActionbarView.configActionbar(config);
        }
    }

    /**
     * 获得ActionbarConfig
     */
    protected abstract ActionbarConfig getActionbarConfig();

    /**
     * 左侧点击事件
     */
    protected View.OnClickListener mLeftClickListener = v -> {
        // getActivity() returns null once the fragment is detached, so a late click does nothing.
        if(getActivity() != null) {
            getActivity().onBackPressed();
        }
    };

    /**
     * 获取默认Actionbar, 返回键,标题处理
     */
    protected ActionbarConfig getDefaultActionbar(int title) {
        // This overload takes a string resource id for the title, while the String overload below
        // sets literal text; both use the same back icon and listener.
        return new ActionbarConfig.Build()
                .setLeftImageId(R.drawable.actionbar_blue_back_icon)
                .setTitleId(title)
                .setOnLeftClickListener(mLeftClickListener)
                .build();
    }

    /**
     * 获取默认ActionbarConfig, 返回键,标题处理
     */
    protected ActionbarConfig getDefaultActionbar(String title) {
        return new ActionbarConfig.Build()
                .setLeftImageId(R.drawable.actionbar_blue_back_icon)
                .setTitle(title)
                .setOnLeftClickListener(mLeftClickListener)
                .build();
    }
}
