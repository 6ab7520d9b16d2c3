/*
 * Shows a paged list, ten rows per page, loaded from URLUtils.FenXiangLieBiao into a recycler view
 * inside a SmartRefreshLayout. onCreate binds the views, builds the adapter over the list, sends
 * the first request and then attaches the refresh and load-more listeners. initStart requests page
 * con and appends the rows to the list before notifying the adapter. Pull-down resets con to 1 and
 * clears the list, while load-more advances con, and both call initStart again.
 */
package com.brilavel.yijia.fragment.tab.my.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.adaptes.MyFenXiangAdaptes;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben.FenXiangBen;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;

public class My_FenXiang_Activity extends AppCompatActivity {

    @BindView(R.id.my_FanHui)
    ImageView myFanHui;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.mYRecyclerView)
    RecyclerView mYRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mNewCreation)
    TextView mNewCreation;
    /**
     * Page number sent as pageNum. It starts at 1, returns to 1 on refresh and grows by one on
     * each load-more.
     */
    private int con = 1;
    private MyFenXiangAdaptes myFenXiangAdaptes;
    private List<FenXiangBen.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__fen_xiang_);
        ButterKnife.bind(this);
        initView();
        initStart();
        initData();
    }

    /**
     * Builds the request for the current page, ten rows at a time. The TreeMap sends pageNum
     * before pageSize.
     */
    private void initStart() {
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("pageNum", con);
        map.put("pageSize", 10);

        XutilsHttp.getInstance().upLoadJson(URLUtils.FenXiangLieBiao, map,
                new XutilsHttp.XCallBack() {
                    @Override
                    public void onResponse(String result) {

                        FenXiangBen fenXiangBen = new Gson().fromJson(result, FenXiangBen.class);
                        // A code other than 1 is ignored, as are failures and cancels, so the list
                        // keeps whatever it already shows.
                        if (fenXiangBen.getCode() == 1) {
                            Log.e("result", result + "==" + fenXiangBen.getCode());
                            List<FenXiangBen.DataBean.ListBean> listss = fenXiangBen.getData().getList();
                            // An empty page gives a short toast and adds nothing. A non-empty page
                            // is appended after the earlier ones.
                            if (listss.size() == 0) {
                                Toaster.toastShort("没有更多数据了");
                            } else {
                                list.addAll(listss);
                            }

                            // The adapter got this list at construction, so it is notified after
                            // each accepted response for the appended rows to appear.
                            myFenXiangAdaptes.notifyDataSetChanged();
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

    private void initView() {
        myTitle.setText("被分享");
        mSmartRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
        mSmartRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mYRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // initView has to build the adapter before initStart runs, because the response callback
        // notifies it.
        myFenXiangAdaptes = new MyFenXiangAdaptes(R.layout.dian_zhan_buju, list);
        mYRecyclerView.setAdapter(myFenXiangAdaptes);
    }

    private void initData() {
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting con and clearing the list before the request makes the first page
                // replace the old rows.
                con = 1;
                list.clear();
                myFenXiangAdaptes.notifyDataSetChanged();
                initStart();
                // finishRefresh closes the header 2000 ms later, independently of when the request
                // completes.
                mSmartRefresh.finishRefresh(2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // con is advanced before requesting. For example, after the first page a load-more
                // asks for page 2.
                con++;
                initStart();
                mSmartRefresh.finishLoadMore(2000);
            }
        });

    }

    @OnClick({R.id.my_FanHui, R.id.mNewCreation})
    public void onViewClicked(View view) {
        // Only the back arrow has a case, and it closes the activity.
        switch (view.getId()) {
            case R.id.my_FanHui:
                finish();
                break;
        }
    }
}
