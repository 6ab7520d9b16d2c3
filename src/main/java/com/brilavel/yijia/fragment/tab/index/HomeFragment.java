/*
 * Builds the home tab: a pull-to-refresh screen with a carousel and four item sections (like, hot,
 * news, people), each a title view over a RecyclerView fed by a lazily created adapter. initView
 * sets up layouts, listeners and the refresh header, and initData calls makeRequest. makeRequest
 * loads the column list through XutilsHttp to fill the tab strip, and at the same time zips five
 * Retrofit requests so that bindData fills every section at once on the main thread. Selecting a
 * tab stores that column's id in the shared column field and has HomeLikePresenter reload only the
 * like section. Item clicks arrive through HomeClickListener and open a detail activity, a web
 * page or a profile.
 */
package com.brilavel.yijia.fragment.tab.index;

import android.content.Intent;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.brilavel.common_lib.utils.CollectionUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.ProductionDetailActivity;
import com.brilavel.yijia.adapter.CarouselUrlPagerAdapter;
import com.brilavel.yijia.adapter.HomeHotAdapter;
import com.brilavel.yijia.adapter.HomeLikeAdapter;
import com.brilavel.yijia.adapter.HomeNewsAdapter;
import com.brilavel.yijia.adapter.HomePeopleAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.home.ColumnBean;
import com.brilavel.yijia.fragment.HomeHotMoreFragment;
import com.brilavel.yijia.fragment.HomeNewMoreFragment;
import com.brilavel.yijia.fragment.ProfileWebFragment;
import com.brilavel.yijia.fragment.base.BaseFragment;
import com.brilavel.yijia.fragment.base.BaseWebFragment;
import com.brilavel.yijia.http.ParamsBuildHelper;
import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.listener.HomeClickListener;
import com.brilavel.yijia.model.HeaderImageInfo;
import com.brilavel.yijia.model.HomeHotInfo;
import com.brilavel.yijia.model.HomeLikeInfo;
import com.brilavel.yijia.model.HomeNewsInfo;
import com.brilavel.yijia.model.HomePeopleInfo;
import com.brilavel.yijia.model.response.HomeAllData;
import com.brilavel.yijia.model.response.HomeHeaderImagesData;
import com.brilavel.yijia.model.response.HomeHotData;
import com.brilavel.yijia.model.response.HomeLikeData;
import com.brilavel.yijia.model.response.HomeNewsData;
import com.brilavel.yijia.model.response.HomePeopleData;
import com.brilavel.yijia.mvp.HomeLikePresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.widget.CarouselPagerView;
import com.brilavel.yijia.widget.HomeChildTitleView;
import com.brilavel.yijia.widget.LoadingErrorView;
import com.brilavel.yijia.widget.layoutmanager.GalleryLayoutManager;
import com.brilavel.yijia.widget.layoutmanager.ScaleTransformer;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.xutils.common.Callback;

/**
 * Acts as its own refresh, item-click and tab-selection listener, so the adapters, title views and
 * tab strip all call back into this one instance.
 */
public class HomeFragment extends BaseFragment implements OnRefreshListener, HomeClickListener, TabLayout.OnTabSelectedListener {
    /**
     * The view fields below are assigned by HomeFragment_ViewBinding from these layout ids and are
     * set back to null by its unbind.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.carouse_pager_view)
    CarouselPagerView mCarousePagerView;
    @BindView(R.id.like_title_view)
    HomeChildTitleView mLikeTitleView;
    @BindView(R.id.like_recycler_view)
    RecyclerView mLikeRecyclerView;
    @BindView(R.id.hot_title_view)
    HomeChildTitleView mHotTitleView;
    @BindView(R.id.hot_recycler_view)
    RecyclerView mHotRecyclerView;
    @BindView(R.id.news_title_view)
    HomeChildTitleView mNewsTitleView;
    @BindView(R.id.news_recycler_view)
    RecyclerView mNewsRecyclerView;
    @BindView(R.id.people_title_view)
    HomeChildTitleView mPeopleTitleView;
    @BindView(R.id.people_recycler_view)
    RecyclerView mPeopleRecyclerView;
    @BindView(R.id.loading_error_view)
    LoadingErrorView mLoadingErrorView;
    @BindView(R.id.tl_like_tab)
    TabLayout tl_like_tab;

    /**
     * Each adapter is created on first use by its get...Adapter method, so initView and every
     * later bindData work on the same instance across refreshes.
     */
    private CarouselUrlPagerAdapter mHeaderAdapter;
    private HomeLikeAdapter mLikeAdapter;
    private HomeHotAdapter mHotAdapter;
    private HomeNewsAdapter mNewsAdapter;
    private HomePeopleAdapter mPeopleAdapter;

