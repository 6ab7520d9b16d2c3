/*
 * Shows a paged list of people fetched from one of two endpoints, chosen by the "I" intent extra,
 * and lets each row send a follow or cancel-follow request. onCreate binds the views, initView
 * picks the type, title and URL, initStart loads page con, and initData wires pull-to-refresh and
 * load-more. The callbacks share the page counter con, the row list, total and type. Every
 * successful follow change resets con to 1 and reloads the first page.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi;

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
import com.brilavel.yijia.event.RefreshMyEvent;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.adaptes.FenSiAdaptes;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben.FenSiBen;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.PingLunBen;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

public class MyFenSiActivity extends BaseActivity {

    @BindView(R.id.my_FanHui)
    ImageView myFanHui;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.mYRecyclerView)
    RecyclerView mYRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * One-based page number sent as pageNum; refresh and follow actions reset it to 1, and
     * load-more increments it.
     */
    private int con = 1;
    /**
     * Rows gathered across pages; the adapter is given this same list, so click positions index it
     * directly.
     */
    private List<FenSiBen.DataBean.ListBean> list = new ArrayList<>();
    private int type;//1 粉丝 2关注
    private String URL = "";
    private FenSiAdaptes fengSiAdaptes;
    /**
     * Total reported by the last successful page; it is only read to decide whether to empty the
     * list after a cancel.
     */
    private int total;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fen_si);
        ButterKnife.bind(this);
        initView();
        // Runs after initView because URL is still empty until initView assigns it.
        initStart(URL);
        initData();
    }
    private void initStart(String url) {
        if (URL != null) {

            // Keys stay in sorted order; pageSize is fixed at 10 per request.
            SortedMap<Object, Object> map = new TreeMap<>();
            map.put("pageNum",con);
            map.put("pageSize",10);
            XutilsHttp.getInstance().upLoadJson(url, map, new XutilsHttp.XCallBack() {
                @Override
                public void onResponse(String result) {
                    Log.e("onResponse==",result);
                    FenSiBen fenSiBen = new Gson().fromJson(result, FenSiBen.class);
                    if (fenSiBen.getCode() == 1) {
                        total = fenSiBen.getData().getTotal();
                        List<FenSiBen.DataBean.ListBean> listss = fenSiBen.getData().getList();
                        // An empty page only shows a toast and leaves the list untouched, even
                        // when con is 1, so old rows stay on screen.
                        if (listss.size() == 0) {
                            Toaster.toastShort("没有更多数据了");
                        } else {
                            // Only the first page replaces the rows; later pages append, e.g.
                            // con=2 adds its 10 rows after the first 10, giving 20.
                            if (con == 1) {
                                list.clear();
                            }
                            list.addAll(listss);
                        }
                        // A new adapter and click listener are created and attached on every
                        // successful response instead of notifying the old adapter.
                        fengSiAdaptes = new FenSiAdaptes(R.layout.fen_si_buju, list, type);
                        mYRecyclerView.setAdapter(fengSiAdaptes);
                        fengSiAdaptes.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                //type == 1 粉丝  type==2 关注
                                if (type == 1) {
                                    // For type 1, a mutual value of 0 sends a follow request and
                                    // any other value sends a cancel; for other types every click
                                    // sends a cancel.
                                    if (list.get(position).getMutual() == 0) {
                                        GuanZhu(list.get(position).getArtistId());
                                    } else {
                                        QuXiaoGuanZhu(list.get(position).getArtistId());
                                    }
                                } else {
                                    QuXiaoGuanZhu(list.get(position).getArtistId());
                                }
                            }
                        });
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
    }

    /**
     * On code 1, shows the server's data text, resets to page 1 and reloads; other codes only show
     * a failure toast.
     */
    private void QuXiaoGuanZhu(int yishujiaId) {//取消关注
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("artistId", yishujiaId);
        XutilsHttp.getInstance().upLoadJson(URLUtils.interactCancelFollow, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                PingLunBen pingLunBen = new Gson().fromJson(result, PingLunBen.class);
                if (pingLunBen.getCode() == 1) {
                    Toaster.toastShort(pingLunBen.getData());
                    con = 1;
                    //删除集合最后一个
                    if (total == 1) {
                        list.clear();
                        fengSiAdaptes.notifyDataSetChanged();
                    }
                    initStart(URL);

                } else {
                    Toaster.toastShort("取消关注失败");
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

    /**
     * On code 1, shows the server's data text and reloads from page 1 so the row's mutual state is
     * refreshed.
     */
    private void GuanZhu(int yishujiaId) {//关注
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("artistId", yishujiaId);
        XutilsHttp.getInstance().upLoadJson(URLUtils.interactFollow, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                PingLunBen pingLunBen = new Gson().fromJson(result, PingLunBen.class);
                if (pingLunBen.getCode() == 1) {
                    Toaster.toastShort(pingLunBen.getData());
                    con = 1;
                    initStart(URL);
                } else {
                    Toaster.toastShort("关注失败");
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

    private void initData() {
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                con = 1;
                initStart(URL);
                // Ends the refresh animation after 2000 ms, whether or not the request has
                // finished.
                mSmartRefresh.finishRefresh(2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; con is not rolled back when that page comes back empty,
                // so the next load-more skips ahead again.
                con++;
                initStart(URL);
                mSmartRefresh.finishLoadMore(2000);
            }
        });
    }

    private void initView() {
        // Defaults to 0 when the extra is absent; any value other than 1 takes the else branch,
        // the same as 2.
        type = getIntent().getIntExtra("I", 0);
        if (type == 1) {
            list.clear();
            myTitle.setText("我的粉丝");
            URL = URLUtils.FenSiLieBiao;
        } else {
            list.clear();
            myTitle.setText("关注");
            URL = URLUtils.GuanZhuLieBiao;
        }
        //设置 Header 为 Material 样式
        mSmartRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
        //设置 Footer 为 球脉冲
        mSmartRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // A vertical linear layout is set here so adapters attached later in initStart can lay out
        // their rows.
        mYRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @OnClick(R.id.my_FanHui)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_FanHui:
                // Posts RefreshMyEvent(true) before finishing so that subscribers can refresh
                // their data once this screen closes.
                EventBus.getDefault().post(new RefreshMyEvent(true));
                finish();
                break;
        }
    }
}
