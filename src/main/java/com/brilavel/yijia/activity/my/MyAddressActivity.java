/*
 * Shows the user's saved addresses in a paged pull-to-refresh list, fetching each page from the
 * address endpoint and appending it to the adapter. initData posts the current pageNum with a
 * fixed pageSize, and a non-empty reply adds rows and advances pageNum, so each load-more requests
 * the next page. Pull-to-refresh and an ADDRESS_REFRESH event both clear the adapter and reset
 * pageNum to 1 before reloading. The activity registers with EventBus in onCreate and unregisters
 * in onDestroy.
 */
package com.brilavel.yijia.activity.my;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.AddAddressActivity;
import com.brilavel.yijia.adapter.MyAddressAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.AddressSelectBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.event.OrderEvent;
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
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyAddressActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadListener {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_right)
    private TextView tv_right;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.prv_content)
    private PtrDefRecyclerView prv_content;
    private MyAddressAdapter addressAdapter;
    @ViewInject(R.id.nomore)
    private TextView nomore;
    /**
     * One-based number of the next page to request; it only advances after a non-empty reply, so
     * after two full pages of 15 rows it is 3.
     */
    int pageNum = 1;
    int pageSize = 15;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        x.view().inject(this);
        // Paired with the unregister in onDestroy; without it onUpdateSuccess never receives
        // events.
        EventBus.getDefault().register(this);
        // initView must run before initData because the response callback appends to
        // addressAdapter, which initView creates.
        initView();
        initData();

    }

    private void initData() {
        // A SortedMap orders keys naturally, so "pageNum" is always placed before "pageSize".
        SortedMap<Object, Object> map = new TreeMap<Object, Object>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        XutilsHttp.getInstance().upLoadJson(URLUtils.addressSelect, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                AddressSelectBean addressSelectBean = new Gson().fromJson(result, AddressSelectBean.class);
                List<AddressSelectBean.AddressBean> list = addressSelectBean.getData().getList();
                // An empty page means different things by pageNum: on page 1 there are no
                // addresses at all, so the empty label shows; on later pages the list has simply
                // ended.
                if (list.size() == 0) {
                    if (pageNum==1){
                        nomore.setVisibility(View.VISIBLE);
                        prv_content.refreshComplete();
                    }else {
                        prv_content.noMore();
                    }
                } else {
                    nomore.setVisibility(View.GONE);
                    for (AddressSelectBean.AddressBean addressBean : list) {
                        addressAdapter.add(addressBean);
                    }
                    // Advancing only here means an empty or failed load asks for the same page
                    // again next time.
                    pageNum++;
                    prv_content.refreshComplete();
                    prv_content.loadComplete();
                    prv_content.loading();
                }
            }

            @Override
            public void onFail(String result) {
                // A first-page failure is shown like an empty list, while a later failure marks
                // only the load-more as failed and keeps the rows already shown.
                if (pageNum==1){
                    nomore.setVisibility(View.VISIBLE);
                    prv_content.refreshComplete();
                }else {
                    prv_content.loadFail();
                }
            }

            @Override
            public void onCancel(org.xutils.common.Callback.CancelledException cex) {

            }
        });
    }


    private void initView() {
        tv_title.setText(R.string.my_address);
        tv_right.setText("添加");
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        MaterialHeader materialHeader = new MaterialHeader(this);
        materialHeader.setPadding(0, 40, 0, 40);
        prv_content.setHeaderView(materialHeader);
        prv_content.setPinContent(true);
        prv_content.setLayoutManager(new LinearLayoutManager(this));
        prv_content.setOnRefreshListener(this);
        prv_content.setOnLoadListener(this);
        addressAdapter = new MyAddressAdapter();
        prv_content.setAdapter(addressAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(MyAddressActivity.this, AddAddressActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadListener() {
        initData();

    }

    @Override
    public void onRefreshListener() {
        // The clear must come with the reset because responses append rather than replace;
        // skipping it would duplicate rows from page 1.
        addressAdapter.clear();
        pageNum = 1;
        initData();

    }

    @Subscribe
    public void onUpdateSuccess(OrderEvent OrderEvent) {
        Log.d("MyFragment", "onUpdateSuccess--------");
        // Only ADDRESS_REFRESH triggers a reload; any other OrderEvent value is ignored.
        if (OrderEvent.equals(com.brilavel.yijia.event.OrderEvent.ADDRESS_REFRESH)) {
            addressAdapter.clear();
            pageNum = 1;
            initData();
        }
    }
}