    /**
     * Created once in initPresenter; the like title view's option action and onTabSelected both
     * call perform on it, so it must exist before either of them fires.
     */
    private HomeLikePresenter mHomeLikePresenter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Puts the loading view in type 1 before any data arrives; makeRequest sets the same type
        // again for every load that is not a pull-to-refresh.
        mLoadingErrorView.showType(1);
        // Scrollable mode lets the strip hold however many columns the server returns, scrolling
        // sideways instead of squeezing the tabs.
        tl_like_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs are only added later, in makeRequest. Adding the first tab to an empty TabLayout
        // selects it, which calls onTabSelected.
        tl_like_tab.addOnTabSelectedListener(this);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));

        // The like section's option reloads that section for the stored column, while the hot and
        // news options open their own "more" pages.
        mLikeTitleView.bindData(R.string.like_home_left_title, R.string.like_home_right_title, R.string.like_home_option, () -> {
            mHomeLikePresenter.perform(column);
        });
        mHotTitleView.bindData(R.string.hot_home_left_title, R.string.hot_home_right_title, R.string.hot_home_option,
                () -> HomeHotMoreFragment.show(getActivity()));
        mNewsTitleView.bindData(R.string.news_home_left_title, R.string.news_home_right_title, R.string.news_home_option,
                () -> HomeNewMoreFragment.show(getActivity()));
        // Passes -1 and a null action in place of an option string and callback.
        mPeopleTitleView.bindData(R.string.people_home_left_title, R.string.people_home_right_title, -1, null);

        mLikeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mLikeRecyclerView.setAdapter(getLikeAdapter());

        // GalleryLayoutManager attaches itself to the hot RecyclerView rather than being passed to
        // setLayoutManager, and ScaleTransformer is applied to the items it lays out.
        final GalleryLayoutManager layoutManager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        layoutManager.attach(mHotRecyclerView);
        layoutManager.setItemTransformer(new ScaleTransformer());

        mHotRecyclerView.setAdapter(getHotAdapter());

        // Because bindNewsData caps the list at six items, this three-column grid shows at most
        // two rows.
        mNewsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mNewsRecyclerView.setAdapter(getNewsAdapter());

        mPeopleRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mPeopleRecyclerView.setAdapter(getPeopleAdapter());

        // A reload repeats the whole request as a non-refresh load, so the loading view goes back
        // to type 1 first.
        mLoadingErrorView.setOnReloadClickListener(new LoadingErrorView.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                makeRequest(false);
            }
        });
    }
    @Override
    protected void initPresenter() {
        super.initPresenter();

        // The null check keeps a single presenter instance if initPresenter runs more than once.
        if (mHomeLikePresenter == null) {
            mHomeLikePresenter = new HomeLikePresenter(new IRequestView<HomeLikeData, String>() {
                @Override
                public void onSuccess(HomeLikeData homeLikeData, String msg) {
                    // Only the like list is replaced here; the section's visibility stays as
                    // bindData last set it.
                    bindLikeData(homeLikeData.getData().getList());
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();

        makeRequest(false);
    }

    /**
     * Column id sent with like requests. It stays 0 until a tab is selected, onTabSelected sets
     * it, and makeRequest and the like option action read it when they run.
     */
    int column = 0;

    /**
     * isRefresh separates a pull-to-refresh (the header is spinning and must be finished) from an
     * initial load or a retry (the loading view is shown instead). The column request and the
     * zipped section requests run independently, so the like request in the zip uses whatever
     * column is stored when makeRequest starts.
     */
    private void makeRequest(boolean isRefresh) {
        if (!isRefresh) {
            mLoadingErrorView.showType(1);
        }
    /*
        * 获取Column
        * */
        XutilsHttp.getInstance().get(URLUtils.column, null, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                // columnList must be set before any addTab call, because adding the first tab
                // selects it and onTabSelected reads columnList. removeAllTabs first stops
                // repeated refreshes from piling up duplicate tabs.
                ColumnBean columnBean = new Gson().fromJson(result, ColumnBean.class);
                columnList = columnBean.data;
                tl_like_tab.removeAllTabs();
                for (ColumnBean.Data data : columnList) {
                    tl_like_tab.addTab(tl_like_tab.newTab().setText(data.name));
                }
            }

            // A failed or cancelled column request is ignored. The tabs keep their previous
            // contents, and only the zipped load changes the loading view.
            @Override
            public void onFail(String result) {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
        // 轮播图
        Observable<HomeHeaderImagesData> observableHeaderImages = RetrofitService
                .getService().getHomeHeaderImages(RequestBodyHelper.getNullRequestBody());
        //精选
        Observable<HomeLikeData> observableLikes = RetrofitService.getService()
                .getHomeLike(RequestBodyHelper.getStringRequestBody(ParamsBuildHelper.getHomeLikeParams(column)));
        //热门
        Observable<HomeHotData> observableHots = RetrofitService.getService()
                .getHomeHot(RequestBodyHelper.getIntRequestBody(ParamsBuildHelper.getHomeHotParams()));
        //最新
        Observable<HomeNewsData> observableNews = RetrofitService.getService()
                .getHomeNews(RequestBodyHelper.getIntRequestBody(ParamsBuildHelper.getHomeNewsParams()));
        //大师
        Observable<HomePeopleData> observablePeoples = RetrofitService
                .getService().getHomeArtist(RequestBodyHelper.getNullRequestBody());

        // zip emits only once all five requests have each emitted, combining them into one
        // HomeAllData. If any one request errors, the error consumer runs and no section is bound.
        // The work is subscribed on the io scheduler and delivered on the main thread, where views
        // may be changed.
        Observable.zip(observableHeaderImages, observableLikes, observableHots, observableNews, observablePeoples,
                (Function5<HomeHeaderImagesData, HomeLikeData, HomeHotData, HomeNewsData, HomePeopleData, HomeAllData>)
                        (homeHeaderImagesData, homeLikeData, homeHotData, homeNewsData, homePeopleData) ->
                                new HomeAllData(homeHeaderImagesData, homeLikeData, homeHotData, homeNewsData, homePeopleData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeAllData>() {
                    @Override
                    public void accept(HomeAllData homeAllData) throws Exception {
                            // Only a pull-to-refresh has a spinning header to stop.
                            if (isRefresh) {
                                mSmartRefreshLayout.finishRefresh();
                            }
                            // Sets the loading view to type 4 before binding, whatever the
                            // sections turn out to contain.
                            mLoadingErrorView.showType(4);

                            bindData(homeAllData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isRefresh) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                        // On any failure the loading view switches to type 2 and the message is
                        // logged. Sections bound by an earlier load keep their contents.
                        mLoadingErrorView.showType(2);
                        Log.d("HomeFragment","accept--------" + throwable.getMessage());
                    }
                });
    }

    /**
     * A section is shown only when its response, its data wrapper and its list are all present and
     * the list is non-empty; otherwise it is hidden. So a refresh can hide a section that was
     * visible before, except for the like section, which follows a looser rule.
     */
    private void bindData(HomeAllData homeAllData) {
        if (homeAllData == null) {
            return;
        }

        HomeHeaderImagesData homeHeaderImagesData = homeAllData.getHomeHeaderImagesData();
        HomeLikeData homeLikeData = homeAllData.getHomeLikeData();
        HomeHotData homeHotData = homeAllData.getHomeHotData();
        HomeNewsData homeNewsData = homeAllData.getHomeNewsData();
        HomePeopleData homePeopleData = homeAllData.getHomePeopleData();

        Logger.e("homePeopleData", "" + new Gson().toJson(homePeopleData));
        Logger.e("homeNewsData", "" + new Gson().toJson(homeNewsData));

        if (homeHeaderImagesData == null || homeHeaderImagesData.getData() == null
                || CollectionUtils.isEmpty(homeHeaderImagesData.getData().getList())) {
            mCarousePagerView.setVisibility(View.GONE);
        } else {
            mCarousePagerView.setVisibility(View.VISIBLE);
            bindHeaderImages(homeHeaderImagesData.getData().getList());
        }

        if (homeLikeData == null || homeLikeData.getData() == null
                || CollectionUtils.isEmpty(homeLikeData.getData().getList())) {
            // An empty like result hides the section only when the adapter holds nothing yet, so
            // items from an earlier load or a tab switch stay on screen.
            if (CollectionUtils.isEmpty(getLikeAdapter().getData())) {
                mLikeTitleView.setVisibility(View.GONE);
                mLikeRecyclerView.setVisibility(View.GONE);
            }
        } else {
            mLikeTitleView.setVisibility(View.VISIBLE);
            mLikeRecyclerView.setVisibility(View.VISIBLE);
            bindLikeData(homeLikeData.getData().getList());
        }

        if (homeHotData == null || homeHotData.getData() == null
                || CollectionUtils.isEmpty(homeHotData.getData().getList())) {
            mHotTitleView.setVisibility(View.GONE);
            mHotRecyclerView.setVisibility(View.GONE);
        } else {
            mHotTitleView.setVisibility(View.VISIBLE);
            mHotRecyclerView.setVisibility(View.VISIBLE);
            bindHotData(homeHotData.getData().getList());
        }

        if (homeNewsData == null || homeNewsData.getData() == null
                || CollectionUtils.isEmpty(homeNewsData.getData().getList())) {
            mNewsTitleView.setVisibility(View.GONE);
            mNewsRecyclerView.setVisibility(View.GONE);
        } else {
            mNewsTitleView.setVisibility(View.VISIBLE);
            mNewsRecyclerView.setVisibility(View.VISIBLE);
            bindNewsData(homeNewsData.getData().getList());
        }

        if (homePeopleData == null || homePeopleData.getData() == null
                || CollectionUtils.isEmpty(homePeopleData.getData().getList())) {
            mPeopleTitleView.setVisibility(View.GONE);
            mPeopleRecyclerView.setVisibility(View.GONE);
        } else {
            mPeopleTitleView.setVisibility(View.VISIBLE);
            mPeopleRecyclerView.setVisibility(View.VISIBLE);
            bindPeopleData(homePeopleData.getData().getList());
        }
    }

    /**
     * The same adapter instance is given the new list and bound to the carousel again on every
     * load.
     */
    private void bindHeaderImages(List<HeaderImageInfo> list) {
        getHeaderAdapter().setList(list);
        mCarousePagerView.bindAdapter(getHeaderAdapter());
    }

    /**
     * Empties the adapter's own list, appends the new items and redraws the whole list, replacing
     * the old contents rather than adding to them.
     */
    private void bindLikeData(List<HomeLikeInfo> list) {
        getLikeAdapter().getData().clear();
        getLikeAdapter().addData(list);
        getLikeAdapter().notifyDataSetChanged();
    }

    private void bindHotData(List<HomeHotInfo> list) {
        getHotAdapter().getData().clear();
        getHotAdapter().addData(list);
        getHotAdapter().notifyDataSetChanged();
    }

    private void bindNewsData(List<HomeNewsInfo> list) {
        getNewsAdapter().getData().clear();

        //最多显示六个
        if (list.size() >= 6) {
            getNewsAdapter().addData(list.subList(0, 6));
        } else {
            getNewsAdapter().addData(list);
        }

        getNewsAdapter().notifyDataSetChanged();
    }

    private void bindPeopleData(List<HomePeopleInfo> list) {
        getPeopleAdapter().getData().clear();
        getPeopleAdapter().addData(list);
        getPeopleAdapter().notifyDataSetChanged();
    }

    private CarouselUrlPagerAdapter getHeaderAdapter() {
        if (mHeaderAdapter == null) {
            // The header adapter gets this fragment as its click listener, which is how
            // onHeaderImageClick is reached.
            mHeaderAdapter = new CarouselUrlPagerAdapter(getActivity(), this);
        }
        return mHeaderAdapter;
    }

    private HomeLikeAdapter getLikeAdapter() {
        if (mLikeAdapter == null) {
            // Like the other item adapters, it receives this fragment as the HomeClickListener for
            // its item clicks.
            mLikeAdapter = new HomeLikeAdapter(R.layout.item_home_like, this);
        }
        return mLikeAdapter;
    }

    private HomeHotAdapter getHotAdapter() {
        if (mHotAdapter == null) {
            mHotAdapter = new HomeHotAdapter(R.layout.item_home_hot, this);
        }
        return mHotAdapter;
    }

    private HomeNewsAdapter getNewsAdapter() {
        if (mNewsAdapter == null) {
            mNewsAdapter = new HomeNewsAdapter(R.layout.item_home_news, this);
        }
        return mNewsAdapter;
    }

    private HomePeopleAdapter getPeopleAdapter() {
        if (mPeopleAdapter == null) {
            mPeopleAdapter = new HomePeopleAdapter(R.layout.item_home_people, this);
        }
        return mPeopleAdapter;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh reloads the columns and all sections without showing the loading view;
        // the zip consumers end the refresh.
        makeRequest(true);
    }

    @Override
    public void onHeaderImageClick(View view, int position, HeaderImageInfo item) {
        // A broadcast URL takes priority over a works id. An item with both opens the web page,
        // and an item with neither does nothing.
        if (!TextUtils.isEmpty(item.getBroadcastUrl())) {
            BaseWebFragment.show(getActivity(), item.getBroadcastUrl(), "");
        } else if (!TextUtils.isEmpty(item.getWorksId())) {
            Intent intent = new Intent(getActivity(), ProductionDetailActivity.class);
            // Every detail-opening click here passes the id to ProductionDetailActivity as a
            // String extra under "id".
            intent.putExtra("id", String.valueOf(item.getWorksId()));
            startActivity(intent);
        }
    }

    @Override
    public void onLikeItemClick(View view, int position, HomeLikeInfo item) {
        Intent intent = new Intent(getActivity(), ProductionDetailActivity.class);
        intent.putExtra("id", String.valueOf(item.getId()));
        startActivity(intent);

    }

    @Override
    public void onHotItemClick(View view, int position, HomeHotInfo item) {
        Intent intent = new Intent(getActivity(), ProductionDetailActivity.class);
        intent.putExtra("id", String.valueOf(item.getId()));
        startActivity(intent);
    }

    @Override
    public void onNewsItemClick(View view, int position, HomeNewsInfo item) {
        Intent intent = new Intent(getActivity(), ProductionDetailActivity.class);
        // News items open the detail page by works id, while like and hot items use their own id.
        intent.putExtra("id", String.valueOf(item.getWorksId()));
        startActivity(intent);
    }

    @Override
    public void onPeopleItemClick(View view, int position, String userId) {
        // A null or empty user id is ignored, so no profile is opened.
        if (!TextUtils.isEmpty(userId)) {
            ProfileWebFragment.show(getActivity(), userId);
        }
    }

    /**
     * Set from the column response in makeRequest. Tab positions index into this list, so the tabs
     * are added in the same order.
     */
    private List<ColumnBean.Data> columnList;


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Maps the tab position to its column id, stores it for later requests and reloads only
        // the like section. This also runs for the first tab each time the strip is rebuilt.
        column = columnList.get(tab.getPosition()).id;
        mHomeLikePresenter.perform(column);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
