/*
 * Lists the user's finished curatorial entries in a recycler view, fetched in one request and
 * fetched again whenever a CuratorEvent.CURATOR_REFRESH arrives on EventBus. initView builds the
 * list, the share dialog and the EventBus subscription. initData posts the query and fills the
 * adapter from the parsed response. The same ShareDialog instance is handed to the adapter, so a
 * share started from a row goes through the callback registered in shareListener.
 */
package com.brilavel.yijia.fragment.curator.my;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.curator.CuratorFinishAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.curatorial.MyCuratorialBean;
import com.brilavel.yijia.event.CuratorEvent;
import com.brilavel.yijia.fragment.BaseFragment;
import com.brilavel.yijia.utils.CommonUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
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

/**
 * The refresh and load listeners are implemented only so the fragment can register itself on the
 * list; both callbacks are empty because every entry is fetched in a single request.
 */
public class MyCuratorFinish extends BaseFragment implements OnRefreshListener, OnLoadListener {

    @ViewInject(R.id.erv_content)
    PtrDefRecyclerView erv_content;

    @ViewInject(R.id.nomore)
    TextView nomore;

    private CuratorFinishAdapter adapter;

    CallbackManager callbackManager;
    ShareDialog shareDialog;

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_curator_finish, null);
        x.view().inject(this, view);
        // Subscribes onUpdateSuccess; onDestroy unregisters it, so refresh events stop reaching
        // the fragment once it is destroyed.
        EventBus.getDefault().register(this);

        callbackManager = CallbackManager.Factory.create();
        // The dialog is created before the adapter because the adapter takes it as its constructor
        // argument.
        shareDialog = new ShareDialog(this);
        shareListener();

        MaterialHeader materialHeader = new MaterialHeader(activity);
        materialHeader.setPadding(0, 40, 0, 40);
        erv_content.setHeaderView(materialHeader);
        erv_content.setPinContent(true);
        erv_content.setLayoutManager(new LinearLayoutManager(activity));
        erv_content.setOnRefreshListener(this);
        erv_content.setOnLoadListener(this);
        adapter = new CuratorFinishAdapter(shareDialog);
        erv_content.setAdapter(adapter);
        erv_content.getPtrFrame().setEnabled(false);//不要下拉
        return view;
    }


    @Override
    public void initData() {
        super.initData();
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("finish", "1");
        map.put("lang", "cn");
        map.put("pageNum", "1");
        // Up to 1000 entries are requested on page 1 only, and after filling the list it is marked
        // with noMore, so no further page is ever loaded.
        map.put("pageSize", "1000");
        XutilsHttp.getInstance().upLoadJson(URLUtils.myCuratorial, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                MyCuratorialBean myCuratorialBean = new Gson().fromJson(result, MyCuratorialBean.class);
                List<MyCuratorialBean.MyCuratoriaList> list = myCuratorialBean.getData().getList();
                // On an empty result only the placeholder is shown: rows already in the adapter
                // stay, and the load and refresh completion calls are skipped.
                if (CommonUtils.isEmpty(list)) {
                    nomore.setVisibility(View.VISIBLE);
                } else {
                    nomore.setVisibility(View.GONE);
                    // adapter.add appends, so a reload must clear the adapter first or rows would
                    // be duplicated, which onUpdateSuccess does.
                    for (MyCuratorialBean.MyCuratoriaList bean : list) {
                        adapter.add(bean);
                    }
                    erv_content.loadComplete();
                    erv_content.refreshComplete();
                    erv_content.noMore();
                }
            }

            @Override
            public void onFail(String result) {
                // A failed request shows the placeholder but leaves any rows already in the
                // adapter in place.
                nomore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefreshListener() {

    }

    @Override
    public void onLoadListener() {

    }


    @Subscribe
    public void onUpdateSuccess(CuratorEvent event) {
        // Only the refresh event triggers a reload; any other CuratorEvent value is ignored.
        if (event.equals(CuratorEvent.CURATOR_REFRESH)) {
            adapter.clear();
            initData();
        }
    }

    private void shareListener() {
        // All three outcomes are ignored; the registration only attaches the dialog to
        // callbackManager.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }

}
