/*
 * Turns a fragment into a list screen that requests data, shows it in a RecyclerView, and supports
 * pull-to-refresh and load-more. Setup starts in initView, which wires the list, the refresh
 * layout and the reload view. Then initPresenter issues the first request. Every request goes
 * through makeRequest with the current option type and one shared callback. That callback passes
 * non-null results to onRequestSuccess and then stops whichever animation matches
 * mCurrentRefreshType. Subclasses supply the adapter, the request and the success handling, and
 * may override the other hooks to change the layout manager, decoration, headers, footers or
 * refresh behavior.
 */
package com.brilavel.yijia.fragment.base;

import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.widget.LoadingErrorView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * RecyclerView请求Fragment
 */
public abstract class BaseRecyclerViewFragment<T, V> extends BaseActionbarFragment implements OnRefreshListener,
        OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        LoadingErrorView.OnReloadClickListener {

    /**
     * These option types are passed to makeRequest so a subclass can tell a first load from a
     * refresh or a next-page request.
     */
    public static final int OPTION_TYPE_FIRST_LOAD = 0x00;  // RecyclerView 初次加载

    public static final int OPTION_TYPE_REFRESH    = 0x01;  // RecyclerView 下拉刷新

    public static final int OPTION_TYPE_LOAD_MORE  = 0x02;  // RecyclerView 上拉加载跟多


    @BindView(R.id.refresh_layout)
    protected RefreshLayout mRefreshLayout; // RecyclerView 下拉刷新，上拉加载空间

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView; // RecyclerView 空间

    @BindView(R.id.loading_error_view)
    protected LoadingErrorView mLoadingErrorView; // 请求View, 用于正在加载，加载失败，加载数据为空

    /**
     * Created lazily by getCallback and then reused for every request.
     */
    protected IRequestView<T, V> mRequestView; // 请求回调

    /**
     * Set by onRefresh and onLoadMore before each request and read when the callback fires. It is
     * never reset to the first-load value, so it holds the last user action.
     */
    protected int mCurrentRefreshType = OPTION_TYPE_FIRST_LOAD; // 默认加载
    /********** initial start  ************/

    @Override
    public int getLayoutResource() {
        // The refresh layout, list and loading-error view are bound by id from this layout, so an
        // overriding layout needs the same ids.
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        initRecyclerView(); // 初始化RecyclerView
        initRefreshLayout(); // 初始化刷新View
        if(mLoadingErrorView != null) {
            // Reload clicks are routed to this fragment's OnReloadClickListener method, which a
            // subclass must implement because this class does not.
            mLoadingErrorView.setOnReloadClickListener(this);
        }
    }

    @Override
    protected void initPresenter() {
        // Runs after initView, so the list and refresh layout are ready when the first request
        // starts with the current type, which is first load on a fresh fragment.
        super.initPresenter();
        // 加载Request数据
        makeRequest(mCurrentRefreshType,getCallback() );
    }

    /**
     * 初始化RecyclerView
     */
    protected void initRecyclerView() {
        // getAdapter is called several times here, so an implementation should return one shared
        // instance; otherwise listeners, headers and footers land on an adapter that is not
        // attached to the list.
        if(mRecyclerView != null) {
            // Manager
            mRecyclerView.setLayoutManager(getLayoutManager());
            // DividerItemDecoration
            if (getItemDecoration() != null) {
                mRecyclerView.addItemDecoration(getItemDecoration());
            }
            // set Listener
            getAdapter().setOnItemClickListener(this);
            // No long-click listener is registered here, so onItemLongClick fires only if a
            // subclass sets one.
            getAdapter().setOnItemChildClickListener(this);
            // set Adapter
            mRecyclerView.setAdapter(getAdapter());
            // add header view
            View headerView = addHeaderView();
            View fooderView = addFooterView();
            // Headers and footers are added after setAdapter, and a null return from the hooks
            // means none is added.
            if (headerView != null) {
                getAdapter().addHeaderView(headerView);
            }
            if (fooderView != null) {
                getAdapter().addFooterView(fooderView);
            }
        }
    }

    /**
     * 初始化RefreshLayout
     */
    protected void initRefreshLayout() {
        if(mRefreshLayout != null) {
            // Both enable flags are applied even when false; listeners and the header or footer
            // are installed only for enabled features.
            mRefreshLayout.setEnableRefresh(enableRefresh()); // 是否开启下拉刷新
            mRefreshLayout.setEnableLoadMore(enableLoadMore()); // 是否开启上拉加载更多
            // 下拉刷新
            if (enableRefresh()) {
                mRefreshLayout.setOnRefreshListener(this);
                // A null custom header falls back to the default MaterialHeader.
                if (addRefreshHeader() == null) {
                    mRefreshLayout.setRefreshHeader(addDefaultRefreshHeader());
                } else {
                    mRefreshLayout.setRefreshHeader(addRefreshHeader());
                }
            }
            // 上拉加载更多
            if (enableLoadMore()) {
                mRefreshLayout.setOnLoadMoreListener(this);
                // The base addRefreshFooter returns null in both branches, so the default footer
                // is used unless a subclass overrides it.
                if (addRefreshFooter() == null) {
                    mRefreshLayout.setRefreshFooter(addDefaultRefreshFooter());
                } else {
                    mRefreshLayout.setRefreshFooter(addRefreshFooter());
                }
            }
        }
    }

    /********** initial end  ************/

    /********** net request start  ************/

    /**
     * 获取当前请求回调, 需要数据请求的RecyclerView会调用
     */
    protected IRequestView<T, V> getCallback() {
        // The callback reads mCurrentRefreshType when it fires rather than when the request
        // starts, so it always finishes the animation for the latest option type.
        if(mRequestView == null) {
            mRequestView = new IRequestView<T, V>() {
                @Override
                public void onStart(V v) {
                    // 数据请求开始时回调
                    onRequestStart(mCurrentRefreshType);
                }

                @Override
                public void onSuccess(T t, V v) {
                    // 数据请求成功回调
                    if(t != null) {
                        // A null result skips onRequestSuccess but still ends the refresh or
                        // load-more animation.
                        onRequestSuccess(t);
                    }
                    changeLoadStatus();
                }

                @Override
                public void onFail(String e) {
                    // 请求数据失败回调
                    onRequestFail(e);
                    // Failures and data errors take the same path: onRequestFail, then the
                    // animation is stopped.
                    changeLoadStatus();
                }

                @Override
                public void onDataFail(String message) {
                    // 请求数据异常回调
                    onRequestFail(message);
                    changeLoadStatus();
                }
            };
        }
        return mRequestView;
    }

    /**
     * 进行数据请求
     */
    protected abstract void makeRequest(int optionType, IRequestView<T, V> callback);

    /**
     * 请求成功回调
     */
    public abstract void onRequestSuccess(T data);

    protected void onRequestStart(int optionType) {}

    protected void onRequestFail(String message) {}

    /**
     * 改变刷新状态
     */
    protected void changeLoadStatus() {
        if(mRefreshLayout != null) {
            // First load and refresh both end the pull-down animation. For example, after
            // onLoadMore sets type 0x02, the callback calls finishLoadMore instead.
            if(mCurrentRefreshType == OPTION_TYPE_FIRST_LOAD) {
                mRefreshLayout.finishRefresh();
            } else if(OPTION_TYPE_REFRESH == mCurrentRefreshType) {
                mRefreshLayout.finishRefresh();
            } else if(OPTION_TYPE_LOAD_MORE == mCurrentRefreshType) {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    /********** net request end  ************/
    /********** refresh option start  ************/

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The type is stored before the request so the shared callback later finishes the matching
        // animation.
        mCurrentRefreshType = OPTION_TYPE_REFRESH;
        makeRequest(mCurrentRefreshType,getCallback());
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        mCurrentRefreshType = OPTION_TYPE_LOAD_MORE;
        makeRequest(mCurrentRefreshType,getCallback());
    }

    /********** refresh option end  ************/
    /********** recycler view  start  ************/

    /**
     * 设置LayoutManager
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The default is a vertical linear list in normal, non-reversed order.
        return new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
    }

    /**
     * 获取itemDecoration
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
    /**
     * item 短按事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * item 长按事件
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    /**
     * item 子view事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 设置headerView
     */
    protected View addHeaderView() {
        return null;
    }

    /**
     * 设置footerView
     */
    protected View addFooterView() {
        return null;
    }

    /********** recycler view  end  ************/
    /********** refresh option  start  ************/

    /**
     * 设置下拉刷新header view
     */
    protected RefreshHeader addRefreshHeader() {
        return null;
    }

    protected RefreshHeader addDefaultRefreshHeader() {
        return new MaterialHeader(getContext());
    }

    /**
     * 设置上拉加载footer view
     */
    protected RefreshFooter addRefreshFooter() {
        return getActivity() == null ? null : null;
    }

    protected RefreshFooter addDefaultRefreshFooter() {
        // When detached this returns null, which initRefreshLayout then passes to
        // setRefreshFooter.
        return getActivity() == null ? null : new BallPulseFooter(getActivity());
    }

    protected int getRefreshColor() {
        return Color.parseColor("#000000");
    }

    /**
     * 刷新控件支持下拉刷新，默认是可以下拉刷新的
     * <p>
     * 重写避免下拉刷新
     */
    protected boolean enableRefresh() {
        // Read only in initRefreshLayout, so a change in the returned value takes effect only when
        // the views are set up again.
        return true;
    }

    /**
     * 刷新控件是否支持上拉加载，默认是可以上拉加载的
     * <p>
     * 重写避免上拉加载
     */
    protected boolean enableLoadMore() {
        return true;
    }

    /********** recycler view  start  ************/

    /**
     * 获取Adapter
     */
    protected abstract BaseQuickAdapter getAdapter();
}
