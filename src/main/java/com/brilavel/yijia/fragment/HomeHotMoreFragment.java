/*
 * Shows hot items in a two-column staggered grid, loaded 50 per page. The base recycler fragment
 * drives loading: makeRequest asks a presenter, built on first use, for page mPageNum, and the
 * result comes back to onRequestSuccess. There, when mCurrentRefreshType is 2 the page is
 * appended, and otherwise it replaces the list. Refresh and reload reset mPageNum to 1, while load
 * more advances it and stops once it passes mPageCount, the page total from the last non-empty
 * response. Tapping a hot item opens ProductionDetailActivity for that item's id.
 */
package com.brilavel.yijia.fragment;

import android.annotation.SuppressLint;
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
import com.brilavel.yijia.adapter.HomeHotMoreGridAdapter;
import com.brilavel.yijia.fragment.base.BaseRecyclerViewFragment;
import com.brilavel.yijia.listener.HomeClickListener;
import com.brilavel.yijia.model.GallerySearchInfo;
import com.brilavel.yijia.model.HeaderImageInfo;
import com.brilavel.yijia.model.HomeHotInfo;
import com.brilavel.yijia.model.HomeLikeInfo;
import com.brilavel.yijia.model.HomeNewsInfo;
import com.brilavel.yijia.model.response.HomeHotData;
import com.brilavel.yijia.mvp.HomeHotPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class HomeHotMoreFragment extends BaseRecyclerViewFragment<HomeHotData, String> implements
        HomeClickListener {

    private HomeHotMoreGridAdapter mAdapter;
    private HomeHotPresenter mHomeHotPresenter;

    /**
     * Page that makeRequest asks for next; starts at 1 and is reset to 1 by refresh and reload.
     */
    private int mPageNum = 1;
    /**
     * Page total from the most recent non-empty response; it stays 0 until one arrives, so a load
     * more before then finds page 2 > 0 and requests nothing.
     */
    private int mPageCount;

    public static void show(Activity activity) {
        FragmentUtils.navigateTo(activity, HomeHotMoreFragment.class, null);
    }

    @Override
    protected ActionbarConfig getActionbarConfig() {
        return getDefaultActionbar(R.string.hot_home_left_title);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home_hot_more;
    }

    @Override
    protected boolean paddingTop() {
        return true;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        /**
         * 行列布局管理
         */
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            // Passes this fragment as the HomeClickListener, so the adapter can report taps back
            // through the click methods below.
            mAdapter = new HomeHotMoreGridAdapter(R.layout.item_home_hot_grid, this);
        }
        return mAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // After the base setup, sets 10 dp margins (converted to pixels by dp2Px) in the first and
        // third margin positions and 0 in the other two.
        ViewUtils.setMargins(mRecyclerView, ViewUtils.dp2Px(10),0, ViewUtils.dp2Px(10),0);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void makeRequest(int optionType, IRequestView<HomeHotData, String> callback) {
        // The presenter is built once with the first callback passed in; later calls reuse it and
        // that original callback.
        if (mHomeHotPresenter == null) {
            mHomeHotPresenter = new HomeHotPresenter(callback);
        }
        // Page size is fixed at 50, so refresh and load more differ only in the mPageNum they
        // leave set.
        mHomeHotPresenter.perform(mPageNum, 50);

    }

    @Override
    public void onRequestSuccess(HomeHotData data) {
        // A null response, null data or an empty list changes nothing, neither mPageCount nor the
        // shown items.
        if (data != null && data.getData() != null && !CollectionUtils.isEmpty(data.getData().getList())) {
            mPageCount = data.getData().getPageCount();
            // Type 2 is set by onLoadMore, so a page fetched that way is added after the items
            // already shown.
            if (mCurrentRefreshType == 2) { /* load more */
                List<GallerySearchInfo> oldData = getAdapter().getData();
                oldData.size();
                getAdapter().addData(data.getData().getList());
                getAdapter().notifyDataSetChanged();
            } else { /* first time or refresh */
                if (data.getData() == null || CollectionUtils.isEmpty(data.getData().getList())) {
                    getAdapter().getData().clear();
                    getAdapter().notifyDataSetChanged();
                    return;
                }
                // Clearing and then handing the list to setNewData makes a refresh or reload show
                // only that page's items.
                getAdapter().getData().clear();
                getAdapter().setNewData(data.getData().getList());
            }
        }
    }

    @Override
    public void onReloadClick() {
        // Reload starts over at page 1 with type 1, so its response replaces the list rather than
        // being appended.
        mPageNum = 1;
        mCurrentRefreshType = 1;
        makeRequest(mCurrentRefreshType, getCallback());

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the base refresh runs, so any request made during the refresh reads page 1.
        mPageNum = 1;
        super.onRefresh(refreshLayout);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mCurrentRefreshType = 2;
        mPageNum++;
        // Example: with mPageCount 3 and page 3 shown, mPageNum becomes 4, which exceeds 3, so no
        // request is made and the load-more indicator closes after 300 ms.
        if (mPageNum > mPageCount) {
            refreshLayout.finishLoadMore(300);
        } else {
            super.onLoadMore(refreshLayout);
        }

    }

    @Override
    public void onHeaderImageClick(View view, int position, HeaderImageInfo info) {

    }

    @Override
    public void onLikeItemClick(View view, int position, HomeLikeInfo info) {

    }

    @Override
    public void onHotItemClick(View view, int position, HomeHotInfo info) {
        Intent intent = new Intent(getActivity(), ProductionDetailActivity.class);
        // The id is sent as a String extra under the key "id", converted from info.getId() with
        // String.valueOf.
        intent.putExtra("id", String.valueOf(info.getId()));
        startActivity(intent);
    }

    @Override
    public void onNewsItemClick(View view, int position, HomeNewsInfo info) {

    }

    @Override
    public void onPeopleItemClick(View view, int position, String info) {

    }
}
