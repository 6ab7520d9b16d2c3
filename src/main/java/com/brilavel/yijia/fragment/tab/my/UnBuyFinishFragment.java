/*
 * Shows a paged list of orders from the findAllOrders endpoint, requested with type 1 and finish
 * 2, fifteen per page, in a pull-to-refresh recycler view. initView builds the list, wires this
 * fragment as both its refresh and load listener, and registers it with EventBus. initData asks
 * for the page held in pageNum and appends the rows to the adapter. Pull-down, load-more and an
 * OrderEvent.MYBUY_REFRESH event all funnel back into initData. onDestroy undoes the EventBus
 * registration.
 */
package com.brilavel.yijia.fragment.tab.my;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.MyBugAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.OrderDataBean;
import com.brilavel.yijia.api.bean.orderSelectOrderBean;
import com.brilavel.yijia.event.OrderEvent;
import com.brilavel.yijia.fragment.BaseFragment;
import com.brilavel.yijia.utils.CommonUtils;
import com.google.gson.Gson;
import com.pulltorefresh.tyk.library.PtrDefRecyclerView;
import com.pulltorefresh.tyk.library.listener.OnLoadListener;
import com.pulltorefresh.tyk.library.listener.OnRefreshListener;
import com.pulltorefresh.tyk.library.ptrlib.header.MaterialHeader;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * <p/>
 * 我买的---已完成(已完成)
 */
public class UnBuyFinishFragment extends BaseFragment implements
        OnRefreshListener, OnLoadListener {

    @ViewInject(R.id.nomore)
    private TextView nomore;
    @ViewInject(R.id.prv_content)
    private PtrDefRecyclerView prv_content;

    private MyBugAdapter adapter;


    /**
     * Next page to request, starting at 1. It advances only after a page with rows arrives. For
     * example, a first load returning 15 orders moves it from 1 to 2, so the next load-more asks
     * for page 2.
     */
    int pageNum = 1;

    @Override
    public View initView() {
        View v = View.inflate(activity, R.layout.fragment_complete_bug, null);
        x.view().inject(this, v);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView on this fragment from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        MaterialHeader header = new MaterialHeader(activity);
        header.setPadding(0, 40, 0, 40);
        prv_content.setHeaderView(header);
        prv_content.setPinContent(true);
        prv_content.setLayoutManager(new LinearLayoutManager(activity));
        prv_content.setOnRefreshListener(this);
        prv_content.setOnLoadListener(this);

        adapter = new MyBugAdapter();
        prv_content.setAdapter(adapter);
        return v;
    }

    @Override
    public void initData() {
        super.initData();

        // TreeMap keeps the keys sorted, so the parameters go out in the order finish, pageNum,
        // pageSize, type.
        SortedMap<Object, Object> par = new TreeMap<Object, Object>();
        par.put("type", 1);
        par.put("pageNum", pageNum);
        par.put("pageSize", 15);
        par.put("finish", 2);


        XutilsHttp.getInstance().upLoadJson(URLUtils.findAllOrders, par,
                new XutilsHttp.XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        Gson gson = new Gson();
                        orderSelectOrderBean bean = gson.fromJson(result, orderSelectOrderBean.class);

                        List<OrderDataBean> list = bean.getData().getList();
                        // An empty first page means there are no orders at all, so the placeholder
                        // text is shown and the refresh spinner stops. On a later page it only
                        // tells the list that nothing more can be loaded.
                        if (CommonUtils.isEmpty(list)) {
                            if (pageNum == 1) {
                                nomore.setVisibility(View.VISIBLE);
                                prv_content.refreshComplete();
                            } else {
                                prv_content.noMore();
                            }
                        } else {
                            for (OrderDataBean data : list) {
                                adapter.add(data);
                            }
                            // The same callback serves the first load, pull-down and load-more, so
                            // both the load and refresh indicators are closed here before pageNum
                            // moves on.
                            prv_content.loadComplete();
                            prv_content.refreshComplete();
                            prv_content.loading();
                            pageNum++;
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        // A failed request is treated like an empty page and pageNum is left
                        // unchanged, so the next attempt asks for the same page again.
                        if (pageNum == 1) {
                            nomore.setVisibility(View.VISIBLE);
                            prv_content.refreshComplete();
                        } else {
                            prv_content.noMore();
                        }
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {

                    }
                });

    }

    @Override
    public void onLoadListener() {
        initData();
    }

    // 下拉重新加载
    @Override
    public void onRefreshListener() {
        // The old rows are dropped and pageNum is reset before requesting, so page 1 is not
        // appended after rows already shown.
        adapter.clear();
        pageNum = 1;
        initData();
    }


    @Subscribe
    public void onUpdateSuccess(OrderEvent event) {
        // A new adapter drops every row at once. pageNum has to be back at 1 before initData, or
        // the reload would continue from the last page reached.
        if (event.equals(OrderEvent.MYBUY_REFRESH)) {
            adapter = new MyBugAdapter();
            prv_content.setAdapter(adapter);

            // 重置分页
            pageNum = 1;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
