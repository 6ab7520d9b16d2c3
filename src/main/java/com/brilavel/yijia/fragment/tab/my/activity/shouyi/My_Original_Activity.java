/*
 * Shows one page of earnings detail records in a list, picking the query from the "title" extra.
 * onCreate binds views first, then sets up the list's layout manager, then builds and sends the
 * request. The title selects a reason code plus either a type or a sharerType. The request asks
 * for page 1 with 5 items and state 1. A response whose code is 1 becomes an adapter built from
 * its list and the same reason.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.adaptes.MyOriginalAdaptes;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben.MyOriginalBen;
import com.brilavel.yijia.utils.UserKeeper;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class My_Original_Activity extends BaseActivity {

    @BindView(R.id.MyFanHui_Original)
    ImageView MyFanHuiOriginal;
    @BindView(R.id.MyTitle_Original)
    TextView MyTitleOriginal;
    @BindView(R.id.mRecyclerView_Original)
    RecyclerView mRecyclerViewOriginal;
    /**
     * Query parameters filled in by initData from the title; each keeps 0 when the title matches
     * no case.
     */
    private String title;
    private int type = 0;
    private int reason = 0;
    private int sharerType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__original_);
        // Binding must come before initIntent, which uses mRecyclerViewOriginal.
        ButterKnife.bind(this);
        initIntent();
        initData();
    }

    private void initIntent() {
        title = getIntent().getStringExtra("title");
        mRecyclerViewOriginal.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * A null title sends no request at all. Titles "1" to "4" set reason 1 with a type; note that
     * "3" gives type 4 and "4" gives type 3. Titles "5" to "7" set reason 3 with sharerType 1 to
     * 3. Any other string still sends a request, with reason 0 and neither key.
     */
    private void initData() {
        if (title != null) {
            switch (title) {
                case "1":
                    reason = 1;
                    type = 1;
                    break;
                case "2":
                    reason = 1;
                    type = 2;
                    break;
                case "3":
                    reason = 1;
                    type = 4;
                    break;
                case "4":
                    reason = 1;
                    type = 3;
                    break;
                case "5":
                    reason = 3;
                    sharerType = 1;
                    break;
                case "6":
                    reason = 3;
                    sharerType = 2;
                    break;
                case "7":
                    reason = 3;
                    sharerType = 3;
                    break;
            }
            initStart();
        }
    }

    private void initStart() {
        // The TreeMap keeps the parameter keys in sorted order.
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("token", UserKeeper.getToken());
        // Only the first page of 5 items is ever requested; nothing here loads further pages.
        map.put("pageNum", 1);
        map.put("pageSize", 5);
        map.put("reason", reason);
        // Exactly one of type or sharerType is added, matching the reason chosen in initData.
        if (reason == 1) {
            map.put("type", type);
        } else if (reason == 3) {
            map.put("sharerType", sharerType);
        }
        map.put("state", 1);
        Log.e("y", "====reason" + reason);
        XutilsHttp.getInstance().upLoadJson(URLUtils.ShouYiXiangQing, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("回来数据", result);
                // A code other than 1 leaves the list without an adapter, so nothing is shown.
                MyOriginalBen myOriginalBen = new Gson().fromJson(result, MyOriginalBen.class);
                if (myOriginalBen.getCode() == 1) {
                    List<MyOriginalBen.DataBean.ListBean> list = myOriginalBen.getData().getList();
                    // The adapter gets the reason so it can render rows for the chosen category.
                    MyOriginalAdaptes adaptes = new MyOriginalAdaptes(R.layout.my_original_buju, list, reason);
                    mRecyclerViewOriginal.setAdapter(adaptes);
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

    @OnClick(R.id.MyFanHui_Original)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, and a tap on it closes the screen.
        switch (view.getId()) {
            case R.id.MyFanHui_Original:
                finish();
                break;
        }
    }
}
