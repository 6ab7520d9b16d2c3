/*
 * Fragment that asks the server's findAllOrders endpoint for the first page of up to five orders,
 * with type 1 and finish 2, and shows the returned list in a vertical RecyclerView. The server
 * reply is parsed with Gson into UnfinishedBen, and its inner list feeds a new Unfinished_Adaptes.
 * The callback writes to mUnfinished_RV_Buy, so initView must have set it before a response
 * arrives.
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
import com.brilavel.yijia.fragment.tab.my.activity.buy.adaptes.Unfinished_Adaptes;
import com.brilavel.yijia.fragment.tab.my.activity.buy.ben.UnfinishedBen;
import com.google.gson.Gson;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;

/**
 * 未完成
 */
public class Unfinished_Fragment extends BaseFragment {
    RecyclerView mUnfinished_RV_Buy;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public Unfinished_Fragment() {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_unfinished_;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        mUnfinished_RV_Buy = v.findViewById(R.id.mUnfinished_RV_Buy);
        mUnfinished_RV_Buy.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        super.initData();
        OnStart();
    }

    private void OnStart() {
        // A TreeMap orders its String keys alphabetically, so the parameters are held as finish,
        // pageNum, pageSize, type.
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("type",1);
        map.put("pageNum",1);
        map.put("pageSize",5);
        map.put("finish",2);
        XutilsHttp.getInstance().upLoadJson(URLUtils.findAllOrders,map, new XutilsHttp.XCallBack() {
            private UnfinishedBen.DataBean data;
            @Override
            public void onResponse(String result) {
                Log.e("result3", result.toString());
                UnfinishedBen unfinishedBen = new Gson().fromJson(result, UnfinishedBen.class);
                data = unfinishedBen.getData();
                List<UnfinishedBen.DataBean.ListBeanX> list = data.getList();
                // Each response builds a new adapter that replaces any earlier one rather than
                // appending to it.
                Unfinished_Adaptes unfinished_adaptes = new Unfinished_Adaptes(R.layout.unfinished_buju_layout, list);
                mUnfinished_RV_Buy.setAdapter(unfinished_adaptes);

            }

            @Override
            public void onFail(String result) {
                Log.e("onFail", result.toString());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    private void Adaptes() {

    }
}
