/*
 * Shows the gallery list inside the index tab, with a keyword box, two rows of filter chips, price
 * and browse sort toggles, a filter popup and a switch between list and grid layouts. On first
 * load it fetches the theme chips, the material chips and the first page of works in one combined
 * request. Every later search goes through the search presenter, and its results come back in
 * onRequestSuccess or onRequestFail. The keyword, chip choices, price/size/color filters and
 * order/sort are kept in fields and sent together on every search, so changing one setting keeps
 * all the others. mCurrentRefreshType must be set before each search: value 2 appends the results
 * as a new page, and any other value replaces the list.
 */
package com.brilavel.yijia.fragment.tab.index;

import android.annotation.SuppressLint;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.common_lib.utils.CollectionUtils;
import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.activity.ProductionDetailActivity;
import com.brilavel.yijia.adapter.GalleryFilterMaterialAdapter;
import com.brilavel.yijia.adapter.GalleryFilterTypeAdapter;
import com.brilavel.yijia.adapter.GallerySearchGridAdapter;
import com.brilavel.yijia.adapter.GallerySearchLinearAdapter;
import com.brilavel.yijia.fragment.base.BaseRecyclerViewFragment;
import com.brilavel.yijia.fragment.tab.IndexFragment;
import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.GallerySearchInfo;
import com.brilavel.yijia.model.GalleryTypeInfo;
import com.brilavel.yijia.model.response.GalleryAllData;
import com.brilavel.yijia.model.response.GallerySearchData;
import com.brilavel.yijia.model.response.GalleryTypeData;
import com.brilavel.yijia.mvp.GallerySearchPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.Preferences;
import com.brilavel.yijia.widget.FilterPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Success data is GallerySearchData and failure data is a String message, as the onRequestSuccess
 * and onRequestFail overrides show.
 */
public class GalleryFragment extends BaseRecyclerViewFragment<GallerySearchData, String> implements View.OnClickListener, FilterPopupWindow.OnFilterOptionListener {

    private ImageView mChangeModeIcon, mPriceSortIcon, browse_sort_icon;
    private RecyclerView mTypeRecyclerView, mMaterialRecyclerView;
    private GallerySearchPresenter mSearchPresenter;

    private TextView mPriceSortText, browse_text, mFilterText;
    private ImageView mFilterIcon;

    private GalleryFilterTypeAdapter mFilterTypeAdapter;
    private GalleryFilterMaterialAdapter mFilterMaterialAdapter;
    private GallerySearchGridAdapter mSearchGridAdapter;
    private GallerySearchLinearAdapter mSearchLinearAdapter;


    /**
     * The mode picks both the layout manager and which of the two search adapters is active.
     */
    public static final int MODE_LINEAR = 0;
    public static final int MODE_GRID = 1;
    /**
     * The ORDER_BY and SORT values are passed to the presenter unchanged, as the orderby and order
     * arguments.
     */
    public static final String ORDER_BY_VIEWS = "1";
    public static final String ORDER_BY_PRICE = "2";
    public static final String SORT_START_LOW = "1";
    public static final String SORT_START_HIGH = "2";
    /**
     * PAGE_NUM is the page every new search starts from, and PAGE_COUNT is the page size sent with
     * every presenter search.
     */
    public static final int PAGE_NUM = 1;
    public static final int PAGE_COUNT = 10;

    /**
     * Updated on every text change in the index tab's edit box, so refreshes, sort taps and chip
     * taps use whatever text is typed, even if it was never submitted.
     */
    private String mKeyword;
    private int mCurrentMode = MODE_LINEAR;
    /**
     * Replaced by the server's pageNum after each response, and incremented by onLoadMore before
     * it asks for the next page.
     */
    private int mPageNum = PAGE_NUM;
    private String mOrderby = ORDER_BY_VIEWS;

    private String mSort = SORT_START_LOW;
    /**
     * All four bounds start at -1, and onRestClick sets them back to -1.
     */
    private int mMinPrice = -1;
    private int mMaxPrice = -1;
    private int mMinSize = -1;
    private int mMaxSize = -1;
    /**
     * Stays null until the filter popup confirms a color or is reset.
     */
    private String mWorksColorLabel;
    /**
     * Holds the value of the chip chosen in the type row, or the value of the material row for
     * mWorksTypeString; choosing the first chip makes it an empty string, and before any tap it is
     * null.
     */
    private String mWorksThemeString;
    private String mWorksTypeString;
    /**
     * Taken from each response alongside mPageNum.
     */
    private int mPageCount;




