package com.brilavel.yijia.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.brilavel.common_lib.utils.CollectionUtils;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.activity.ProductionDetailActivity;
import com.brilavel.yijia.adapter.ProductionManagerAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.event.RefreshMyEvent;
import com.brilavel.yijia.event.UpdateProductionEvent;
import com.brilavel.yijia.fragment.base.BaseRecyclerViewFragment;
import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.ArtistData;
import com.brilavel.yijia.model.response.ProductionManagerData;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.FragmentUtils;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.utils.UserKeeper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;

/**
 * 作品管理
 */

public class ProductionManagerFragment extends BaseRecyclerViewFragment<ProductionManagerData, String> {
    /**
     * 1-based page number sent as pageNum. It is reset to 1 on refresh and incremented before each
     * load-more.
     */
    private int mCurrentPage = 1;
    /**
     * Total pages from the last non-empty response. It starts at 0, so a load-more before any
     * successful load only finishes the footer.
     */
    private int mPageCount;

    private ProductionManagerAdapter mAdapter;

    /**
     * Opens this fragment through FragmentUtils with no arguments.
     */
    public static void show(Activity activity) {
        FragmentUtils.navigateTo(activity, ProductionManagerFragment.class, null);
    }

    @Override
    protected ActionbarConfig getActionbarConfig() {
        return getDefaultActionbar(R.string.works_manager);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_production_manager;
    }

