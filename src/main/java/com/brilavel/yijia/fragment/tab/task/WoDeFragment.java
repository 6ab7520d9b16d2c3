/*
 * Points page that fills two text views from the score query. initView inflates the layout and
 * looks up both views with findViewById. initData posts the user's token, parses the JSON reply
 * with Gson, and shows the total score and the usable score.
 */
package com.brilavel.yijia.fragment.tab.task;

import android.view.View;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.fragment.BaseFragment;
import com.brilavel.yijia.fragment.tab.task.ben.JiFenBen;
import com.brilavel.yijia.utils.UserKeeper;
import com.google.gson.Gson;

import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.x;

public class WoDeFragment extends BaseFragment {

    private TextView mMZongjifen;
    private TextView mMShenYuJiFen;

    @Override
    public View initView() {
        View inflate = View.inflate(activity, R.layout.fragment_wo_de, null);
        x.view().inject(inflate);
        // Views are looked up directly by id, so this page has no unbinder and nothing to release
        // in onDestroyView.
        mMZongjifen = inflate.findViewById(R.id.mZongjifen);
        mMShenYuJiFen = inflate.findViewById(R.id.mShenYuJiFen);
        return inflate;
    }

    @Override
    public void initData() {
        super.initData();
        // Only the token is sent here, whereas the task query in RenWuFragment also sends
        // memberId.
        SortedMap<Object, Object> objectObjectSortedMap = new TreeMap<>();
        objectObjectSortedMap.put("token", UserKeeper.getToken());
        /**
         * 查询积分接口
         */
        XutilsHttp.getInstance().upLoadJson(URLUtils.ChaXunJiFen, objectObjectSortedMap, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Gson gson = new Gson();
                JiFenBen jiFenBen = gson.fromJson(result, JiFenBen.class);
                JiFenBen.DataBean data = jiFenBen.getData();
                // Concatenating with "" turns each score into a String, so setText receives text.
                // For an int score this avoids the overload that treats the number as a string
                // resource id.
                mMZongjifen.setText(data.getTotalScore()+"");
                mMShenYuJiFen.setText(data.getUseScore()+"");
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
