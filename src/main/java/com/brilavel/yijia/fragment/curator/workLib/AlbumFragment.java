/*
 * Lets the user pick one favourited work from a grid and place it into a numbered slot of the wall
 * layout held by the host WorkLibraryActivity. initView copies the activity's saveBean, well and
 * orderNumber and wires the finish button. initData fetches favourites of type 2 and only then
 * creates the adapter and shows the button. On finish the chosen work is written into
 * saveBean.list at index orderNumber - 1, and the whole saveBean is returned to the caller as the
 * activity result.
 */
package com.brilavel.yijia.fragment.curator.workLib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.curator.WorkLibraryActivity;
import com.brilavel.yijia.adapter.curator.WorkLibContentAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.curatorial.FavoriteContent;
import com.brilavel.yijia.api.bean.curatorial.FavoritesBean;
import com.brilavel.yijia.api.bean.curatorial.SaveBean;
import com.brilavel.yijia.api.bean.curatorial.WorksList;
import com.brilavel.yijia.fragment.BaseFragment;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.NoDoubleClickListener;
import com.google.gson.Gson;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/***************************************************
 * @说明          相册
 ***************************************************/
public class AlbumFragment extends BaseFragment {

    @ViewInject(R.id.gv_content)
    private GridView gv_content;

    @ViewInject(R.id.btn_finish)
    private Button btn_finish;

    @ViewInject(R.id.iv_null)
    private ImageView iv_null;

    private WorkLibContentAdapter adapter;
    private List<FavoriteContent> list;

    /**
     * References the same object as the activity's saveBean, so the list changes made on finish
     * also alter the activity's own copy.
     */
    SaveBean saveBean;
    String well;
    int orderNumber;

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_album_work_lib, null);
        x.view().inject(this, view);

        // The cast requires the fragment to be hosted by WorkLibraryActivity; the three values are
        // read once here and are not re-read later.
        saveBean = ((WorkLibraryActivity) activity).saveBean;
        well = ((WorkLibraryActivity) activity).well;
        orderNumber = ((WorkLibraryActivity) activity).orderNumber;

        initCheck();

        return view;
    }

    private void initCheck() {
        btn_finish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // getChecks returns null when nothing is selected; in that case a short toast is
                // shown and the activity stays open.
                FavoriteContent checks = adapter.getChecks();
                if (checks == null) {
                    Toaster.toastShort("\u8bf7\u9009\u62e9\u4f5c\u54c1");
                } else {
                    WorksList data = new WorksList();
                    data.orderNumber = orderNumber;
                    data.worksPic = ImageUrlHelper.getImageUrl(checks.worksPic);
                    data.wallPosition = well;
                    data.worksId = checks.worksId;
                    // Slot numbers map to positions, e.g. slot 3 gives center and slot 4 gives
                    // left again; any value outside 1 to 5 leaves worksPosition unassigned by this
                    // switch.
                    switch (orderNumber) {
                        case 1: data.worksPosition = "left";
                            break;
                        case 2: data.worksPosition = "right";
                            break;
                        case 3: data.worksPosition = "center";
                            break;
                        case 4: data.worksPosition = "left";
                            break;
                        case 5: data.worksPosition = "right";
                            break;
                    }

                    // A slot past the current end is inserted at index orderNumber - 1, which
                    // requires the list to already hold exactly orderNumber - 1 entries; e.g. with
                    // 2 entries, slot 3 appends at index 2, while slot 2 replaces the second
                    // entry.
                    if (orderNumber > saveBean.list.size()){
                        saveBean.list.add(orderNumber - 1, data);
                    } else{
                        saveBean.list.set(orderNumber - 1, data);
                    }

                    // The complete saveBean is returned under the key saveBean, so the caller
                    // receives the whole updated layout and not just the new entry.
                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("saveBean", saveBean);
                    resultIntent.putExtras(bundle);
                    activity.setResult(Activity.RESULT_OK, resultIntent);
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        SortedMap<Object, Object> map = new TreeMap<>();
        // A single request for up to 1000 favourites of type 2; no page past the first is ever
        // fetched.
        map.put("favoriteType", "2");
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        XutilsHttp.getInstance().upLoadJson(URLUtils.favorites, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                FavoritesBean bean = new Gson().fromJson(result, FavoritesBean.class);
                list = bean.data.list;
                // The adapter is created and the finish button shown only when favourites came
                // back; an empty list shows the placeholder image instead.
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
                // On failure the button is hidden so that no selection can be confirmed, and the
                // placeholder is shown.
                btn_finish.setVisibility(View.GONE);
                iv_null.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }
}