    @Override
    protected boolean paddingTop() {
        return true;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created lazily so that onCreate can attach the long-click listener through getAdapter()
        // before the list is built, and every later call gets the same instance.
        if(mAdapter==null)
            mAdapter=new ProductionManagerAdapter(R.layout.item_production_manager);
        return mAdapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy. Without it, onUpdateSuccess never receives
        // events.
        EventBus.getDefault().register(this);
        getAdapter().setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                builder.setMessage("是否确认删除该作品");
                builder.setNegativeButton(R.string.no,null);
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The item is looked up when the user confirms, using the position
                        // captured at long-click time.
                        ProductionInfo item = (ProductionInfo) adapter.getItem(position);
                        if (item != null) {
                            SortedMap<Object, Object> params = new TreeMap<>();
                            // The delete request carries only the work id.
                            params.put("id", item.getId());
                            XutilsHttp.getInstance().upLoadJson(URLUtils.worksDel, params, new XutilsHttp.XCallBack() {
                                @Override
                                public void onResponse(String result) {
                                    Toaster.toastShort("删除成功");
                                    // Removes the row by the captured position only after the
                                    // server reports success. notifyDataSetChanged then redraws
                                    // the whole list.
                                    getAdapter().getData().remove(position);
                                    getAdapter().notifyDataSetChanged();
                                    EventBus.getDefault().post(new RefreshMyEvent(true));
                                    // This event also reaches this fragment's own onUpdateSuccess,
                                    // which reloads page 1 after the local removal.
                                    EventBus.getDefault().post(new UpdateProductionEvent(true));
                                    // Removing the last row reveals the empty-state view.
                                    if (getAdapter().getData().size() == 0){
                                        getView().findViewById(R.id.nomore_productionmanager).setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onFail(String errMsg) {
                                    Toaster.toastShort(errMsg);
                                }

                                @Override
                                public void onCancel(Callback.CancelledException cex) {

                                }
                            });
                        }
                    }
                });
                builder.show();
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void makeRequest(int refreshType, final IRequestView<ProductionManagerData, String> callback) {
        // Needs both the login flag and a nonzero user id. Otherwise no request is made: the
        // action bar's right text is shown and the loading view is set to state 4.
        if (UserKeeper.isLogin() && UserKeeper.getUserId() != 0) {
            // The loading view is switched to state 1 only for refresh type 0.
            if (mCurrentRefreshType == 0)
                mLoadingErrorView.showType(1);

            Map<String, String> map = new HashMap<>();
            map.put("token", UserKeeper.getToken());
            // The artist lookup runs first; its result feeds the works request in flatMap.
            Observable<ArtistData> observable = RetrofitService.getService().
                    getArtist(RequestBodyHelper.getStringRequestBody(map));
            observable.observeOn(AndroidSchedulers.mainThread())
                    .flatMap(artistData -> {
                        if (artistData == null) {
                            // RxJava rejects a null returned from flatMap's mapper, so this branch
                            // ends in the error handler below rather than in onSuccess.
                            return null;
                        } else {
                            Map<String, Integer> params = new HashMap<>();
                            // mCurrentPage is read when the artist response arrives, not when
                            // makeRequest is called.
                            params.put("pageNum", mCurrentPage);
                            // The page size is fixed at 10, so page 3 covers items 21 to 30.
                            params.put("pageSize", 10);
                            params.put("artistId", artistData.getData().getId());
                            return RetrofitService.getService().getMyProductions(RequestBodyHelper.getIntRequestBody(params))
                                    .subscribeOn(Schedulers.io());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(artistZipData -> {
                        // State 4 is set on success, on error and when logged out alike.
                        mLoadingErrorView.showType(4);
                        if (callback != null)//拿到列表数据
                            callback.onSuccess(artistZipData, "");
                    }, throwable -> {
                        mLoadingErrorView.showType(4);
                        // The message passed on is throwable.toString(), which includes the
                        // exception class name.
                        if (callback != null && throwable != null)
                            callback.onFail(throwable.toString());
                    });
        } else {
            mActionbarView.getRightText().setVisibility(View.VISIBLE);
            mLoadingErrorView.showType(4);
        }
    }

    @Override
    public void onRequestSuccess(ProductionManagerData data) {
        Logger.e("ProductionManagerData", new Gson().toJson(data));
        // A null response or an empty list shows the empty view and returns early. The adapter
        // data and mPageCount stay unchanged.
        if (data == null
                || data.getData() == null || CollectionUtils.isEmpty(data.getData().getList())) {
            getView().findViewById(R.id.nomore_productionmanager).setVisibility(View.VISIBLE);
            return;
        }

        // Refresh (type 1) clears before adding. Load-more (type 2) appends, so page 2's items
        // follow page 1's.
        if (mCurrentRefreshType == 1)
            getAdapter().getData().clear();

        mPageCount = data.getData().getPageCount();

        getAdapter().addData(data.getData().getList());
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onRequestFail(String msg) {
        super.onRequestFail(msg);
        Log.e("ProductionManager","onRequestFail--------" + msg);
        // A failure also reveals the empty-state view, after the base class has handled the
        // message.
        getView().findViewById(R.id.nomore_productionmanager).setVisibility(View.VISIBLE);
    }

    @Override
    public void onReloadClick() {
        // Reload uses type 1 but keeps mCurrentPage. It therefore fetches the current page again
        // into a cleared list.
        mCurrentRefreshType = 1;
        makeRequest(mCurrentRefreshType, getCallback());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mCurrentRefreshType = 1;
        // Resetting the page makes the refresh fetch page 1 again.
        mCurrentPage = 1;
        makeRequest(mCurrentRefreshType, getCallback());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment happens before the check. With mPageCount 3 and mCurrentPage 3, the value
        // becomes 4, which exceeds 3, so no request is made and the footer finishes after 500 ms.
        // mCurrentPage stays at 4, and each later pull increments it again.
        mCurrentPage++;
        if (mCurrentPage > mPageCount) {
            refreshLayout.finishLoadMore(500);
        } else {
            mCurrentRefreshType = 2;
            makeRequest(mCurrentRefreshType, getCallback());
        }
    }

    /**
     * 查看作品详情
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ProductionInfo info = (ProductionInfo) adapter.getItem(position);
        if (info != null) {
            Intent intent = new Intent(getActivity(), ProductionDetailActivity.class);
            // The detail screen receives the work id as a String extra named "id".
            intent.putExtra("id", String.valueOf(info.getId()));
            startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        ProductionInfo info = (ProductionInfo) adapter.getItem(position);
        if (info != null) {
            switch (view.getId()) {
                case R.id.edit_button:
                    UploadProductionFragment.show(getActivity(), info.getId());
                    break;
                case R.id.copyright_register_button:
                    if (info.getCopyrightId() == 0) {
                        CopyrightRegisterFragment.show(getActivity(), info);
                    } else {
                        CopyrightDownloadFragment.show(getActivity(),info.getId());
                    }
                    break;
            }
        }
    }

    @Subscribe
    public void onUpdateSuccess(UpdateProductionEvent event) {
        // Runs a full refresh from page 1 using the inherited mRefreshLayout.
        onRefresh(mRefreshLayout);
    }


}
