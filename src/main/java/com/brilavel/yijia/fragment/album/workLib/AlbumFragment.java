/*
 * Lets the user pick one favorited work from a grid and place it in a slot of the album data
 * shared through SaveData. initData requests the favorites list and, on success, builds the
 * adapter and shows the finish button. An empty list or a failed request shows the empty-state
 * image instead. The finish button writes the checked work into the slot chosen by the host
 * activity, posts an AlbumMouldEvent and closes the activity.
 */
package com.brilavel.yijia.fragment.album.workLib;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.album.WorkLibraryActivity;
import com.brilavel.yijia.activity.album.data.SaveData;
import com.brilavel.yijia.adapter.curator.WorkLibContentAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.curatorial.FavoriteContent;
import com.brilavel.yijia.api.bean.curatorial.FavoritesBean;
import com.brilavel.yijia.event.AlbumMouldEvent;
import com.brilavel.yijia.fragment.BaseFragment;
import com.brilavel.yijia.utils.NoDoubleClickListener;
import com.google.gson.Gson;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class AlbumFragment extends BaseFragment {

    @ViewInject(R.id.gv_content)
    private GridView gv_content;
    @ViewInject(R.id.btn_finish)
    private Button btn_finish;
    @ViewInject(R.id.iv_null)
    private ImageView iv_null;

    private WorkLibContentAdapter adapter;
    /**
     * Replaced by each successful response.
     */
    private List<FavoriteContent> list;

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_album_work_lib, null);
        x.view().inject(this, view);

        btn_finish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A null result means nothing is checked, so the user is asked to pick a work.
                FavoriteContent bean = adapter.getChecks();
                if (bean == null) {
                    Toaster.toastShort("请选择作品");
                } else {
                    List<List<FavoriteContent>> contents = SaveData.data.getFavorites();
                    // The host activity's position selects the album page and picCount the slot
                    // within it; set replaces the existing entry, so picCount must be below
                    // tempList's size.
                    List<FavoriteContent> tempList = contents.get(((WorkLibraryActivity) activity).position);
                    tempList.set(((WorkLibraryActivity) activity).picCount, bean);
                    contents.set(((WorkLibraryActivity) activity).position, tempList);
                    SaveData.data.setFavorites(contents);
                    // The event carries position, letting listeners refresh that page before the
                    // activity finishes.
                    EventBus.getDefault().post(new AlbumMouldEvent(((WorkLibraryActivity) activity).position));
                    activity.finish();
                }
            }
        });
        return view;
    }

    @Override
    public void initData() {

        // A TreeMap keeps the request parameters ordered by key.
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("favoriteType", "2");
        map.put("pageNum", "1");
        // Page 1 with a page size of 1000 fetches up to 1000 favorites in a single request.
        map.put("pageSize", "1000");

        XutilsHttp.getInstance().upLoadJson(URLUtils.favorites, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                FavoritesBean bean = new Gson().fromJson(result, FavoritesBean.class);
                list = bean.data.list;
                // On an empty list no adapter is created, so adapter stays null.
                if (list.size() == 0) {
                    iv_null.setVisibility(View.VISIBLE);
                } else {
                    adapter = new WorkLibContentAdapter(list, activity);
                    gv_content.setAdapter(adapter);
                    btn_finish.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String result) {
                // Hiding the button on failure keeps its click handler from reaching the unset
                // adapter.
                btn_finish.setVisibility(View.GONE);
                iv_null.setVisibility(View.VISIBLE);

            }

            // Cancellation leaves the views unchanged.
            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });

    }
}