    @Override
    public int getLayoutResource() {
        return R.layout.fragment_gallery;
    }

    @Override
    protected boolean paddingTop() {
        return false;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The edit box belongs to the static IndexFragment instance, so the listeners are attached
        // only if that box already exists when this view is built.
        if (IndexFragment.indexFragment.mEditText != null) {
            IndexFragment.indexFragment.mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // On the keyboard's search action, a non-empty keyword is saved to Preferences
                    // and searched together with the current chip filters. An empty keyword sends
                    // empty keyword, theme and type strings, but the stored chip fields keep their
                    // values.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        hideKeyboard();
                        //如果输入框有内容  可以把输入框内容持久化到本地
                        mKeyword = IndexFragment.indexFragment.mEditText.getText().toString();

                        if (!TextUtils.isEmpty(mKeyword)) {
                            Preferences.getInstance().putString("search_cache_keyword", mKeyword);
                            //调搜索gallary的item的接口 (注意，这里的高级搜索还得存着, 只是关键词变了, 这里的搜索是  关键搜索 和 高级搜索)
                            mCurrentRefreshType = 1;
                            // Refresh type 1 makes onRequestSuccess replace the list instead of
                            // appending to it.
                            makeSearchRequest(PAGE_NUM, mKeyword, mWorksThemeString, mWorksTypeString, mMinPrice, mMaxPrice, mMinSize, mMaxSize, mWorksColorLabel, mOrderby, mSort);

                        } else {
                            //关键信息全部清空  只做高级搜索
                            mCurrentRefreshType = 1;
                            makeSearchRequest(PAGE_NUM, "", "", "", mMinPrice, mMaxPrice, mMinSize, mMaxSize, mWorksColorLabel, mOrderby, mSort);
                        }

                        // Returning true consumes the search action, and any other editor action
                        // falls through with false.
                        return true;
                    }
                    return false;
                }
            });

            IndexFragment.indexFragment.mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps mKeyword in step with the box on every keystroke.
                    mKeyword = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }


        mTypeRecyclerView = (RecyclerView) view.findViewById(R.id.content_type_recycler_view);
        mMaterialRecyclerView = (RecyclerView) view.findViewById(R.id.material_type_recycler_view);
        mPriceSortText = (TextView) view.findViewById(R.id.price_text);
        mFilterText = (TextView) view.findViewById(R.id.filter_text);
        mPriceSortIcon = (ImageView) view.findViewById(R.id.price_sort_icon);
        mFilterIcon = (ImageView) view.findViewById(R.id.filter_icon);
        mChangeModeIcon = (ImageView) view.findViewById(R.id.change_mode_icon);

        browse_text = (TextView) view.findViewById(R.id.browse_text);
        browse_sort_icon = (ImageView) view.findViewById(R.id.browse_sort_icon);


        mPriceSortIcon.setOnClickListener(this);
        mFilterIcon.setOnClickListener(this);
        mChangeModeIcon.setOnClickListener(this);

        mPriceSortText.setOnClickListener(this);
        mFilterText.setOnClickListener(this);
        browse_text.setOnClickListener(this);
        browse_sort_icon.setOnClickListener(this);


        // Both chip rows scroll horizontally.
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mTypeRecyclerView.setAdapter(getFilterTypeAdapter());
        getFilterTypeAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Chips in the type row set mWorksThemeString, and chips in the material row set
                // mWorksTypeString.
                onFilterClick(true, false, adapter, position);
            }
        });


        mMaterialRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mMaterialRecyclerView.setAdapter(getFilterMaterialAdapter());
        getFilterMaterialAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onFilterClick(false, true, adapter, position);
            }
        });
    }

    @Override
    protected ActionbarConfig getActionbarConfig() {
        return null;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter is created only once, even if initPresenter runs again.
        if (null == mSearchPresenter) {
            mSearchPresenter = new GallerySearchPresenter(getCallback());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the presenter to the base class's dispose once the fragment is destroyed.
        dispose(mSearchPresenter);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Returns a new manager on each call: a single vertical column, or two staggered vertical
        // columns. changeMode relies on this when it swaps layouts.
        return (mCurrentMode == MODE_LINEAR) ? new LinearLayoutManager(getActivity()) : new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Both adapters are kept alive, so switching mode returns the other instance, which has
        // its own data list.
        return mCurrentMode == MODE_LINEAR ? getSearchLinearAdapter() : getSearchGridAdapter();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void makeRequest(int refreshType, IRequestView<GallerySearchData, String> callback) {
        // Refresh type 0 switches mLoadingErrorView to type 1 before anything is fetched.
        if (refreshType == 0) {
            mLoadingErrorView.showType(1);
        }

        // A non-empty type chip list is the sign that the combined first load has already
        // succeeded. After that, a pull refresh only repeats the current search from page 1 and
        // does not reload the chips.
        if (refreshType == 1 && !getFilterTypeAdapter().getData().isEmpty()) {//下拉刷新保留关键词、筛选和排序
            makeSearchRequest(PAGE_NUM, mKeyword, mWorksThemeString, mWorksTypeString, mMinPrice, mMaxPrice, mMinSize, mMaxSize, mWorksColorLabel, mOrderby, mSort);
            return;
        }
        // Any other refresh type does nothing here, because paging goes through onLoadMore
        // instead.
        if (refreshType == 0 || refreshType == 1) {
            Observable<GalleryTypeData> typeObser = RetrofitService.getService().filterType(RequestBodyHelper.getGallaryTypeRequestBody());
            Observable<GalleryTypeData> materialObser = RetrofitService.getService().filterType(RequestBodyHelper.getGallaryMaterialRequestBody());
            // This first search uses a fixed body for page 1 with 10 items and no filters,
            // whatever the fields currently hold.
            Observable<GallerySearchData> searchObser = RetrofitService.getService().searchProduction(RequestBodyHelper.getRequestBody("{\"pageNum\":1,\"pageSize\":10}"));

            // zip emits only when all three requests succeed. If any one of them fails, the error
            // consumer runs, so the chips and the list appear together or not at all.
            Observable.zip(typeObser, materialObser, searchObser, (galleryTypeData, galleryTypeData2, gallerySearchData) -> {
                return new GalleryAllData(galleryTypeData, galleryTypeData2, gallerySearchData);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(galleryAllData -> {
                Log.d("GalleryFragment", "accept--------" + galleryAllData);
                if (galleryAllData != null) {

                    // A selected chip with value "0" and the "all" label is inserted at index 0 of
                    // each chip list. onFilterClick treats position 0 as clearing that filter.
                    if (galleryAllData.getTypeData() != null) {
                        //加入全部
                        galleryAllData.getTypeData().getData().add(0, new GalleryTypeInfo("0", getResources().getString(R.string.all), true));
                        getFilterTypeAdapter().setNewData(galleryAllData.getTypeData().getData());
                        getFilterTypeAdapter().notifyDataSetChanged();
                    }

                    if (galleryAllData.getMaterialData() != null) {
                        //加入全部
                        galleryAllData.getMaterialData().getData().add(0, new GalleryTypeInfo("0", getResources().getString(R.string.all), true));
                        getFilterMaterialAdapter().setNewData(galleryAllData.getMaterialData().getData());
                        getFilterMaterialAdapter().notifyDataSetChanged();
                    }

                    if (galleryAllData.getSearchData() != null && galleryAllData.getSearchData().getData() != null) {
                        // The paging state comes from the server's reply, not from the fixed
                        // request body.
                        mPageNum = galleryAllData.getSearchData().getData().getPageNum();
                        mPageCount = galleryAllData.getSearchData().getData().getPageCount();
                        getAdapter().setNewData(galleryAllData.getSearchData().getData().getList());
                    }

                    // changeLoadStatus runs on both success and failure, and only the view type
                    // shown differs.
                    changeLoadStatus();
                    mLoadingErrorView.showType(4);
                }
            }, throwable -> {
                changeLoadStatus();
                mLoadingErrorView.showType(2);
                Log.d("GalleryFragment", "accept--------" + throwable);
            });
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the request as an append. For example, after page 1, mPageNum becomes 2 and page 2
        // is requested with every current filter.
        mCurrentRefreshType = 2;
        mPageNum++;
        makeSearchRequest(mPageNum, mKeyword, mWorksThemeString, mWorksTypeString, mMinPrice, mMaxPrice, mMinSize, mMaxSize, mWorksColorLabel, mOrderby, mSort);
    }

    @Override
    public void onRequestSuccess(GallerySearchData galleryData) {
        // The paging state is refreshed from every response that carries data, whether it is a
        // refresh or a load-more.
        if (galleryData != null && galleryData.getData() != null) {
            mPageNum = galleryData.getData().getPageNum();
            mPageCount = galleryData.getData().getPageCount();
        }

        // On load-more, a non-empty page is added to the end of the list, and an empty page leaves
        // the list as it is. Any other refresh type replaces the list with the new items, or
        // clears it when no items came back.
        if (mCurrentRefreshType == 2) {
            if (null != galleryData.getData() && !CollectionUtils.isEmpty(galleryData.getData().getList())) {
                List<GallerySearchInfo> alreadyData = getAdapter().getData();
                int preOldSize = alreadyData.size();
                getAdapter().addData(galleryData.getData().getList());
                getAdapter().notifyDataSetChanged();
            }
        } else {
            if (null != galleryData.getData() && !CollectionUtils.isEmpty(galleryData.getData().getList())) {
                getAdapter().getData().clear();
                getAdapter().setNewData(galleryData.getData().getList());
            } else {
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onRequestFail(String msg) {
        super.onRequestFail(msg);
        // A failed load-more keeps the items already shown, while any other failed search empties
        // the list.
        if (mCurrentRefreshType != 2) {
            getAdapter().getData().clear();
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onReloadClick() {
        // Retrying after an error goes through the normal refresh path.
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item's id is passed to the detail screen as a String extra under "id".
        GallerySearchInfo info = (GallerySearchInfo) adapter.getItem(position);
        if (info != null) {
            Intent intent = new Intent(getActivity(), ProductionDetailActivity.class);
            intent.putExtra("id", String.valueOf(info.getId()));
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.price_sort_icon:
            case R.id.price_text:
                // The first tap on price, coming from browse order, switches to price order with
                // SORT_START_HIGH, and later taps toggle between high and low. For example,
                // browse/low becomes price/high, then price/low, then price/high. Each tap
                // searches again from page 1.
                mPriceSortText.setTextColor(getResources().getColor(R.color.main_tab_selected_color));
                browse_text.setTextColor(getResources().getColor(R.color.color_666666));
                //更新价格排序,  请求接口
                if (TextUtils.equals(mOrderby, ORDER_BY_VIEWS)) {
                    mOrderby = ORDER_BY_PRICE;
                    mSort = SORT_START_HIGH;
                } else {
                    if (TextUtils.equals(mSort, SORT_START_HIGH)) {
                        mSort = SORT_START_LOW;
                    } else {
                        mSort = SORT_START_HIGH;
                    }
                }
                mCurrentRefreshType = 1;
                makeSearchRequest(PAGE_NUM, mKeyword, mWorksThemeString, mWorksTypeString, mMinPrice, mMaxPrice, mMinSize, mMaxSize, mWorksColorLabel, mOrderby, mSort);
                break;
            case R.id.filter_icon:
            case R.id.filter_text:
                // The popup calls back into onOkClick or onRestClick, since this fragment is its
                // listener.
                FilterPopupWindow window = new FilterPopupWindow(getActivity(), this);
                window.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, 0, 0);
                break;
            case R.id.change_mode_icon:
                changeMode();
                break;

            case R.id.browse_sort_icon:
            case R.id.browse_text:
                // Works the same way as the price case but for browse order: coming from price
                // order it starts at SORT_START_HIGH, and repeated taps toggle the direction.
                browse_text.setTextColor(getResources().getColor(R.color.main_tab_selected_color));
                mPriceSortText.setTextColor(getResources().getColor(R.color.color_666666));
                if (TextUtils.equals(mOrderby, ORDER_BY_PRICE)) {
                    mOrderby = ORDER_BY_VIEWS;
                    mSort = SORT_START_HIGH;
                } else {
                    if (TextUtils.equals(mSort, SORT_START_HIGH)) {
                        mSort = SORT_START_LOW;
                    } else {
                        mSort = SORT_START_HIGH;
                    }
                }
                mCurrentRefreshType = 1;
                makeSearchRequest(PAGE_NUM, mKeyword, mWorksThemeString, mWorksTypeString, mMinPrice, mMaxPrice, mMinSize, mMaxSize, mWorksColorLabel, mOrderby, mSort);
                break;

        }
    }

    @Override
    public void onOkClick(int min, int max, int minSize, int maxSize, String color) {
        //调接口
        mCurrentRefreshType = 1;
        // The confirmed bounds and color are stored so that later sort, chip, keyword and paging
        // searches reuse them.
        mMinPrice = min;
        mMaxPrice = max;
        mMinSize = minSize;
        mMaxSize = maxSize;
        mWorksColorLabel = color;
        makeSearchRequest(PAGE_NUM, mKeyword, mWorksThemeString, mWorksTypeString, min, max, minSize, maxSize, color, mOrderby, mSort);
    }

    @Override
    public void onRestClick() {
        // Resetting only clears the stored filters and sends no request, so the cleared values
        // take effect on the next search.
        mMinPrice = -1;
        mMaxPrice = -1;
        mMinSize = -1;
        mMaxSize = -1;
        mWorksColorLabel = "";
    }

    private void onFilterClick(boolean theme, boolean type, BaseQuickAdapter adapter, int position) {
        // Single selection: every chip in the row is cleared, then the tapped one is marked.
        // Non-first choices are also saved to Preferences under a key for their row.
        List<GalleryTypeInfo> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setLocalSelected(false);
        }
        GalleryTypeInfo selectedInfo = list.get(position);
        selectedInfo.setLocalSelected(true);
        adapter.notifyDataSetChanged();

        if (theme) {
            mWorksThemeString = selectedInfo.getValue();
            if (position == 0) {
                mWorksThemeString = "";
            } else {
                //把本次值存到持久化
                Preferences.getInstance().putString("search_cache_worksTheme", mWorksThemeString);
            }
        } else if (type) {
            mWorksTypeString = selectedInfo.getValue();
            if (position == 0) {
                mWorksTypeString = "";
            } else {
                //把本次值存到持久化
                Preferences.getInstance().putString("search_cache_worksType", mWorksTypeString);
            }
        }

        mCurrentRefreshType = 1;
        makeSearchRequest(PAGE_NUM, mKeyword, mWorksThemeString, mWorksTypeString, mMinPrice, mMaxPrice, mMinSize, mMaxSize, mWorksColorLabel, mOrderby, mSort);
    }

    private GallerySearchLinearAdapter getSearchLinearAdapter() {
        if (mSearchLinearAdapter == null) {
            mSearchLinearAdapter = new GallerySearchLinearAdapter(R.layout.item_gallery_search_linear);
        }
        return mSearchLinearAdapter;
    }

    private GallerySearchGridAdapter getSearchGridAdapter() {
        if (mSearchGridAdapter == null) {
            mSearchGridAdapter = new GallerySearchGridAdapter(R.layout.item_gallery_search_grid);
        }
        return mSearchGridAdapter;
    }

    private GalleryFilterTypeAdapter getFilterTypeAdapter() {
        if (mFilterTypeAdapter == null) {
            mFilterTypeAdapter = new GalleryFilterTypeAdapter(R.layout.item_gallery_type);
        }
        return mFilterTypeAdapter;
    }

    private GalleryFilterMaterialAdapter getFilterMaterialAdapter() {
        if (mFilterMaterialAdapter == null) {
            mFilterMaterialAdapter = new GalleryFilterMaterialAdapter(R.layout.item_gallery_type);
        }
        return mFilterMaterialAdapter;
    }

    private void changeMode() {
        // The current items are read from the outgoing adapter before the mode flips, then given
        // to the incoming adapter, so the same results appear in the new layout.
        List<GallerySearchInfo> alreadyData = getAdapter().getData();
        if (mCurrentMode == MODE_LINEAR) {
            mCurrentMode = MODE_GRID;
            // Grid mode adds a 10dp left and right margin around the list, and list mode removes
            // it.
            ViewUtils.setMargins(mRecyclerView, ViewUtils.dp2Px(10), 0, ViewUtils.dp2Px(10), 0);
        } else {
            mCurrentMode = MODE_LINEAR;
            ViewUtils.setMargins(mRecyclerView, 0, 0, 0, 0);
        }

        getAdapter().setNewData(alreadyData);
        // The new adapter and layout manager must be set on the RecyclerView, and the item click
        // listener attached again, because the other adapter instance has not had it set here.
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(getAdapter());
        getAdapter().setOnItemClickListener(this);
    }

    private void makeSearchRequest(int pageNum, String keyword, String worksTheme, String worksType, int priceMin,
                                   int priceMax, int sizeMin, int sizeMax, String worksColorLabel, String orderby, String order) {
        // Every search asks for PAGE_COUNT items per page, whatever page number is passed.
        mSearchPresenter.perform(pageNum, PAGE_COUNT, keyword, worksTheme, worksType, priceMin, priceMax, sizeMin, sizeMax, worksColorLabel, orderby, order);
    }
}
