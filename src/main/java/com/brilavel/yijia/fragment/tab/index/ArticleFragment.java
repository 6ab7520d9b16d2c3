/*
 * Shows a vertical list of articles from one server request and opens a clicked article's address
 * in a web activity. initView binds the views and attaches the adapter to the shared list, then
 * initData sends the request and sets the click listener. The response callback appends the
 * returned items to that list and refreshes the adapter, so clicks read from the same list the
 * adapter shows.
 */
package com.brilavel.yijia.fragment.tab.index;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.fragment.base.BaseFragment;
import com.brilavel.yijia.fragment.tab.index.interested.ArticleWebActivity;
import com.brilavel.yijia.fragment.tab.index.interested.adaptes.WeYiAdaptes;
import com.brilavel.yijia.fragment.tab.index.interested.ben.WenYiBen;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * 文藝  Fragment
 */

public class ArticleFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.mArticlePV)
    RecyclerView mArticlePV;
    private WeYiAdaptes weYiAdaptes;
    /**
     * Owned here and shared by reference with the adapter, so adding to it and then notifying is
     * how rows appear.
     */
    private List<WenYiBen.DataBean.ListBean> list = new ArrayList<>();
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_articleyy;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        x.view().inject(rootView);
        // The unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        mArticlePV.setLayoutManager(new LinearLayoutManager(getContext()));
        weYiAdaptes = new WeYiAdaptes(R.layout.wenyi_buju, list);
        mArticlePV.setAdapter(weYiAdaptes);

    }

    @Override
    protected void initData() {
        super.initData();
        OnStart();
        Adaptes();

    }
    private void Adaptes() {
        weYiAdaptes.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ArticleWebActivity.class);
                // Position indexes the shared list, which matches the adapter rows because the
                // adapter was built on this same list.
                intent.putExtra("url", list.get(position).getBroadcastUrl());
                startActivity(intent);
            }
        });
    }

    private void OnStart() {
        // The sorted map keeps its keys in alphabetical order; the request asks for page 1 with 5
        // items for broadcast position 3.
        SortedMap<Object, Object> objectObjectSortedMap = new TreeMap<>();
        objectObjectSortedMap.put("broadcastPosition", 3);
        objectObjectSortedMap.put("pageNum", 1);
        objectObjectSortedMap.put("pageSize", 5);
        XutilsHttp.getInstance().upLoadJson(URLUtils.WenYi, objectObjectSortedMap, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Log.e("回来的数据", result);
                WenYiBen wenYiBen = new Gson().fromJson(result, WenYiBen.class);
                // Only a code of 1 is handled; any other code leaves the list and the rows
                // untouched.
                if (wenYiBen.getCode() == 1) {
                    List<WenYiBen.DataBean.ListBean> listss = wenYiBen.getData().getList();
                    // An empty page shows a short no-more-data toast instead of adding anything.
                    if (listss.size() == 0) {
                        Toaster.toastShort("没有更多数据了");
                    } else {
                        list.addAll(listss);
                    }
                    // Refreshing runs in both branches, so after a code-1 reply the rows match the
                    // list.
                    weYiAdaptes.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String result) {
                Log.e("onFail", result.toString());
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings; unbinding a second time would throw from the binder.
        unbinder.unbind();
    }
}
