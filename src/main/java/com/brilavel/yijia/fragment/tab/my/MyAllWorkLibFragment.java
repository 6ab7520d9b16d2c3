/*
 * Lists favorites of type 1 in a grid. initView inflates the layout and injects the grid and
 * placeholder image; initData then sends one request to the favorites endpoint, and its callback
 * either fills the grid through MyWorkLibContentAdapter or shows the placeholder.
 */
package com.brilavel.yijia.fragment.tab.my;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.MyWorkLibContentAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.curatorial.FavoriteContent;
import com.brilavel.yijia.api.bean.curatorial.FavoritesBean;
import com.brilavel.yijia.fragment.BaseFragment;
import com.google.gson.Gson;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的作品库 -- 全部
 */
public class MyAllWorkLibFragment extends BaseFragment {

@ViewInject(R.id.gv_content)
    private GridView gv_content;
    @ViewInject(R.id.iv_null)
    private ImageView iv_null;
    private MyWorkLibContentAdapter adapter;
    private   List<FavoriteContent> list;

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_my_work,null);
        // Injection fills the @ViewInject fields, which the callbacks below use, so it must run
        // before any response arrives.
        x.view().inject(this,view);
        return view;
    }

    @Override
    public void initData() {
        // The TreeMap keeps the keys ordered: favoriteType, pageNum, pageSize.
        SortedMap<Object,Object> map = new TreeMap<>();
        map.put("favoriteType","1");
        map.put("pageNum","1");
        // Only the first page of up to 1000 entries is requested; no further pages are loaded.
        map.put("pageSize","1000");
        XutilsHttp.getInstance().upLoadJson(URLUtils.favorites, map, new  XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                FavoritesBean bean  = new Gson().fromJson(result, FavoritesBean.class);
                list = bean.data.list;
                // When the list is empty, the grid gets no new adapter and only the placeholder is
                // shown.
                if (list.size()==0){
                    iv_null.setVisibility(View.VISIBLE);
                }else{
                    iv_null.setVisibility(View.GONE);
                adapter = new MyWorkLibContentAdapter(list,activity);
                gv_content.setAdapter(adapter);
                }
            }

            @Override
            public void onFail(String result) {
                // Failure shows the same placeholder and leaves the grid unchanged.
                iv_null.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });

    }

}
