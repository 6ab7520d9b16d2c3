/*
 * Lets the user attach shipping details to an order. It reads the order id from the launching
 * Intent and offers a wheel picker of carriers, built from two comma-separated strings that are
 * split into arrays matched by index. On confirm it posts the order id, the chosen carrier code
 * and the tracking number as JSON to URLUtils.orderSetLogistics. Only the picker callback sets
 * lname, so a carrier must be selected before confirm succeeds; choosing the "qita" code shows an
 * extra company-name field that then becomes required. A successful upload posts
 * OrderEvent.MYBUY_REFRESH on EventBus and closes the screen.
 */
package com.brilavel.yijia.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.event.OrderEvent;
import com.brilavel.yijia.widget.wheelview.WheelPicker;
import com.brilavel.yijia.widget.wheelview.WheelViewPopupWindow;

import java.util.Arrays;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class OrderSetLogisticsActivity extends BaseActivity implements View.OnClickListener, WheelPicker.OnItemSelectedListener {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_send_danhao)
    private TextView tv_send_danhao;
    @ViewInject(R.id.et_send_danhao1)
    private EditText et_send_danhao1;
    @ViewInject(R.id.tv_queren)
    private TextView tv_queren;
    private String orderId;
    @ViewInject(R.id.tv_name_tag)
    private TextView tv_name_tag;
    @ViewInject(R.id.et_send_gongsi)
    private EditText et_send_gongsi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_set_logistics);
        // Injection must run after setContentView so the @ViewInject fields resolve against this
        // layout, and before initView, which uses them.
        x.view().inject(this);
        // Null if the caller left out the extra; it is sent as is.
        orderId = getIntent().getStringExtra("orderId");
        initView();
    }

    private void initView() {
        String digists = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // Limits the tracking number to ASCII letters and digits, so spaces, dashes and other
        // symbols are rejected as they are typed.
        et_send_danhao1.setKeyListener(DigitsKeyListener.getInstance(digists));
        tv_title.setText(R.string.set_logistice);
        // onItemSelected uses the picker position as an index into both arrays, so the n-th code
        // pairs with the n-th name.
        kuaidiCodes = kuaidiCode.split(",");
        kuaidiNames = kuaidiName.split(",");
        iv_back.setOnClickListener(this);
        tv_send_danhao.setOnClickListener(this);
        tv_queren.setOnClickListener(this);

    }
    private String[] kuaidiCodes ,kuaidiNames;
    /**
     * Carrier codes sent to the server, one per entry of kuaidiName at the same position; some
     * codes appear more than once, so different names can send the same code.
     */
    String kuaidiCode = "shentong,ems,shunfeng,yuantong,zhongtong,rufengda,yunda,tiantian,huitongkuaidi,quanfengkuaidi,debangwuliu,zhaijisong,anxindakuaixi," +
            "auspost,huitongkuaidi,youzhengguonei,bangsongwuliu,dhl,datianwuliu,debangwuliu,ems,emsguoji,ems,rufengda,fedex,guotongkuaidi,youzhengguonei,gongsuda,youzhengguoji,tiandihuayu," +
            "jiajiwuliu,jiayiwuliu,canpost,kuaijiesudi,longbanwuliu,lianbangkuaidi,lianhaowuliu,ganzhongnengda,quanyikuaidi,quanfengkuaidi,quanritongkuaidi,shentong,shunfeng,suer,tnt,tiantian,tiandihuayu," +
            "ups,usps,xinbangwuliu,neweggozzo,hkpost,yuantong,yunda,youzhengguonei,youshuwuliu,zhongtong,zhongtiewuliu,zhaijisong,zhongyouwuliu,qita";
    String kuaidiName = "申通,EMS,顺丰,圆通,中通,如风达,韵达,天天,百世,全峰,德邦,宅急送,安信达,澳大利亚邮政,百世快递,包裹平邮,邦送物流,DHL快递,大田物流," +
            "德邦快递,EMS国内,EMS国际,E邮宝,凡客配送,FedEx(国际件),国通快递,挂号信,共速达,国际小包,华宇物流,佳吉快运,佳怡物流,加拿大邮政,快捷速递,龙邦速递,联邦快递,联昊通,能达速递,全一快递,全峰快递,全日通,申通快递," +
            "顺丰快递,速尔快递,TNT快递,天天快递,天地华宇,UPS快递,USPS(美国邮政),新邦物流,新蛋物流,中国香港邮政,圆通快递,韵达快递,邮政包裹,优速快递,中通快递,中铁快运,宅急送,中邮物流,其它";
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_danhao:
                // The names are shown, and the "kuaidiCodes" tag is what onItemSelected checks
                // before handling a selection.
                WheelViewPopupWindow popupWindow5 = new WheelViewPopupWindow(this, Arrays.asList(kuaidiNames), this,"kuaidiCodes");
                popupWindow5.show(view);
                break;
            case R.id.tv_queren:
                // lname stays null until a carrier is picked, so confirming with no selection
                // stops here.
                if (TextUtils.isEmpty(lname)) {
                    Toaster.toastShort("请选择快递公司");
                    return;
                }
                // Only the "qita" entry needs the typed company name, matching the field that
                // onItemSelected shows for it.
                if ("qita".equals(lname)) {
                    if (TextUtils.isEmpty(et_send_gongsi.getText())){
                        Toaster.toastShort("请填写快递公司名称");
                        return;
                    }
                }
                if (TextUtils.isEmpty(et_send_danhao1.getText().toString())) {
                    Toaster.toastShort("请填写快递单号");
                    return;
                }
                // Read only after every check has passed, so an empty number never reaches the
                // request.
                lnum = et_send_danhao1.getText().toString();
                // A SortedMap passes the keys to upLoadJson in alphabetical order: lname, lnum,
                // orderId.
                SortedMap<Object, Object> maps = new TreeMap<>();
                maps.put("orderId", orderId);
                maps.put("lname", lname);
                maps.put("lnum", lnum);
                XutilsHttp.getInstance().upLoadJson(URLUtils.orderSetLogistics, maps, new XutilsHttp.XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        // Posted before finish so listeners can refresh the order list the user
                        // returns to.
                        EventBus.getDefault().post(OrderEvent.MYBUY_REFRESH);
                        finish();
                    }

                    @Override
                    public void onFail(String result) {
                        // On failure the screen stays open with its input and shows the failure
                        // text.
                        Toaster.toastShort(result);
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {

                    }
                });
                break;
        }
    }

    /**
     * lname is set by onItemSelected and lnum by the confirm handler; both start null.
     */
    String lname, lnum;

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        String tag = (String) picker.getTag();
        // Only the picker tagged "kuaidiCodes" is handled; selections with any other tag are
        // ignored.
        if ("kuaidiCodes".equals(tag)) {
            // For example, position 2 shows the name at index 2 of kuaidiNames and stores
            // "shunfeng", the code at index 2.
            tv_send_danhao.setText(kuaidiNames[position]);
            lname = kuaidiCodes[position];
            // Picking any other carrier hides the extra field again, but keeps its text.
            if ("qita".equals(lname)){
                tv_name_tag.setVisibility(View.VISIBLE);
                et_send_gongsi.setVisibility(View.VISIBLE);
            }else{
                tv_name_tag.setVisibility(View.GONE);
                et_send_gongsi.setVisibility(View.GONE);
            }
        }
    }
}
