/*
 * Shows the shipping trace for one order. onCreate reads the order's id, type and status from the
 * launching Intent and posts them to the order-logistics endpoint. The JSON reply is parsed in two
 * stages. The trace entries fill a list, or a placeholder when there are none. The tracking number
 * is shown, and the courier code is turned into a display name by matching it against two
 * comma-separated tables that initView splits into parallel arrays before the request is made.
 */
package com.brilavel.yijia.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.GetLogisticsAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.GetLogisticsBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.utils.CommonUtils;
import com.brilavel.yijia.widget.ListViewForScrollView;
import com.google.gson.Gson;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class GetLogisticsActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.tv_yundanhao)
    private TextView tv_yundanhao;
    @ViewInject(R.id.tv_wuliu)
    private TextView tv_wuliu;
    @ViewInject(R.id.lv_content)
    private ListViewForScrollView lv_content;
    @ViewInject(R.id.nomore)
    private TextView nomore;
    /**
     * Filled from Intent extras of the same names; a missing extra leaves the field null, and it
     * is still sent as a request parameter.
     */
    private String id;
    private String type;
    private String status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_logistics);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");
        // Injection has to follow setContentView so the annotated view ids resolve, and precede
        // initView and initData, which both touch those views.
        x.view().inject(this);
        // initView splits the courier tables that the response callback reads, so it must run
        // before initData starts the request.
        initView();
        initData();

    }

    private void initData() {
        // A TreeMap orders its keys, so the parameters always go out as id, status, type whatever
        // order they are put in.
        SortedMap<Object, Object> map = new TreeMap<Object, Object>();
        map.put("id", this.id);
        map.put("type", this.type);
        map.put("status", this.status);
        XutilsHttp.getInstance().upLoadJson(URLUtils.orderGetLogistics, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                // The reply is double-encoded: the outer bean's data field is itself a JSON
                // string, which is parsed again into the content holding the trace list, state,
                // tracking number and courier code.
                GetLogisticsBean getLogisticsBean = new Gson().fromJson(result, GetLogisticsBean.class);
                String data = getLogisticsBean.getData();
                GetLogisticsBean.GetLogisticsContent getLogisticsContent = new Gson().fromJson(data, GetLogisticsBean.GetLogisticsContent.class);
                List<GetLogisticsBean.Data> list = getLogisticsContent.getData();
                // With a non-empty list the adapter receives the entries plus the overall state;
                // otherwise the placeholder takes the list's place.
                if (!CommonUtils.isEmpty(list)) {
                    GetLogisticsAdapter adapter = new GetLogisticsAdapter(GetLogisticsActivity.this, list, getLogisticsContent.getState());
                    lv_content.setAdapter(adapter);
                    nomore.setVisibility(View.GONE);
                    lv_content.setVisibility(View.VISIBLE);
                } else {
                    nomore.setVisibility(View.VISIBLE);
                    lv_content.setVisibility(View.GONE);
                }
                // Set whether or not any trace entries came back.
                tv_yundanhao.setText(getLogisticsContent.getNu());
                // There is no break, so a code listed more than once shows the name at its last
                // matching index. For example, "shentong" matches index 0 and a later entry, and
                // the later name wins. If nothing matches, including a null courier code, tv_wuliu
                // keeps its layout text.
                for (int i = 0; i < kuaidiCodes.length; i++) {
                    if (kuaidiCodes[i].equals(getLogisticsContent.getCom())) {
                        tv_wuliu.setText(kuaidiNames[i]);

                    }
                }
            }

            @Override
            public void onFail(String result) {
                // On failure only the placeholder is shown; the tracking number and courier labels
                // are left as they were.
                nomore.setVisibility(View.VISIBLE);
                lv_content.setVisibility(View.GONE);
            }

            @Override
            public void onCancel(org.xutils.common.Callback.CancelledException cex) {

            }
        });
    }

    private void initView() {
        kuaidiCodes = kuaidiCode.split(",");
        kuaidiNames = kuaidiName.split(",");
        tv_title.setText("订单跟踪");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Courier codes, paired by position with kuaidiName. Some codes repeat. Both fields are
     * initialised at construction, so they are ready when initView splits them.
     */
    String kuaidiCode = "shentong,ems,shunfeng,yuantong," +
            "zhongtong,rufengda,yunda,tiantian,huitongkuaidi,quanfengkuaidi,debangwuliu," +
            "zhaijisong,anxindakuaixi,auspost,huitongkuaidi,youzhengguonei,bangsongwuliu,dhl," +
            "datianwuliu,debangwuliu,ems,emsguoji,ems,rufengda,fedex,guotongkuaidi,youzhengguonei," +
            "gongsuda,youzhengguoji,tiandihuayu,jiajiwuliu,jiayiwuliu,canpost,kuaijiesudi," +
            "longbanwuliu,lianbangkuaidi,lianhaowuliu,ganzhongnengda,quanyikuaidi," +
            "quanfengkuaidi,quanritongkuaidi,shentong,shunfeng,suer,tnt,tiantian,tiandihuayu," +
            "ups,usps,xinbangwuliu,neweggozzo,hkpost,yuantong,yunda,youzhengguonei,youshuwuliu," +
            "zhongtong,zhongtiewuliu,zhaijisong,zhongyouwuliu,qita";
    String kuaidiName = "申通,EMS,顺丰,圆通,中通,如风达,韵达" +
            ",天天,百世,全峰,德邦,宅急送,安信达,澳大利亚邮政,百世快递,包裹平邮,邦送物流" +
            ",DHL快递,大田物流,德邦快递,EMS国内,EMS国际,E邮宝,凡客配送,FedEx(国际件),国通快递" +
            ",挂号信,共速达,国际小包,华宇物流,佳吉快运,佳怡物流,加拿大邮政,快捷速递,龙邦速递" +
            ",联邦快递,联昊通,能达速递,全一快递,全峰快递,全日通,申通快递,顺丰快递,速尔快递,TNT快递" +
            ",天天快递,天地华宇,UPS快递,USPS(美国邮政),新邦物流,新蛋物流,中国香港邮政,圆通快递" +
            ",韵达快递,邮政包裹,优速快递,中通快递,中铁快运,宅急送,中邮物流,其它";
    /**
     * Parallel arrays: kuaidiNames[i] is the label for kuaidiCodes[i].
     */
    private String[] kuaidiCodes;
    private String[] kuaidiNames;
}
