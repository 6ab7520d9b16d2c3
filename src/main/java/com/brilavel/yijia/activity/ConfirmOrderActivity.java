/*
 * Confirms one existing order: instead of receiving the order, it requests it from orderGetOrder
 * with the id and status extras and type "1". It wraps the single returned data object in
 * orderPlaceOrderBean, then runs the parent's initData, which does all display, address and
 * payment work.
 */
package com.brilavel.yijia.activity;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.OrderInfoBean;
import com.brilavel.yijia.api.bean.OrderPlaceOrderBean;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;

/**
 * 确认订单（单个订单）：下单后或从“我买的”待支付订单进来，带 id、status；先向服务器查询这个订单，
 * 显示、选地址和支付同 ConfirmOrder2Activity
 */
public class ConfirmOrderActivity extends ConfirmOrder2Activity {

    /**
     * Overrides the parent's setup so that nothing is shown until the request returns; on failure
     * only a toast appears and the parent setup never runs.
     */
    @Override
    protected void initData() {
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("id", getIntent().getIntExtra("id", 0));
        map.put("status", getIntent().getStringExtra("status"));
        map.put("type", "1");
        XutilsHttp.getInstance().upLoadJson(URLUtils.orderGetOrder, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                orderPlaceOrderBean = new OrderPlaceOrderBean();
                // The parent expects a list of orders, so the one order is wrapped as a
                // one-element list.
                orderPlaceOrderBean.setData(Collections.singletonList(new Gson().fromJson(result, OrderInfoBean.class).getData()));
                // Qualified super call from the anonymous callback; it runs the parent's initData
                // rather than this override, which would start the request again.
                ConfirmOrderActivity.super.initData();
            }

            @Override
            public void onFail(String result) {
                Toaster.toastShort(result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }
}
