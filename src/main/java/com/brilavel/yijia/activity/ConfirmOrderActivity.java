package com.brilavel.yijia.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.share_lib.JsonUtils;
import com.brilavel.share_lib.OpenHelper;
import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.ConfirmOrderAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.OrderDataBean;
import com.brilavel.yijia.api.bean.OrderInfoBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.event.OrderEvent;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.utils.PayResult;
import com.brilavel.yijia.utils.TimeCount;
import com.brilavel.yijia.widget.ListViewForScrollView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 确认订单（单个订单）：下单后或从“我买的”待支付订单进来，带 id、status；选地址、付款方式后去支付
 */
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    private static final int SDK_PAY_FLAG = 1;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.lvfsv_order)
    private ListViewForScrollView lvfsv_order;
    private ConfirmOrderAdapter confirmOrderAdapter;
    @ViewInject(R.id.tv_zhuangbiaojine)
    private TextView tv_zhuangbiaojine;
    @ViewInject(R.id.tv_shangpinjine)
    private TextView tv_shangpinjine;
    @ViewInject(R.id.tv_yunfeijine)
    private TextView tv_yunfeijine;
    @ViewInject(R.id.tv_youhuijian)
    private TextView tv_youhuijian;
    @ViewInject(R.id.tv_shifukuang)
    private TextView tv_shifukuang;
    @ViewInject(R.id.rl_add_dizhi)
    private RelativeLayout rl_add_dizhi;
    @ViewInject(R.id.rl_dizhi)
    private RelativeLayout rl_dizhi;
    @ViewInject(R.id.tv_shouhuoren)
    private TextView tv_shouhuoren;
    @ViewInject(R.id.tv_shouhuoren_phone)
    private TextView tv_shouhuoren_phone;
    @ViewInject(R.id.tv_shouhuoren_dizhi)
    private TextView tv_shouhuoren_dizhi;
    @ViewInject(R.id.tv_querendingdan)
    private TextView tv_querendingdan;
    @ViewInject(R.id.cb_weixin)
    private CheckBox cb_weixin;
    @ViewInject(R.id.cb_zhifubao)
    private CheckBox cb_zhifubao;

    private int id;//订单id
    private String status;
    private ArrayList<Integer> orderIds;
    private ProgressDialog pdPostOrder;
    private TimeCount timeCount;
    private OrderDataBean.Shipping shipping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        x.view().inject(this);
        id = getIntent().getIntExtra("id", 0);
        status = getIntent().getStringExtra("status");
        orderIds = new ArrayList<>();
        orderIds.add(id);

        //注册event事件
        EventBus.getDefault().register(this);

        initView();
        initData();
    }

    /**
     * 查询订单，显示收货地址、商品和金额
     */
    private void initData() {
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("id", id);
        map.put("status", status);
        map.put("type", "1");
        XutilsHttp.getInstance().upLoadJson(URLUtils.orderGetOrder, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                OrderDataBean bean = new Gson().fromJson(result, OrderInfoBean.class).getData();
                shipping = bean.getShipping();
                if (shipping != null) {
                    rl_dizhi.setVisibility(View.VISIBLE);
                    rl_add_dizhi.setVisibility(View.GONE);
                    tv_shouhuoren.setText("收货人：" + shipping.getName());
                    tv_shouhuoren_phone.setText(shipping.getPhone());
                    tv_shouhuoren_dizhi.setText("收货地址：" + shipping.getProv() + shipping.getCity() + shipping.getArea() + shipping.getAddress());
                } else {
                    rl_dizhi.setVisibility(View.GONE);
                    rl_add_dizhi.setVisibility(View.VISIBLE);
                }
                confirmOrderAdapter = new ConfirmOrderAdapter(ConfirmOrderActivity.this, bean.getList());
                lvfsv_order.setAdapter(confirmOrderAdapter);
                tv_shangpinjine.setText("￥" + bean.getOrderAmounY());
                tv_zhuangbiaojine.setText("￥" + bean.getMountPriceY());
                tv_yunfeijine.setText("￥" + bean.getFreightY());
                tv_youhuijian.setText("￥" + bean.getCouponAmountY());
                tv_shifukuang.setText("￥" + bean.getPayAmountY());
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

    private void initView() {
        iv_back.setOnClickListener(this);
        rl_add_dizhi.setOnClickListener(this);
        rl_dizhi.setOnClickListener(this);
        tv_querendingdan.setOnClickListener(this);

        tv_title.setText(R.string.confirm_order);
        pdPostOrder = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        pdPostOrder.setMessage("确认中，请等待...");
        pdPostOrder.setCanceledOnTouchOutside(false);
        pdPostOrder.setCancelable(false);

        cb_weixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_zhifubao.setChecked(false);
                }
            }
        });
        cb_zhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_weixin.setChecked(false);
                }
            }
        });
    }

    /**
     * 支付结果以服务器为准：每 3 秒查一次订单，状态变成已支付再进订单详情
     */
    public void OrderPayResult() {
        pdPostOrder.show();
        timeCount = new TimeCount(Integer.MAX_VALUE, 3 * 1000) {
            @Override
            public void onFinish() {
            }

            @Override
            public void onTick(long millisUntilFinished) {
                SortedMap<Object, Object> map = new TreeMap<>();
                map.put("id", id);
                map.put("type", "1");
                XutilsHttp.getInstance().upLoadJson(URLUtils.orderGetOrder, map, new XutilsHttp.XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        OrderInfoBean orderInfoBean = new Gson().fromJson(result, OrderInfoBean.class);
                        if ("2".equals(orderInfoBean.getData().getStatus())) {
                            pdPostOrder.dismiss();
                            timeCount.cancel();
                            Toaster.toastShort("支付成功");
                            Intent intent = new Intent(ConfirmOrderActivity.this, OrderInfoActivity.class);
                            intent.putExtra("orderId", String.valueOf(id));
                            intent.putExtra("status", "2");
                            startActivity(intent);
                            ConfirmOrderActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFail(String result) {

                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {

                    }
                });
            }
        };
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_add_dizhi:
                Intent intent2 = new Intent(ConfirmOrderActivity.this, AddAddressActivity.class);
                intent2.putIntegerArrayListExtra("orderIds", orderIds);
                startActivity(intent2);
                break;
            case R.id.rl_dizhi:
                Intent intent = new Intent(ConfirmOrderActivity.this, SelectAddressActivity.class);
                intent.putIntegerArrayListExtra("orderIds", orderIds);
                startActivity(intent);
                break;
            case R.id.tv_querendingdan:
                orderPay();
                break;
        }
    }

    public void orderPay() {
        if (shipping == null) {
            Toaster.toastShort("请添加收货地址");
            return;
        }
        if (!cb_weixin.isChecked() && !cb_zhifubao.isChecked()) {
            Toaster.toastShort("请选择付款方式");
            return;
        }
        pdPostOrder.show();
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("payType", cb_weixin.isChecked() ? "1" : "2");
        map.put("orderIds", orderIds);
        XutilsHttp.getInstance().upLoadJson(URLUtils.orderPay, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(final String result) {
                pdPostOrder.dismiss();
                if (cb_weixin.isChecked()) {
                    OpenHelper.getInstance().getWeChatOpen().wxPay(result);
                } else {
                    final String orderInfo = JsonUtils.getJsonString(result, "data");
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                            Map<String, String> payResult = alipay.payV2(orderInfo, true);
                            Log.i("msp", payResult.toString());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = payResult;
                            mHandler.sendMessage(msg);
                        }
                    };
                    new Thread(payRunnable).start();
                }
            }

            @Override
            public void onFail(String result) {
                pdPostOrder.dismiss();
                Toaster.toastShort(result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                pdPostOrder.dismiss();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                Logger.e("resultStatus", "resultStatus:  " + resultStatus);
                // resultStatus 为 9000 只代表客户端支付完成，是否到账以服务器的订单状态为准
                if (TextUtils.equals(resultStatus, "9000")) {
                    OrderPayResult();
                } else {
                    Toaster.toastShort("用户支付失败");
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent orderEvent) {
        if (orderEvent.equals(OrderEvent.ADDRESS_REFRESH)) {
            initData();
        } else if (orderEvent.equals(OrderEvent.ORDER_PAY_RESULT)) {
            OrderPayResult();
        }
    }
}
