/*
 * Shows a paged, pull-to-refresh list of delivery addresses to pick from, handing the order ids
 * from the launching intent to the list adapter and to the add-address screen. onCreate injects
 * the views, builds the list in initView, then fetches the first page through initData. A
 * pull-down refresh empties the adapter and resets pageNum to 1 before fetching again, while
 * reaching the end of the list fetches the next page. pageNum is the state these paths share, and
 * it only moves forward after a non-empty page arrives.
 */
package com.brilavel.yijia.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.SelectAddressAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.AddressSelectBean;
import com.brilavel.yijia.base.BaseActivity;
import com.google.gson.Gson;
import com.pulltorefresh.tyk.library.PtrDefRecyclerView;
import com.pulltorefresh.tyk.library.listener.OnLoadListener;
import com.pulltorefresh.tyk.library.listener.OnRefreshListener;
import com.pulltorefresh.tyk.library.ptrlib.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 选择收货地址
 */
public class SelectAddressActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadListener {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;//返回按钮
    @ViewInject(R.id.tv_title)
    private TextView tv_title;//标题
    @ViewInject(R.id.tv_add_address)
    private TextView tv_add_address;//添加地址
    @ViewInject(R.id.prv_content)
    private PtrDefRecyclerView prv_content;

    private SelectAddressAdapter addressAdapter;//收货地址列表适配器

    /**
     * Order ids from the intent; null if the extra is absent. They go to the adapter and are
     * passed on to AddAddressActivity.
     */
    ArrayList<Integer> orderIds;

    /**
     * Next page to request. It starts at 1 and grows only on a non-empty response, so after two
     * full pages of 15 it is 3.
     */
    int pageNum = 1;
    int pageSize = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        x.view().inject(this);
        // Read before initView, because the adapter is built with these ids.
        orderIds = getIntent().getIntegerArrayListExtra("orderIds");
        // initView must run before initData, since the response callback uses addressAdapter and
        // prv_content.
        initView();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Request parameters for the page, kept sorted by key.
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        XutilsHttp.getInstance().upLoadJson(URLUtils.addressSelect, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                AddressSelectBean addressSelectBean = new Gson().fromJson(result, AddressSelectBean.class);
                List<AddressSelectBean.AddressBean> list = addressSelectBean.getData().getList();
                // An empty page is taken as the end of the data: the refresh header closes and the
                // list shows there is nothing more.
                if (list.size() == 0) {
                    prv_content.refreshComplete();
                    prv_content.noMore();//展示没有更多数据
                } else {
                    for (AddressSelectBean.AddressBean bean : list) {
                        addressAdapter.add(bean);
                    }
                    // Advanced only after the rows are added, so the next load asks for the
                    // following page.
                    pageNum++;
                    prv_content.refreshComplete();
                    prv_content.loadComplete();
                    prv_content.loading();
                }
            }

            @Override
            public void onFail(String result) {
                // A pageNum above 1 means the failure came from loading more, so the footer shows
                // the failure; on the first page only the refresh header is closed.
                if (pageNum != 1) {
                    prv_content.loadFail();
                } else {
                    prv_content.refreshComplete();
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });

    }

    /**
     * 初始化界面
     */
    private void initView() {
        tv_title.setText(R.string.select_address);
        iv_back.setOnClickListener(this);
        tv_add_address.setOnClickListener(this);

        MaterialHeader materialHeader = new MaterialHeader(this);
        materialHeader.setPadding(0, 40, 0, 40);
        prv_content.setHeaderView(materialHeader);
        prv_content.setPinContent(true);
        prv_content.setLayoutManager(new LinearLayoutManager(this));
        prv_content.setOnRefreshListener(this);
        prv_content.setOnLoadListener(this);
        addressAdapter = new SelectAddressAdapter(SelectAddressActivity.this, orderIds);
        prv_content.setAdapter(addressAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_address:
                Intent intent = new Intent(this, AddAddressActivity.class);
                intent.putIntegerArrayListExtra("orderIds", orderIds);
                startActivity(intent);
                // Closing here means this list is not returned to when the add-address screen
                // finishes.
                finish();
                break;
        }
    }

    @Override
    public void onLoadListener() {
        initData();
    }

    @Override
    public void onRefreshListener() {
        // Clearing rows and resetting to page 1 first makes the refreshed first page replace the
        // list instead of being appended to it.
        addressAdapter.clear();
        pageNum = 1;
        initData();
    }
}
