/*
 * Same list screen as MyAlbumFinish, but it requests entries with finish = 2, uses
 * AlbumUnFinishAdapter, and has no share dialog. initView inflates the layout, sets up the
 * recycler with its adapter and registers on the EventBus. initData, which relies on that adapter,
 * sends one request of up to 1000 items and appends the results. A CURATOR_REFRESH event clears
 * the adapter and fetches again, and onDestroy unregisters from the EventBus.
 */
package com.brilavel.yijia.fragment.album.my;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.album.data.SaveBean;
import com.brilavel.yijia.adapter.album.AlbumUnFinishAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.album.PictureListBean;
import com.brilavel.yijia.event.CuratorEvent;
import com.brilavel.yijia.fragment.BaseFragment;
import com.brilavel.yijia.utils.CommonUtils;
import com.brilavel.yijia.utils.UserKeeper;
import com.google.gson.Gson;
import com.pulltorefresh.tyk.library.PtrDefRecyclerView;
import com.pulltorefresh.tyk.library.listener.OnLoadListener;
import com.pulltorefresh.tyk.library.listener.OnRefreshListener;
import com.pulltorefresh.tyk.library.ptrlib.header.MaterialHeader;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyAlbumUnfinish extends BaseFragment implements OnRefreshListener, OnLoadListener {

    @ViewInject(R.id.erv_content)
    PtrDefRecyclerView erv_content;

    @ViewInject(R.id.nomore)
    TextView nomore;

    private AlbumUnFinishAdapter adapter;

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_curator_unfinish, null);
        x.view().inject(this, view);
        // Registration lets onUpdateSuccess receive CuratorEvent; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        MaterialHeader header;
        header = new MaterialHeader(activity);
        // Adds 40 px above and below the header.
        header.setPadding(0, 40, 0, 40);
        erv_content.setHeaderView(header);
        erv_content.setPinContent(true);
        erv_content.setLayoutManager(new LinearLayoutManager(activity));
        erv_content.setOnRefreshListener(this);
        erv_content.setOnLoadListener(this);
        adapter = new AlbumUnFinishAdapter();
        erv_content.setAdapter(adapter);
        // Turning off the pull frame removes the pull gesture, so the listener methods below are
        // not driven by the user pulling; reloads come from CURATOR_REFRESH.
        erv_content.getPtrFrame().setEnabled(false);

        return view;

    }

    @Override
    public void initData() {
        super.initData();
        // Keys are all Strings, as the TreeMap's natural ordering requires.
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("finish", "2");
        map.put("lang", "cn");
        map.put("memberId", UserKeeper.getUserId());
        map.put("pageNum", "1");
        // One page of up to 1000 entries; anything past that is not fetched.
        map.put("pageSize", "1000");
        XutilsHttp.getInstance().upLoadJson(URLUtils.pictureList, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                PictureListBean pictureListBean = new Gson().fromJson(result, PictureListBean.class);
                List<SaveBean> thingBeen = pictureListBean.getData().getList();
                // An empty result only shows the nomore label and leaves the adapter unchanged.
                if (CommonUtils.isEmpty(thingBeen)) {
                    nomore.setVisibility(View.VISIBLE);
                } else {
                    nomore.setVisibility(View.GONE);
                    for (SaveBean bean : thingBeen
                            ) {
                        // Appends to the adapter, which is why a refresh clears it before calling
                        // initData.
                        adapter.add(bean);
                    }
                    erv_content.loadComplete();
                    erv_content.refreshComplete();
                    // The single page is the whole result, so the list is marked as finished.
                    erv_content.noMore();
                }
            }

            @Override
            public void onFail(String result) {
                // On failure the label appears and any items already shown stay.
                nomore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }



    @Override
    public void onLoadListener() {
    }

    @Override
    public void onRefreshListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpdateSuccess(CuratorEvent event) {
        // Only CURATOR_REFRESH reloads; clearing first stops the new results from duplicating the
        // old.
        if (event.equals(CuratorEvent.CURATOR_REFRESH)) {
            adapter.clear();
            initData();
        }
    }
}
