/*
 * Lists news items in a two-column staggered grid, loaded 10 per page. makeRequest asks a
 * presenter, built on first use, for page mPageNum. A non-empty result reaches onRequestSuccess,
 * which records the page total and hands the list to filterData to append or replace it depending
 * on mCurrentRefreshType. Refresh and reload go back to page 1, and load more steps forward until
 * mPageCount is passed. Tapping an item opens ProductionDetailActivity for its works id.
 */
package com.brilavel.yijia.fragment;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.brilavel.common_lib.utils.CollectionUtils;
import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.activity.ProductionDetailActivity;
import com.brilavel.yijia.adapter.HomeNewMoreGridAdapter;
import com.brilavel.yijia.fragment.base.BaseRecyclerViewFragment;
import com.brilavel.yijia.model.HomeNewsInfo;
import com.brilavel.yijia.model.response.HomeNewsData;
import com.brilavel.yijia.mvp.HomeNewPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class HomeNewMoreFragment extends BaseRecyclerViewFragment<HomeNewsData, String> {

    private HomeNewMoreGridAdapter mAdapter;
    private HomeNewPresenter mHomeNewPresenter;
    /**
     * Page that makeRequest asks for next; 1 on creation and after refresh or reload.
     */
    private int mPageNum = 1;
    /**
     * Page total from the latest non-empty response; stays 0 until one arrives.
     */
    private int mPageCount;

    public static void show(Activity activity) {
        FragmentUtils.navigateTo(activity, HomeNewMoreFragment.class, null);
    }

    @Override
    protected ActionbarConfig getActionbarConfig() {
        return getDefaultActionbar(R.string.news_home_left_title);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home_new_more;
    }

    @Override
    protected boolean paddingTop() {
        return true;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new HomeNewMoreGridAdapter(R.layout.item_home_new_more_grid);
        }
        return mAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Registers this fragment for item taps, which arrive in onItemClick below.
        getAdapter().setOnItemClickListener(this);
        ViewUtils.setMargins(mRecyclerView, ViewUtils.dp2Px(10), 0, ViewUtils.dp2Px(10), 0);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {

        /**
         * 行列布局管理
         */
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected void makeRequest(int optionType, IRequestView<HomeNewsData, String> callback) {
        // Built once with the first callback given; later requests reuse it and that callback.
        if (mHomeNewPresenter == null) {
            mHomeNewPresenter = new HomeNewPresenter(callback);
        }
        // Page size is fixed at 10; only mPageNum changes between requests.
        mHomeNewPresenter.perform(mPageNum, 10);
    }

    @Override
    public void onRequestSuccess(HomeNewsData data) {
        // A null response, null data or empty list is ignored, leaving mPageCount and the shown
        // items unchanged.
        if (data != null && data.getData() != null && !CollectionUtils.isEmpty(data.getData().getList())) {
            mPageCount = data.getData().getPageCount();
            filterData(data.getData().getList());
        }
    }

    @Override
    public void onReloadClick() {
        // Back to page 1 with type 1, so the response replaces the list instead of being appended.
        mPageNum = 1;
        mCurrentRefreshType = 1;
        makeRequest(mCurrentRefreshType, getCallback());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the base refresh, so any request made during it reads page 1.
        mPageNum = 1;
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mCurrentRefreshType = 2;
        mPageNum++;
        // Example: with mPageCount 2 and page 2 shown, mPageNum becomes 3, so no request is made
        // and finishLoadMore(300) closes the indicator after 300 ms.
        if (mPageNum > mPageCount) {
            refreshLayout.finishLoadMore(300);
        } else {
            super.onLoadMore(refreshLayout);
        }
    }

    private void filterData(List<HomeNewsInfo> data) {

        // Type 2 comes from onLoadMore, so the page is added after the existing items; any other
        // type replaces them.
        if (mCurrentRefreshType == 2) { /* load more */
            getAdapter().addData(data);
            getAdapter().notifyDataSetChanged();
        } else { /* first time or refresh */
            if (CollectionUtils.isEmpty(data)) {
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
                return;
            }
            // Clearing before setNewData leaves only the new page's items after a refresh or
            // reload.
            getAdapter().getData().clear();
            getAdapter().setNewData(data);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast assumes every item the adapter holds is a HomeNewsInfo.
        HomeNewsInfo newsInfo = (HomeNewsInfo) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), ProductionDetailActivity.class);
        // Unlike the hot list, the id sent here is getWorksId(), passed as a String extra under
        // "id".
        intent.putExtra("id", String.valueOf(newsInfo.getWorksId()));
        startActivity(intent);
    }
}
