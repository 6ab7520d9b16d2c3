/*
 * Shows a signed-in user's earnings summary and lets them open a detail screen for each category.
 * Each time the screen resumes, initStart posts the stored token to the earnings query endpoint,
 * parses the JSON reply into ShouYiBen and fills the total, available, withdrawn and seven
 * category labels. onViewClicked then reads those same labels. A category whose label reads
 * exactly "0元" only shows a toast; any other category starts My_Original_Activity with a numeric
 * title code for it. The labels are the only state shared between loading and click handling.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben.ShouYiBen;
import com.brilavel.yijia.utils.AmountUtils;
import com.brilavel.yijia.utils.UserKeeper;
import com.google.gson.Gson;

import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;

public class My_Earnings_TradingActivity extends BaseActivity {

    /**
     * ButterKnife binds these views in onCreate; initStart writes the TextViews and onViewClicked
     * reads the category labels back.
     */
    @BindView(R.id.MyFanHui_trading)
    ImageView MyFanHuiTrading;
    @BindView(R.id.MyYuanZuo_trading)
    LinearLayout MyYuanZuoTrading;
    @BindView(R.id.MyBanShang_trading)
    LinearLayout MyBanShangTrading;
    @BindView(R.id.MyBanQuan_trading)
    LinearLayout MyBanQuanTrading;
    @BindView(R.id.MyYanShengPin_trading)
    LinearLayout MyYanShengPinTrading;
    @BindView(R.id.MyHuaCeFX_trading)
    LinearLayout MyHuaCeFXTrading;
    @BindView(R.id.MyCeZhanFX_trading)
    LinearLayout MyCeZhanFXTrading;
    @BindView(R.id.MyYanShengFX_trading)
    LinearLayout MyYanShengFXTrading;
    @BindView(R.id.MyTrading)
    TextView MyTrading;
    @BindView(R.id.MyZongShouRu_trading)
    TextView MyZongShouRuTrading;
    @BindView(R.id.myKeTiXianJinE)
    TextView myKeTiXianJinE;
    @BindView(R.id.myYuanZuoShouYi)
    TextView myYuanZuoShouYi;
    @BindView(R.id.myBanShangShouYi)
    TextView myBanShangShouYi;
    @BindView(R.id.myBanQuanShouYi)
    TextView myBanQuanShouYi;
    @BindView(R.id.myYanShengPinShouYi)
    TextView myYanShengPinShouYi;
    @BindView(R.id.myYiTiXianJinE)
    TextView myYiTiXianJinE;
    @BindView(R.id.myHuaCeFenXiangShouYi)
    TextView myHuaCeFenXiangShouYi;
    @BindView(R.id.myCeZhanFenXiangShouYi)
    TextView myCeZhanFenXiangShouYi;
    @BindView(R.id.myYanShengPinFenXiangShouYi)
    TextView myYanShengPinFenXiangShouYi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__earnings__trading);
        // Binding happens here, before onResume, so the fields are set by the time initStart's
        // reply writes to them.
        ButterKnife.bind(this);
    }

    /**
     * Requests the current earnings for the stored token. Only onResponse acts on the reply,
     * because onFail and onCancel leave every label as it was.
     */
    public void initStart() {
        // The TreeMap keeps request parameters sorted by key; here it holds only the token.
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("token", UserKeeper.getToken());
        XutilsHttp.getInstance().upLoadJson(URLUtils.ShouYiChaXun, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("result==",result);
                ShouYiBen shouYiBen = new Gson().fromJson(result, ShouYiBen.class);
                // Any code other than 1 leaves every label unchanged, so earlier figures stay on
                // screen.
                if (shouYiBen.getCode() == 1) {
                    ShouYiBen.DataBean data = shouYiBen.getData();
                    // The total label gets no 元 suffix, unlike the other labels written below.
                    MyZongShouRuTrading.setText(AmountUtils.fenToYuan("" + data.getTotalAmoun()));
                    // The available amount is total minus used. For example, a total of 500 and a
                    // used amount of 200 pass 300 to fenToYuan, and 元 is then appended.
                    myKeTiXianJinE.setText(AmountUtils.fenToYuan("" + (data.getTotalAmoun() - data.getUseAmoun())) + "元");
                    myYiTiXianJinE.setText(AmountUtils.fenToYuan("" + data.getUseAmoun()) + "元");
                    //原作
                    myYuanZuoShouYi.setText(AmountUtils.fenToYuan("" + data.getWorksAmoun()) + "元");
                    //版商
                    myBanShangShouYi.setText(AmountUtils.fenToYuan("" + data.getPrintAmoun()) + "元");
                    //版权
                    myBanQuanShouYi.setText(AmountUtils.fenToYuan("" + data.getCopyrightAmoun()) + "元");
                    //衍生品
                    myYanShengPinShouYi.setText(AmountUtils.fenToYuan("" + data.getDerivativeAmoun()) + "元");
                    //销售分享得收益画册
                    myHuaCeFenXiangShouYi.setText(AmountUtils.fenToYuan("" + data.getSharerAmoun1()) + "元");
                    //展览
                    myCeZhanFenXiangShouYi.setText(AmountUtils.fenToYuan("" + data.getSharerAmoun2()) + "元");
                    //衍生品
                    myYanShengPinFenXiangShouYi.setText(AmountUtils.fenToYuan("" + data.getSharerAmoun3()) + "元");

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

    @OnClick({R.id.MyFanHui_trading, R.id.MyTrading, R.id.MyYuanZuo_trading, R.id.MyBanShang_trading,
            R.id.MyBanQuan_trading, R.id.MyYanShengPin_trading, R.id.MyHuaCeFX_trading, R.id.MyCeZhanFX_trading, R.id.MyYanShengFX_trading})
    public void onViewClicked(View view) {
        // The intent is built up front but started only for the seven category rows; back and
        // withdrawal return before startActivity.
        Intent intent = new Intent(this, My_Original_Activity.class);
        switch (view.getId()) {
            case R.id.MyFanHui_trading:
                finish();
                return;
            // The withdrawal button only shows a fixed under-review toast and never navigates.
            case R.id.MyTrading:
                //提现
                Toaster.toastShort("提现正在审核中，请耐心等待");
                return;
            case R.id.MyYuanZuo_trading:
                //原作
                if ("0元".equals(myYuanZuoShouYi.getText().toString())) {
                    Toaster.toastShort("暂无收益");
                    return;
                }
                // Title codes 1 to 7 tell My_Original_Activity which category to show, following
                // the order of the rows in this switch.
                intent.putExtra("title", "1");
                break;
            case R.id.MyBanShang_trading:
                //版商
                if ("0元".equals(myBanShangShouYi.getText().toString())) {
                    Toaster.toastShort("暂无收益");
                    return;
                }
                intent.putExtra("title", "2");
                break;
            case R.id.MyBanQuan_trading:
                //版权
                if ("0元".equals(myBanQuanShouYi.getText().toString())) {
                    Toaster.toastShort("暂无收益");
                    return;
                }
                intent.putExtra("title", "3");
                break;
            case R.id.MyYanShengPin_trading:
                //衍生品
                if ("0元".equals(myYanShengPinShouYi.getText().toString())) {
                    Toaster.toastShort("暂无收益");
                    return;
                }
                intent.putExtra("title", "4");
                break;
            case R.id.MyHuaCeFX_trading:
                //画册分享
                if ("0元".equals(myHuaCeFenXiangShouYi.getText().toString())) {
                    Toaster.toastShort("暂无收益");
                    return;
                }
                intent.putExtra("title", "5");
                break;
            case R.id.MyCeZhanFX_trading:
                //展览分享
                if ("0元".equals(myCeZhanFenXiangShouYi.getText().toString())) {
                    Toaster.toastShort("暂无收益");
                    return;
                }
                intent.putExtra("title", "6");
                break;
            case R.id.MyYanShengFX_trading:
                //衍生品
                if ("0元".equals(myYanShengPinFenXiangShouYi.getText().toString())) {
                    Toaster.toastShort("暂无收益");
                    return;
                }
                intent.putExtra("title", "7");
                break;
        }
        // Reached only through a break, so a title extra has been set by one of the category
        // cases.
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the figures after returning from the detail screen
        // or from outside the app.
        initStart();
    }
}
