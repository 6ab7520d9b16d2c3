/*
 * Inflates the subclass layout and binds its views, then runs view, presenter and data setup in
 * that fixed order before returning the root. Subclasses supply only the layout id and override
 * the empty hooks, and the bindings are released in onDestroy. The class also offers helpers to
 * dispose several presenters at once, finish the host activity, toggle the soft keyboard, and show
 * or dismiss a loading dialog keyed by this class's tag.
 */
package com.brilavel.yijia.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilavel.common_lib.app.AppContext;
import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.fragment.LoadingDialogFragment;
import com.brilavel.yijia.listener.OnLoadingPressBackListener;
import com.brilavel.yijia.mvp.base.BaseDisposePresenter;

public abstract class BaseFragment extends Fragment {

    public static final String TAG = BaseFragment.class.getSimpleName();

    protected Unbinder mUnbinder; // Butterknife视图绑定, 需要在里面对象解除视图绑定

    protected View mRootView; // 根View

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the fragment container attaches the
        // returned view itself.
        this.mRootView = inflater.inflate(getLayoutResource(), null);
        // Binding must come before initView so that bound fields are set when the hooks run; the
        // Unbinder is kept for onDestroy.
        this.mUnbinder = ButterKnife.bind(this, mRootView);
        // 是否设置上边距,为statusBar
        if (paddingTop()) {
            // All four paddings are replaced: the top becomes the status bar height and the other
            // sides become zero.
            mRootView.setPadding(0, ViewUtils.getStatusHeight(), 0, 0);
        }
        // The order matters: BaseRecyclerViewFragment configures its views in initView and starts
        // its first request in initPresenter, which relies on those views.
        initView(mRootView);
        initPresenter();
        initData();
        return mRootView;
    }

    /**
     * statusbar 空格
     *
     * @return default false
     */
    protected boolean paddingTop() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /********** presenter , model start  ************/

    /**
     * presenter
     */
    protected void initPresenter() {
    }

    /**
     * Null entries are skipped, and a call with no arguments does nothing.
     */
    public void dispose(BaseDisposePresenter... baseDisposePresenters) {
        for (BaseDisposePresenter presenter : baseDisposePresenters) {
            if (presenter != null) {
                presenter.dispose();
            }
        }
    }

    /********** presenter , model end   ************/

    /********** operate start  ************/

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            // Unbinding twice throws IllegalStateException; it is caught and printed so teardown
            // continues.
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    protected void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /********** operate end  ************/

    /********** base start  ************/

    /**
     * 布局layout
     */
    public abstract int getLayoutResource();

    protected void initView(View rootView) {
    }

    protected void initData() {
    }

    /********** base end  ************/

    /********** fragment start  ************/

    public void onActivityReenter(int resultCode, Intent data) {
    }

    /********** fragment end  ************/

    /********** common start  ************/

    protected void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the keyboard rather than only showing it, so calling it while the keyboard
        // is visible hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    protected void hideKeyboard() {
        // Without a root view there is no window token to hide the keyboard from, so it returns
        // early.
        if (getView() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    public void showLoading(String message, OnLoadingPressBackListener listener) {
        // A back press on the dialog first dismisses it and then notifies the optional listener.
        // The dialog is registered under the shared TAG, which is how dismissLoading finds the one
        // opened here.
        LoadingDialogFragment.newInstance(message, false)
                .setLoadingBackListener(new LoadingDialogFragment.LoadingBackListener() {
                    @Override
                    public void onClick() {
                        dismissLoading();
                        if (listener != null) {
                            listener.onLoadingBackPressed();
                        }
                    }
                })
                .showLoading(getFragmentManager(), TAG);
    }

    protected void dismissLoading() {
        LoadingDialogFragment.dismissLoading(getFragmentManager(), TAG);
    }

    /********** common end  ************/
}
