/*
 * Task tab page that lists the current user's tasks in a vertical RecyclerView. initView binds the
 * RecyclerView and gives it a layout manager. initData runs the task query with the token and
 * member id. On success, the response is parsed with Gson and a new RenWuAdaptes is installed.
 * setVP lets a host pass in a view, which is stored in mViewPagerTask.
 */
package com.brilavel.yijia.fragment.tab.task;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.fragment.BaseFragment;
import com.brilavel.yijia.fragment.tab.task.adaptes.RenWuAdaptes;
import com.brilavel.yijia.fragment.tab.task.ben.RenWuBen;
import com.brilavel.yijia.fragment.tab.task.interfaces.OnViewP;
import com.brilavel.yijia.utils.UserKeeper;
import com.google.gson.Gson;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.x;

public class RenWuFragment extends BaseFragment implements OnViewP {

    Unbinder unbinder;
    @BindView(R.id.mRVTask)
    RecyclerView mRVTask;
    /**
     * Set only through setVP, so it stays null until a caller passes a view.
     */
    public View mViewPagerTask;
    private RenWuAdaptes renWuAdaptes;


    @Override
    public View initView() {
        View inflate = View.inflate(activity, R.layout.fragment_ren_wu, null);
        unbinder = ButterKnife.bind(this, inflate);
        x.view().inject(inflate);
        // A layout manager must be present before the adapter arrives in the response callback,
        // otherwise RecyclerView lays out no rows.
        mRVTask.setLayoutManager(new LinearLayoutManager(getContext()));
        return inflate;
    }

    @Override
    public void initData() {
        super.initData();
        initStart();
    }

    private void initStart() {
        // The TreeMap keeps keys in natural order, so memberId comes before token in the map
        // handed to upLoadJson.
        SortedMap<Object, Object> objectObjectSortedMap = new TreeMap<>();
        objectObjectSortedMap.put("token", UserKeeper.getToken());
        objectObjectSortedMap.put("memberId", UserKeeper.getUserId());
        /**
         * 查询任务
         */
        XutilsHttp.getInstance().upLoadJson(URLUtils.ChaXunRenWu, objectObjectSortedMap, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Gson gson = new Gson();
                // The body is parsed as RenWuBen, and its data list goes straight to the adapter,
                // so server order is display order.
                RenWuBen renWuBen = gson.fromJson(result, RenWuBen.class);
                List<RenWuBen.DataBean> data = renWuBen.getData();
                // Each successful response builds a new adapter rather than updating the old one,
                // so repeated initData calls rebuild the list from scratch.
                renWuAdaptes = new RenWuAdaptes(R.layout.renwu_buju, data);
                mRVTask.setAdapter(renWuAdaptes);
            }

            @Override
            public void onFail(String result) {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRVTask. It must pair with the bind done in initView for the same view.
        unbinder.unbind();
    }

    @Override
    public void setVP(View vp) {
        mViewPagerTask = vp;
    }

}
