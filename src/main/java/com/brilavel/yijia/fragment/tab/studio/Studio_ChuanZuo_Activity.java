/*
 * Lists the current user's works five per page in a refreshable list, opens a detail screen on
 * tap, and deletes a work after a long-press confirmation. Every load goes through initStart,
 * which posts the page counter con and the user id to the server and merges the returned page into
 * the shared list shown by the adapter. onResume resets con to 1 and clears the list before
 * loading. As a result, the first page is fetched both on launch and whenever the user comes back
 * from another screen such as the new-work editor. Delete removes a work on the server and then
 * from the same list by index.
 */
package com.brilavel.yijia.fragment.tab.studio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.brilavel.yijia.fragment.tab.studio.creation_activity.NewWorkActivity;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.WorkDetailsActivity;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.adaptes.CreationAdaptes;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.Creation_DaKa_Ben;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.PingLunBen;
import com.brilavel.yijia.utils.UserKeeper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.x;

public class Studio_ChuanZuo_Activity extends BaseActivity {
    @BindView(R.id.my_FanHui)
    ImageView myFanHui;
    @BindView(R.id.my_title)
    TextView myTitle;
    @BindView(R.id.mNewCreation)
    TextView mNewCreation;
    @BindView(R.id.mYRecyclerView)
    RecyclerView mYRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.no_Linear)
    LinearLayout no_Linear;
    /**
     * One-based page number sent as pageNum; reset to 1 in onResume and incremented before every
     * pull-down or pull-up load.
     */
    private int con = 1;
    private CreationAdaptes creationAdaptes;
    /**
     * Backing list shared by the adapter and the click handlers; adapter positions index straight
     * into it, so every change to it is followed by notifyDataSetChanged.
     */
    private List<Creation_DaKa_Ben.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio__chuan_zuo_);
        // Binding must come before initView, which writes to the bound title views.
        ButterKnife.bind(this);
        x.view().inject(this);
        // initData must run before Listening because the listeners are attached to the adapter it
        // creates; no data is requested here since onResume performs the first load.
        initView();
        initData();
        Listening();
    }

    private void initData() {
        mYRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSmartRefresh.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        mSmartRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        creationAdaptes = new CreationAdaptes(R.layout.item_creation_buju, list);
        mYRecyclerView.setAdapter(creationAdaptes);
    }

    private void Listening() {
        creationAdaptes.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //创作详情
                Intent i = new Intent(Studio_ChuanZuo_Activity.this, WorkDetailsActivity.class);
                // The same three extras, with yy fixed at 2, are also built by the whole-item
                // click handler below.
                i.putExtra("id", list.get(position).getId());
                i.putExtra("yy", 2);
                i.putExtra("name", list.get(position).getWorksName());
                startActivity(i);
            }
        });
        creationAdaptes.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The position captured on long-press is used later, when the user confirms in the
                // dialog.
                new AlertDialog.Builder(Studio_ChuanZuo_Activity.this).setTitle("删除").setMessage("你确定要删除此作品！").setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Delete(position);
                    }
                }).setNegativeButton("否", null).show();
                return true;
            }
        });
        creationAdaptes.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //创作详情
                Intent i = new Intent(Studio_ChuanZuo_Activity.this, WorkDetailsActivity.class);
                i.putExtra("id", list.get(position).getId());
                i.putExtra("yy", 2);
                i.putExtra("name", list.get(position).getWorksName());
                startActivity(i);
            }
        });

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down also advances the page, and with isUpLoad true the new page is
                // prepended to the top of the list instead of appended.
                con++;
                initStart(true);
                // Closes the header animation after 2000 ms whether or not the request has
                // returned yet.
                mSmartRefresh.finishRefresh(2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                con++;
                initStart(false);
                mSmartRefresh.finishLoadMore(2000);
            }
        });
    }

    //删除作品
    private void Delete(int position) {
        // The server takes a list of ids; only the one chosen work is sent.
        List<Integer> ids = new ArrayList<>();
        ids.add(list.get(position).getId());
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("ids", ids);
        XutilsHttp.getInstance().upLoadJson(URLUtils.ChuangZuoShanChu, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                PingLunBen pingLunBen = new Gson().fromJson(result, PingLunBen.class);
                // The local entry is removed only when the server reports code 1; on failure or
                // cancellation the list stays unchanged.
                if (pingLunBen.getCode() == 1) {
                    Toaster.toastShort(pingLunBen.getData());
                    list.remove(position);
                    Log.e("yun", list.size() + "=======");
                    // Shows the empty-state layout once the last work has been removed.
                    if (list.size() == 0) {
                        no_Linear.setVisibility(View.VISIBLE);
                    }
                    creationAdaptes.notifyDataSetChanged();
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

    //我的创作数据
    public void initStart(final Boolean isUpLoad) {
        SortedMap<Object, Object> map = new TreeMap<>();
        // Requests the current page with a fixed page size of 5 and sort value "2" for the
        // logged-in user.
        map.put("pageNum", con);
        map.put("pageSize", 5);
        map.put("memberId", UserKeeper.getUserId());
        map.put("sort", "2");
        Log.e("memberId==", UserKeeper.getUserId() + "");
        XutilsHttp.getInstance().upLoadJsonNoToken(URLUtils.Creative_Clock, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("result==", result);
                Creation_DaKa_Ben creation_daKa_ben = new Gson().fromJson(result, Creation_DaKa_Ben.class);
                if (creation_daKa_ben.getCode() == 1) {
                    List<Creation_DaKa_Ben.DataBean.ListBean> listss = creation_daKa_ben.getData().getList();
                    // Any code-1 response hides the empty-state layout, even an empty page; it
                    // reappears only when Delete empties the list or a request fails or is
                    // cancelled.
                    no_Linear.setVisibility(View.GONE);
                    // An empty page leaves the list untouched and only tells the user there is no
                    // more data.
                    if (listss.size() == 0) {
                        Toaster.toastShort("没有更多数据了");
                    } else {
                        if (isUpLoad) {
                            list.addAll(0, listss);
                        } else {
                            list.addAll(listss);
                        }
                        Log.e("result==", listss.get(0).getSize() + "======");
                        //新页首条作品大小为0时删除
                        if (listss.get(0).getSize() == 0) {
                            Delete(isUpLoad ? 0 : list.size() - listss.size());
                        }
                    }
                    creationAdaptes.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String result) {
                // A failed or cancelled request shows the empty-state layout even if earlier pages
                // are still listed.
                no_Linear.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                no_Linear.setVisibility(View.VISIBLE);
            }
        });
    }


    private void initView() {
        myTitle.setText(R.string.mchuangzuo_studio);
        mNewCreation.setText(R.string.m_xinjian);
    }


    @OnClick({R.id.my_FanHui, R.id.mNewCreation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_FanHui:
                finish();
                break;
            case R.id.mNewCreation:
                //新建
                startActivity(new Intent(this, NewWorkActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen discards all loaded pages and reloads from page 1, so works
        // created or deleted elsewhere appear in the list.
        con = 1;
        list.clear();
        initStart(false);
    }

}
