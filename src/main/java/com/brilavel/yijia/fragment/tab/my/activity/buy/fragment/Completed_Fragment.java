/*
 * Shows the completed-orders tab. initView gives the RecyclerView a vertical LinearLayoutManager.
 * initData then posts one order query and, when the JSON reply arrives, parses it with Gson and
 * installs a new Completed_Adaptes over the returned list. mCompleted_RV_Buy must already be set
 * when the reply arrives, since onResponse writes to it. Failures are only logged.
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
import com.brilavel.yijia.fragment.tab.my.activity.buy.adaptes.Completed_Adaptes;
import com.brilavel.yijia.fragment.tab.my.activity.buy.ben.CompletedBen;
import com.google.gson.Gson;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;

/**
 * 已完成
 */
public class Completed_Fragment extends BaseFragment {

    /**
     * Assigned in initView and used by the network callback to attach the adapter.
     */
    RecyclerView mCompleted_RV_Buy;

    public Completed_Fragment() {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_completed_;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        mCompleted_RV_Buy = v.findViewById(R.id.mCompleted_RV_Buy);
        mCompleted_RV_Buy.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        super.initData();
        OnStart();
    }

    private void OnStart() {
        // TreeMap keeps the request keys in sorted order. Only page 1, with up to 5 orders, is
        // ever requested here.
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("type",1);
        map.put("pageNum",1);
        map.put("pageSize",5);
        map.put("finish",1);
        XutilsHttp.getInstance().upLoadJson(URLUtils.findAllOrders, map, new XutilsHttp.XCallBack() {
            // Keeps the last parsed DataBean on the callback object.
            private CompletedBen.DataBean data;

            @Override
            public void onResponse(String result) {
                Log.e("Completed_Fragment", result.toString());
                // The whole reply string is parsed into CompletedBen. Its data list then becomes
                // the adapter's backing list.
                CompletedBen completedBen = new Gson().fromJson(result, CompletedBen.class);
                data = completedBen.getData();
                List<CompletedBen.DataBean.ListBeanX> list = data.getList();
                // Each reply builds a fresh adapter, replacing any earlier one, rather than
                // updating the old one.
                Completed_Adaptes completed_adaptes = new Completed_Adaptes(R.layout.completed_buju, list);
                mCompleted_RV_Buy.setAdapter(completed_adaptes);

            }

            @Override
            public void onFail(String result) {
                // Nothing is shown to the user, so the list stays as it was.
                Log.e("onFail", result.toString());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }
}
