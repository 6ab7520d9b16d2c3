/*
 * Shows the details of one order. onCreate reads the order id, status and type from the launching
 * Intent and injects the annotated views. It then calls initData, which requests the order and
 * fills the header, shipping, item list and amount fields from the parsed reply. The shared
 * LoadingErrorView switches between loading, failed and hidden states around each request. Its
 * reload tap reruns initData with the same id, status and type, so a failed load can be retried
 * without reopening the screen.
 */
package com.brilavel.yijia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.common_lib.utils.DataUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.ConfirmOrderAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.OrderInfoBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.widget.ListViewForScrollView;
import com.brilavel.yijia.widget.LoadingErrorView;
import com.google.gson.Gson;

import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Handles two kinds of input: view clicks, where only the back button is acted on, and reload taps
 * on the loading view.
 */
public class OrderInfoActivity extends BaseActivity implements LoadingErrorView.OnReloadClickListener, View.OnClickListener {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;//返回按钮
    @ViewInject(R.id.tv_title)
    private TextView tv_title;//标题
    @ViewInject(R.id.tv_dingdanhao)
    private TextView tv_dingdanhao;//订单号
    @ViewInject(R.id.tv_chuanjianshijian)
    private TextView tv_chuanjianshijian;//创建时间
    @ViewInject(R.id.tv_shouhuoren)
    private TextView tv_shouhuoren;//收货人
    @ViewInject(R.id.tv_shouhuodianhua)
    private TextView tv_shouhuodianhua;//收货电话
    @ViewInject(R.id.tv_shouhuodizhi)
    private TextView tv_shouhuodizhi;//收货地址
    @ViewInject(R.id.loading_error_view)
    private LoadingErrorView loading_error_view;//加载view
    @ViewInject(R.id.lvfsv_order)
    private ListViewForScrollView lvfsv_order;//订单列表

    @ViewInject(R.id.tv_shangpinjine)
    private TextView tv_shangpinjine;//商品金额
    @ViewInject(R.id.tv_zhuangbiaojine)
    private TextView tv_zhuangbiaojine;//装裱金额
    @ViewInject(R.id.tv_yunfeijine)
    private TextView tv_yunfeijine;//运费金额
    @ViewInject(R.id.tv_youhuijian)
    private TextView tv_youhuijian;//优惠减
    @ViewInject(R.id.tv_shifukuang)
    private TextView tv_shifukuang;//实付款

    private String orderId;//订单id
    private String status;
    /**
     * Starts at 1 and is replaced by the "type" extra, which itself falls back to 1 when the extra
     * is absent.
     */
    private int type=1;

    private ConfirmOrderAdapter confirmOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        // Injection must run before initData, because initData immediately calls showType on
        // loading_error_view.
        x.view().inject(this);
        orderId=getIntent().getStringExtra("orderId");
        status=getIntent().getStringExtra("status");
        type=getIntent().getIntExtra("type",1);
        initData();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        loading_error_view.showType(1);//加载中
        // A TreeMap keeps the keys in natural order, so the parameters always go out as id,
        // status, type. A missing extra leaves a null value here.
        SortedMap<Object,Object> map=new TreeMap<>();
        map.put("id",orderId);
        map.put("status",status);
        // Sent as text, so type 1 becomes "1".
        map.put("type",type+"");
        XutilsHttp.getInstance().upLoadJson(URLUtils.orderGetOrder, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                OrderInfoBean bean=new Gson().fromJson(result,OrderInfoBean.class);
                tv_dingdanhao.setText(bean.getData().getOrderNum());
                tv_chuanjianshijian.setText(DataUtils.formartCreateTime(bean.getData().getCreateDate(),"yyyy-MM-dd HH:mm:ss"));
                tv_shouhuoren.setText("收货人："+bean.getData().getShipping().getName());
                tv_shouhuodianhua.setText("收货电话："+bean.getData().getShipping().getPhone());
                // Province, city, area and street address are joined with no separator after the
                // label.
                tv_shouhuodizhi.setText("收货地址："+bean.getData().getShipping().getProv()
                        +bean.getData().getShipping().getCity()+bean.getData().getShipping().getArea()+
                        bean.getData().getShipping().getAddress());
                // A new adapter is built on each successful load, so a reload replaces the
                // previous item list rather than adding to it.
                confirmOrderAdapter=new ConfirmOrderAdapter(OrderInfoActivity.this,bean.getData().getList());
                lvfsv_order.setAdapter(confirmOrderAdapter);
                // Each amount is shown as received, prefixed with the full-width yuan sign.
                tv_shangpinjine.setText("￥"+bean.getData().getOrderAmounY());
                tv_zhuangbiaojine.setText("￥"+bean.getData().getMountPriceY());
                tv_yunfeijine.setText("￥"+bean.getData().getFreightY());
                tv_youhuijian.setText("￥"+bean.getData().getCouponAmountY());
                tv_shifukuang.setText("￥"+bean.getData().getPayAmountY());
                // Reached only after every field has been set, so the loading view stays visible
                // until the screen is filled.
                loading_error_view.showType(4);//隐藏加载view
            }

            @Override
            public void onFail(String result) {
                // Leaves every field as it was; the retry tap comes back through onReloadClick.
                loading_error_view.showType(2);//加载失败，点击重试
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
        tv_title.setText(R.string.order_info);
        iv_back.setOnClickListener(this);
        loading_error_view.setOnReloadClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onReloadClick() {
        // Repeats the whole request with the id, status and type read in onCreate.
        initData();
    }
}
