/*
 * Shows a confirmation screen for orders passed in as JSON, totals their amounts, and lets the
 * user pay with WeChat or Alipay. onCreate parses the intent extra, registers with EventBus, wires
 * the views, then fills the address block and the totals from the parsed orders. Paying posts
 * every order id with a pay type. The Alipay branch runs the SDK on a worker thread and hands its
 * result to mHandler, which on success polls the first order's status every three seconds until it
 * reads "2", then opens the order detail screen. Address reloads and ORDER_PAY_RESULT arrive as
 * OrderEvent on the main thread.
 */
package com.brilavel.yijia.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import com.brilavel.yijia.api.bean.OrderPlaceOrderBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.event.OrderEvent;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.utils.PayResult;
import com.brilavel.yijia.utils.TimeCount;
import com.brilavel.yijia.widget.ListViewForScrollView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ConfirmOrder2Activity extends BaseActivity implements View.OnClickListener {

    /**
     * The message code mHandler uses for an Alipay result; it is the only code handled there.
     */
    private static final int SDK_AUTH_FLAG = 1;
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
    /**
     * Parsed from the "orderPlaceOrder" extra. The id of its first order drives the address reload
     * and the status polling.
     */
    protected OrderPlaceOrderBean orderPlaceOrderBean;
    private List<OrderDataBean> orderBeanData;
    /**
     * Ids of every order on this screen, passed to both address screens.
     */
    private ArrayList<Integer> orderIds;
    private ProgressDialog pdPostOrder;
    /**
     * Kept in a field so dialog cancel, a paid status and onDestroy can all stop the polling.
     */
    private TimeCount timeCount;
    /**
     * Null means there is no address yet; orderPay refuses to continue while it is null.
     */
    private OrderDataBean.Shipping shipping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order2);
        x.view().inject(this);

        String orderPlaceOrder = getIntent().getStringExtra("orderPlaceOrder");
        orderPlaceOrderBean = new Gson().fromJson(orderPlaceOrder, OrderPlaceOrderBean.class);

        //注册event事件
        EventBus.getDefault().register(this);

        initView();
        initData();
    }

    protected void initData() {

        // The address comes from the first order only. With an address, its details are shown and
        // the "add" row is hidden; without one, the reverse.
        shipping = orderPlaceOrderBean.getData().get(0).getShipping();

        if(shipping!=null){
            rl_dizhi.setVisibility(View.VISIBLE);
            rl_add_dizhi.setVisibility(View.GONE);
            tv_shouhuoren.setText("收货人："+shipping.getName());
            tv_shouhuoren_phone.setText( shipping.getPhone());
            tv_shouhuoren_dizhi.setText("收货地址："+shipping.getProv()+shipping.getCity()+shipping.getArea()+shipping.getAddress());

        }else {
            rl_dizhi.setVisibility(View.GONE);
            rl_add_dizhi.setVisibility(View.VISIBLE);
        }


        orderBeanData = orderPlaceOrderBean.getData();
        List<OrderDataBean.OrderInfo> orderList = new ArrayList<>();
        // These are summed over all orders, so the figures shown cover the whole batch, not one
        // order.
        Double shangpinjine =0.0;
        Double zhuangbiaojine =0.0;
        Double yunfeijine = 0.0;
        Double youhuijian = 0.0;
        Double shifukuang = 0.0;
        orderIds = new ArrayList<>();
        // Besides summing, the loop flattens each order's item list into one list for the adapter,
        // so two orders with 2 and 3 items give 5 rows.
        for (OrderDataBean bean : orderBeanData) {
            orderIds.add(bean.getId());
            shangpinjine += Double.valueOf(bean.getOrderAmounY());
            zhuangbiaojine += bean.getMountPriceY();
            yunfeijine += bean.getFreightY();
            youhuijian += bean.getCouponAmountY();
            shifukuang += bean.getPayAmountY();
            for (OrderDataBean.OrderInfo info:bean.getList()) {
                orderList.add(info);
            }
        }

        confirmOrderAdapter = new ConfirmOrderAdapter(this, orderList);
        lvfsv_order.setAdapter(confirmOrderAdapter);

        // Rounds to two decimals for display: 12.345 gives Math.round(1234.5) = 1235, which
        // becomes 12.35. Trailing zeros are not padded, so 12.5 shows as "￥12.5" and 12 as
        // "￥12.0".
        tv_shangpinjine.setText("￥"+Math.round(shangpinjine*100)/100.0);
        tv_zhuangbiaojine.setText("￥"+Math.round(zhuangbiaojine*100)/100.0);
        tv_yunfeijine.setText("￥"+Math.round(yunfeijine*100)/100.0);
        tv_youhuijian.setText("￥"+Math.round(youhuijian*100)/100.0);
        tv_shifukuang.setText("￥"+Math.round(shifukuang*100)/100.0);
    }


    private void initView() {
        iv_back.setOnClickListener(this);
        rl_add_dizhi.setOnClickListener(this);
        rl_dizhi.setOnClickListener(this);
        tv_querendingdan.setOnClickListener(this);

        tv_title.setText(R.string.confirm_order);
        // The dialog cannot be dismissed by the user while the pay request runs; OrderPayResult
        // later makes it cancelable.
        pdPostOrder = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        pdPostOrder.setMessage("确认中，请等待...");
        pdPostOrder.setCanceledOnTouchOutside(false);
        pdPostOrder.setCancelable(false);

        // These two listeners keep the payment choices mutually exclusive. Unchecking both is
        // still possible, and orderPay rejects that case.
        cb_weixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) cb_zhifubao.setChecked(false);
            }
        });

        cb_zhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) cb_weixin.setChecked(false);
            }
        });



    }

    /**
     * Makes the dialog cancelable so the user can stop waiting; cancelling it stops the timer. A
     * new TimeCount is created on each call and replaces the field.
     */
    public void OrderPayResult() {
        pdPostOrder.setCancelable(true);
        pdPostOrder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (timeCount != null) {
                    timeCount.cancel();
                }
            }
        });
        pdPostOrder.show();

        // Poll the order status every 3 seconds until it is reported as paid
        timeCount = new TimeCount(Integer.MAX_VALUE, 3 * 1000) {
            @Override
            public void onFinish() {
            }

            @Override
            public void onTick(long millisUntilFinished) {
                SortedMap<Object, Object> map = new TreeMap<>();
                // Only the first order's status is checked, even when several orders were paid
                // together.
                map.put("id", orderPlaceOrderBean.getData().get(0).getId());
                map.put("type", "1");

                XutilsHttp.getInstance().upLoadJson(URLUtils.orderGetOrder, map, new XutilsHttp.XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        OrderInfoBean orderInfoBean = new Gson().fromJson(result, OrderInfoBean.class);
                        // On status "2" the dialog is closed, the timer stopped and the detail
                        // screen opened with that order's id as a string. Any other status, or a
                        // failed request, just waits for the next tick.
                        if ("2".equals(orderInfoBean.getData().getStatus())) {
                            pdPostOrder.dismiss();
                            timeCount.cancel();
                            Toaster.toastShort("支付成功");
                            Intent intent = new Intent(ConfirmOrder2Activity.this, OrderInfoActivity.class);
                            intent.putExtra("orderId", String.valueOf(orderPlaceOrderBean.getData().get(0).getId()));
                            intent.putExtra("status", "2");
                            startActivity(intent);
                            ConfirmOrder2Activity.this.finish();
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
        // Stops the ticks so no more status requests are sent for a closed screen. The unregister
        // call pairs with the register call in onCreate.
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
            // The "add" and "select" address screens both receive the same orderIds list.
            case R.id.rl_add_dizhi:
                Intent intent2 = new Intent(ConfirmOrder2Activity.this, AddAddressActivity.class);
                intent2.putIntegerArrayListExtra("orderIds",orderIds);
                startActivity(intent2);
                break;
            case R.id.rl_dizhi:
                Intent intent = new Intent(ConfirmOrder2Activity.this, SelectAddressActivity.class);
                intent.putIntegerArrayListExtra("orderIds",orderIds);
                startActivity(intent);
                break;
            case R.id.tv_querendingdan:
                orderPay();
                break;
        }
    }

    /**
     * Checks run in order, address first and then payment method, and the dialog is shown only
     * after both pass.
     */
    public void orderPay() {
        if(shipping==null){
            Toaster.toastShort("请添加收货地址");
            return;
        }
        if (!cb_weixin.isChecked() && !cb_zhifubao.isChecked()) {
            Toaster.toastShort("请选择付款方式");
            return;
        }
        pdPostOrder.show();

        SortedMap<Object, Object> map = new TreeMap<>();
        // This local list shadows the field and is rebuilt from orderBeanData with the same ids.
        List<Integer> orderIds =new ArrayList<>();
        for (OrderDataBean orderInfo : orderBeanData) {
            orderIds.add(orderInfo.getId());
        }

        // "1" stands for WeChat and "2" for Alipay, read when the button is pressed.
        map.put("payType", cb_weixin.isChecked() ? "1" : "2");
        map.put("orderIds", orderIds);

        XutilsHttp.getInstance().upLoadJson(URLUtils.orderPay, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                // The checkbox is read again here, so the branch follows its state when the
                // response arrives, not when the request was sent.
                if (cb_weixin.isChecked()) {
                    OpenHelper.getInstance().getWeChatOpen().wxPay(result);
                } else {
                    // Alipay requires code 1. The "data" string is then handed to PayTask.payV2 on
                    // a new thread, because that call blocks until the Alipay flow ends.
                    if(JsonUtils.getJsonInt(result,"code")==1){
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                String authInfo = JsonUtils.getJsonString(result,"data");
                                PayTask alipay = new PayTask(ConfirmOrder2Activity.this);
                                // This local map shadows the outer response string. It is sent to
                                // mHandler so the result is handled on the main thread.
                                Map<String, String> result = alipay.payV2(authInfo, true);
                                Log.i("msp", result.toString());
                                Message msg = new Message();
                                msg.what = SDK_AUTH_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    }else {
                        Toaster.toastShort("服务器异常，请稍后再试");
                    }
                }
                // The dialog closes as soon as the response is handled, before Alipay finishes;
                // OrderPayResult shows it again once payment succeeds.
                pdPostOrder.dismiss();
            }

            @Override
            public void onFail(String result) {
                Toaster.toastShort(result);
                pdPostOrder.dismiss();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                pdPostOrder.dismiss();
            }
        });
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it binds to the
     * main looper and its toast and dialog calls run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Logger.e("resultStatus", "resultStatus:  " + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A success status only starts server polling; the screen moves on only
                        // when the server reports status 2.
                        OrderPayResult();
                    } else {
                        // Any other status, including a user cancel, shows the failure toast and
                        // leaves the screen open for another try.
                        Toaster.toastShort("用户支付失败");
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * ADDRESS_REFRESH fetches the first order again and repeats initData's address handling.
     * ORDER_PAY_RESULT starts the same polling as an Alipay success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent orderEvent) {
        if (orderEvent.equals(OrderEvent.ADDRESS_REFRESH)) {
            SortedMap<Object, Object> map = new TreeMap<>();
            map.put("id", orderPlaceOrderBean.getData().get(0).getId());
            map.put("status", orderPlaceOrderBean.getData().get(0).getStatus());
            map.put("type", "1");
            XutilsHttp.getInstance().upLoadJson(URLUtils.orderGetOrder, map, new XutilsHttp.XCallBack() {
                @Override
                public void onResponse(String result) {
                    OrderInfoBean bean = new Gson().fromJson(result, OrderInfoBean.class);
                    // The field is replaced by whatever comes back, so a null shipping blocks
                    // orderPay again. A failed request leaves the old address in place.
                    shipping = bean.getData().getShipping();
                    if(shipping!=null){
                        rl_dizhi.setVisibility(View.VISIBLE);
                        rl_add_dizhi.setVisibility(View.GONE);
                        tv_shouhuoren.setText("收货人："+shipping.getName());
                        tv_shouhuoren_phone.setText( shipping.getPhone());
                        tv_shouhuoren_dizhi.setText("收货地址："+shipping.getProv()+shipping.getCity()+shipping.getArea()+shipping.getAddress());

                    }else {
                        rl_dizhi.setVisibility(View.GONE);
                        rl_add_dizhi.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFail(String result) {

                }

                @Override
                public void onCancel(Callback.CancelledException cex) {

                }
            });
        } else if (orderEvent.equals(OrderEvent.ORDER_PAY_RESULT)) {
            OrderPayResult();
        }

    }
}
