/*
 * Shows the buyer's orders (type 1) in a pull-to-refresh list, loaded 15 rows per page from the
 * findAllOrders endpoint. initView binds the views and connects the list's refresh and load-more
 * listeners back to this fragment. Both listeners lead to initData, which posts the request for
 * the current pageNum. When rows come back, it appends them to the adapter and advances pageNum. A
 * pull-down or an OrderEvent.MYBUY_REFRESH post sets pageNum back to 1 before fetching again, and
 * the EventBus subscription made in initView is released in onDestroy.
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

public class AllBuyFragment extends BaseFragment implements OnRefreshListener,OnLoadListener {
    @ViewInject(R.id.prv_content)
    private PtrDefRecyclerView prv_content;
    @ViewInject(R.id.nomore)
    private TextView nomore;

    private MyBugAdapter adapter;
    /**
     * Holds the next page to request, counting from 1. It advances only after a page returns rows,
     * so a load after a failure or an empty result asks for the same page again.
     */
    int pageNum=1;
    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_all_bug, null);
        x.view().inject(this, view);
        // EventBus throws when the same subscriber registers twice, so the check lets initView run
        // again on this instance without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //下拉刷新样式
        MaterialHeader header = new MaterialHeader(activity);
        header.setPadding(0, 40, 0, 40);
        prv_content.setHeaderView(header);
        prv_content.setPinContent(true);
        prv_content.setLayoutManager(new LinearLayoutManager(activity));
        prv_content.setOnRefreshListener(this);
        prv_content.setOnLoadListener(this);


        adapter = new MyBugAdapter();
        prv_content.setAdapter(adapter);
        return view;
    }

    @Override
    public void initData() {
        // A TreeMap keeps its keys in sorted order, so iterating it gives pageNum, pageSize, type.
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("type", 1);  //代表买家
        map.put("pageNum", pageNum);
        map.put("pageSize",15);
        XutilsHttp.getInstance().upLoadJson(URLUtils.findAllOrders, map, new XutilsHttp.XCallBack() {

            @Override
            public void onResponse(String result) {
                orderSelectOrderBean bean = new Gson().fromJson(result, orderSelectOrderBean.class);
                List<OrderDataBean> data = bean.getData().getList();

                // An empty list can mean two things, and pageNum tells them apart: page 1 means
                // there are no orders to show, while a later page means every row has already been
                // loaded.
                if (CommonUtils.isEmpty(data)) { //数据为空的时候
                    if(pageNum==1){ //第一页就没有数据
                        nomore.setVisibility(View.VISIBLE);
                        prv_content.refreshComplete();
                    }else{
                        prv_content.noMore(); //上拉到最头
                    }
                } else {
                    for (OrderDataBean dataBean : data) {
                        adapter.add(dataBean);
                    }
                    // Either gesture may have started this request, so both indicators are ended,
                    // then loading() re-arms load-more. For example, page 1 returning 15 rows
                    // leaves pageNum at 2.
                    prv_content.loadComplete();
                    prv_content.refreshComplete();
                    prv_content.loading();
                    pageNum++;
                }
            }

            @Override
            public void onFail(String result) {
                // A failed request is treated like an empty page, using the current pageNum to
                // pick the first-page or end-of-list case.
                if(pageNum==1){ //第一页就没有数据
                    nomore.setVisibility(View.VISIBLE);
                    prv_content.refreshComplete();
                }else{
                    prv_content.noMore(); //上拉到最头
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

    @Override
    public void onRefreshListener() {
        // The old rows are cleared before resetting, so the fresh page 1 is not appended below
        // them.
        adapter.clear();
        pageNum = 1;
        initData();
    }

    @Subscribe
    public void onUpdateSuccess(OrderEvent orderEvent){
        // A new adapter is swapped in rather than clearing the old one, which also drops the shown
        // rows before page 1 is fetched again.
        if (orderEvent.equals(OrderEvent.MYBUY_REFRESH)){
            pageNum = 1;
            adapter = new MyBugAdapter();
            prv_content.setAdapter(adapter);
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView, so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
