/*
 * Lists the signed-in member's saved derivative designs in a grid, with an empty-state text when
 * there are none or the request fails. The activity registers itself with EventBus in onCreate and
 * unregisters in onDestroy. A REFRESH event posted from elsewhere reloads the list through the
 * same initData path. The make button opens MakeDerivativeActivity.
 */
package com.brilavel.yijia.activity.derivative;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.derivative.DerivativeAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.derivative.DerivativeListBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.event.DerivaticeEvent;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.NoScrollGridView;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.google.gson.Gson;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DerivativeActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.tv_not)
    private TextView tv_not;

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.iv_make)
    private ImageView iv_make;

    @ViewInject(R.id.gv_content)
    private NoScrollGridView gv_content;

    @ViewInject(R.id.tv_finish)
    private TextView tv_finish;

    @ViewInject(R.id.riv_pic)
    private RoundedImageView riv_pic;

    /**
     * Points at this activity once onCreate runs; it is the EventBus subscriber, click listener
     * and adapter context, so it must be set before registration and initView.
     */
    public DerivativeActivity instand = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_derivative);
        x.view().inject(this);
        instand = this;
        // Registration lasts until onDestroy, not onStop, so REFRESH events still arrive while
        // another activity such as MakeDerivativeActivity is in front.
        EventBus.getDefault().register(instand);   // 动态注册
        initView();
        initData();
    }

    private void initData() {
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("memberId", UserKeeper.getUserId());
        // One page of up to 1000 entries is requested, so the grid shows every entry only when the
        // member has at most that many.
        map.put("pageNum", 1);
        map.put("pageSize", 1000);
        XutilsHttp.getInstance().upLoadJson(URLUtils.derivativeListShow, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                DerivativeListBean derivativeListBean = new Gson().fromJson(result, DerivativeListBean.class);
                List<DerivativeListBean.ContentList> list = derivativeListBean.getData().getList();
                // An empty list and a failed request both show tv_not and hide the grid and finish
                // button; otherwise a new adapter replaces the previous one on each load.
                if (list.size() == 0) {
                    tv_not.setVisibility(View.VISIBLE);
                    gv_content.setVisibility(View.GONE);
                    tv_finish.setVisibility(View.GONE);
                } else {
                    tv_not.setVisibility(View.GONE);
                    gv_content.setVisibility(View.VISIBLE);
                    tv_finish.setVisibility(View.VISIBLE);
                    DerivativeAdapter adapter = new DerivativeAdapter(instand, list);
                    gv_content.setAdapter(adapter);
                }
            }

            @Override
            public void onFail(String result) {
                tv_not.setVisibility(View.VISIBLE);
                gv_content.setVisibility(View.GONE);
                tv_finish.setVisibility(View.GONE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    private void initView() {
        tv_title.setText(R.string.fashion_design);
        iv_back.setOnClickListener(instand);
        iv_make.setOnClickListener(instand);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_make:
                Intent intent = new Intent(this, MakeDerivativeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(instand);
        super.onDestroy();
    }

    @Subscribe
    public void onUpdateSuccess(DerivaticeEvent event){

        if (event.equals(DerivaticeEvent.REFRESH)){
            initData();
        }

    }


}
