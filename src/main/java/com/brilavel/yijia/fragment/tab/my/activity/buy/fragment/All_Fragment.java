/*
 * Shows the "all" page of purchase records as a vertical list. BaseFragment takes the layout from
 * getLayoutResource, and initView finds the RecyclerView and gives it a linear layout manager.
 * initData then posts paging parameters to findAllOrders. The JSON reply is parsed with Gson into
 * All_Ben and its list is shown through All_AdaptesBuy.
 */
package com.brilavel.yijia.fragment.tab.my.activity.buy.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.fragment.base.BaseFragment;
import com.brilavel.yijia.fragment.tab.my.activity.buy.adaptes.All_AdaptesBuy;
import com.brilavel.yijia.fragment.tab.my.activity.buy.ben.All_Ben;
import com.google.gson.Gson;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;

/**
 * 全部
 */
public class All_Fragment extends BaseFragment {
    /**
     * Assigned in initView and read again inside the response callback to attach the adapter.
     */
    RecyclerView mAll_RV_Buy;
    public All_Fragment() {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_all_;
    }
    @Override
    protected void initView(View v) {
        super.initView(v);
        mAll_RV_Buy = v.findViewById(R.id.mAll_RV_Buy);
        mAll_RV_Buy.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        super.initData();
        OnStart();
    }

    private void OnStart() {
        // A TreeMap keeps the keys sorted, so they iterate as pageNum, pageSize, type; all keys
        // here are Strings, since mixed key types would fail to compare.
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("type",1);
        map.put("pageNum",1);
        // Asks for the first page with five entries per page.
        map.put("pageSize",5);
        XutilsHttp.getInstance().upLoadJson(URLUtils.findAllOrders,map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                All_Ben all_ben = new Gson().fromJson(result, All_Ben.class);
                // The adapter is attached only when the parsed list is non-null; otherwise the
                // list stays empty.
                if(all_ben.getData().getList()!=null){
                    List<All_Ben.DataBean.ListBeanX> list = all_ben.getData().getList();
                    All_AdaptesBuy all_adaptesBuy = new All_AdaptesBuy(R.layout.all_buju_layout, list);
                    mAll_RV_Buy.setAdapter(all_adaptesBuy);
                }
            }

            @Override
            public void onFail(String result) {
                // A failed request is only logged and leaves the list unchanged.
                Log.e("onFail", result.toString());
            }

            // A cancelled request is ignored.
            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

}
