/*
 * Shows a paged list, ten rows per page, loaded from an endpoint URL passed in the launching
 * intent under the key "I". The same URL decides the title text and is given to the adapter.
 * initView must run before initStart, because initStart posts to url. initStart fetches page con
 * and appends the rows to the list shared with the adapter. The SmartRefreshLayout listeners set
 * in initData reset or advance con and call initStart again.
 */
package com.brilavel.yijia.fragment.tab.my.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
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
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.adaptes.MyDianZanAdaptes;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben.DianZanBen;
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
import org.xutils.x;

public class My_DianZan_Activity extends BaseActivity {

    @BindView(R.id.my_FanHui)
    ImageView myFanHui;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.mYRecyclerView)
    RecyclerView mYRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Page number sent as pageNum. Refresh sets it back to 1 and load-more adds one before each
     * request.
     */
    private int con = 1;
    private MyDianZanAdaptes myDianZanAdaptes;
    private List<DianZanBen.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Endpoint read from the intent extra "I". The intent must carry it, since initView calls
     * equals on it straight away.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__dian_zan_);
        ButterKnife.bind(this);
        x.view().inject(this);
        // The order matters: initView sets url and the adapter that initStart's callback notifies,
        // and initData attaches the listeners only after the first request is sent.
        initView();
        initStart();
        initData();

    }

    private void initStart() {
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("pageNum", con);
        map.put("pageSize", 10);
        XutilsHttp.getInstance().upLoadJson(url, map,
                new XutilsHttp.XCallBack() {
                    @Override
                    public void onResponse(String result) {

                        DianZanBen dianZanBen = new Gson().fromJson(result, DianZanBen.class);
                        // Only a response with code 1 touches the list. Any other code, and any
                        // failure or cancel, leaves the rows as they are.
                        if (dianZanBen.getCode() == 1) {
                            Log.e("result", result + "==" + dianZanBen.getCode());
                            List<DianZanBen.DataBean.ListBean> listss = dianZanBen.getData().getList();
                            // An empty page only shows a short toast. Rows are appended, never
                            // replaced, so earlier pages stay visible.
                            if (listss.size() == 0) {
                                Toaster.toastShort("没有更多数据了");
                            } else {
                                list.addAll(listss);
                            }

                            // The list was passed to the adapter when it was built, so the adapter
                            // is told to redraw after every accepted response, even when the page
                            // was empty.
                            myDianZanAdaptes.notifyDataSetChanged();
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
        url = getIntent().getStringExtra("I");
        // Comparing with URLUtils.ShouCangLieBiao picks one of two title texts. Any other URL gets
        // the second title.
        if (url.equals(URLUtils.ShouCangLieBiao)) {
            myTitle.setText("被收藏");
        } else {
            myTitle.setText("收到的赞");
        }
        mSmartRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
        mSmartRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mYRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myDianZanAdaptes = new MyDianZanAdaptes(R.layout.dian_zhan_buju, list, url);
        mYRecyclerView.setAdapter(myDianZanAdaptes);
    }

    private void initData() {
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before the new request, so the
                // first page replaces what was shown instead of following it.
                con = 1;
                list.clear();
                myDianZanAdaptes.notifyDataSetChanged();
                initStart();
                // The spinner closes after a fixed 2000 ms delay, whether or not the response has
                // arrived by then.
                mSmartRefresh.finishRefresh(2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // con goes up before the request. Starting from 1, the first load-more asks for
                // page 2.
                con++;
                initStart();
                mSmartRefresh.finishLoadMore(2000);
            }
        });

    }

    @OnClick(R.id.my_FanHui)
    public void onViewClicked(View view) {
        // Only the back arrow is bound here, and tapping it closes the activity.
        switch (view.getId()) {
            case R.id.my_FanHui:
                finish();
                break;
        }
    }
}
