/*
 * Same paged list as HottestFragment, but the request sends sort "2" and the refresh layout keeps
 * its default header and footer. initView binds the views and gives `list` to LatestAdaptes.
 * initStart posts the page number `con`, logs each response, appends the returned rows and
 * notifies the adapter. Becoming visible or refreshing starts again from page 1 with an empty
 * list, while load-more asks for the next page. A row click opens WorkDetailsActivity with that
 * row's id and works name.
 */
package com.brilavel.yijia.fragment.tab.creation;

import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.fragment.base.BaseFragment;
import com.brilavel.yijia.fragment.tab.creation.adaptes.LatestAdaptes;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.WorkDetailsActivity;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.Creation_DaKa_Ben;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 创作界面----最新
 */

public class Latest_Fragment extends BaseFragment {


    @BindView(R.id.mYRecyclerView)
    RecyclerView mYRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    Unbinder unbinder;

    /**
     * Created in initView; initData sets its click listener, so initView must come first.
     */
    private LatestAdaptes latestAdaptes;
    /**
     * Page number sent as pageNum: refresh and visibility set it to 1, and each load-more adds 1.
     */
    private int con = 1;
    /**
     * Rows collected across pages; the adapter shows it and the click handler reads it by
     * position.
     */
    private List<Creation_DaKa_Ben.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_latest_;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        unbinder = ButterKnife.bind(this, rootView);
        // Unlike HottestFragment, xUtils injection here targets the hosting activity instead of
        // rootView.
        x.view().inject(getActivity());

        mYRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        latestAdaptes = new LatestAdaptes(R.layout.latest_buju, list);

        mYRecyclerView.setAdapter(latestAdaptes);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//被滑动显示
            list.clear();
            con = 1;
            initStart();

        }

    }

    private void initStart() {
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("pageNum", con);
        map.put("pageSize", 5);
        // Sort value "2" selects this tab's ordering; HottestFragment sends "1" to the same URL.
        map.put("sort", "2");
        XutilsHttp.getInstance().upLoadJsonNoToken(URLUtils.Creative_Clock, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Creation_DaKa_Ben creation = new Gson().fromJson(result, Creation_DaKa_Ben.class);
                Creation_DaKa_Ben.DataBean data = creation.getData();
                List<Creation_DaKa_Ben.DataBean.ListBean> listss = data.getList();
                // Logs the row count and the raw response on every successful reply.
                Log.e("onHiddenChanged", "=3===" + listss.size()+"===="+result.toString());
                // With a page size of 5, each non-empty reply adds up to five rows to the end of
                // the list; an empty reply leaves the list as it is.
                if (listss.size() == 0) {
                    Toaster.toastShort("没有更多数据了");
                } else {
                    list.addAll(listss);
                }
                // Called on both branches, so the display is refreshed even when nothing was
                // added.
                latestAdaptes.notifyDataSetChanged();
            }

            @Override
            public void onFail(String result) {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        latestAdaptes.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), WorkDetailsActivity.class);
                // Extras id and name come from the tapped row; yy is always 1 from this screen.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("yy", 1);//来自创作看是判断
                intent.putExtra("name", list.get(position).getWorksName());
                startActivity(intent);
            }
        });
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared and the display redrawn before page 1 is requested, so old
                // rows vanish at once.
                list.clear();
                latestAdaptes.notifyDataSetChanged();
                con = 1;
                initStart();
                // The spinner stops on a 2000 ms timer rather than inside onResponse.
                mSmartRefresh.finishRefresh(2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incrementing before initStart makes the request ask for the next page.
                con++;
                initStart();
                mSmartRefresh.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; unbinding a second time would throw IllegalStateException.
        unbinder.unbind();
    }
}
