/*
 * Binds each comment row: it fills nickname, content and date text, loads or clears the portrait,
 * and gives the row's nested vertical list a fresh HuiFuPingLunAdaptes over that comment's
 * replies.
 */
package com.brilavel.yijia.fragment.tab.studio.creation_activity.adaptes;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.ChaXunPingLunBen;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChaKanPingLunAdaptes extends BaseQuickAdapter<ChaXunPingLunBen.DataBean.ListBean, BaseViewHolder> {

    /**
     * Holds only the reply adapter made for the most recently bound row, since every convert call
     * replaces it.
     */
    private HuiFuPingLunAdaptes huiFuPingLunAdaptes;

    public ChaKanPingLunAdaptes(int layoutResId, @Nullable List<ChaXunPingLunBen.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChaXunPingLunBen.DataBean.ListBean item) {
        RecyclerView mRV_HuiFuPingLun = helper.getView(R.id.mRV_HuiFuPingLun);
        // A new layout manager is attached on every bind, including when a row view is recycled.
        mRV_HuiFuPingLun.setLayoutManager(new LinearLayoutManager(mContext));
        List<ChaXunPingLunBen.DataBean.ListBean.ReplysBean> replys = item.getReplys();
        helper.setText(R.id.cName2,item.getMemberNickname());
        helper.setText(R.id.cNeiRong2,item.getContent());
        helper.setText(R.id.cData2,item.getCreateDate());
        if (item.getMemberPortrait()!=null){
            Glide.with(mContext).load(item.getMemberPortrait()).into((ImageView) helper.getView(R.id.cImg2));
        } else {
            // Clearing the image stops a recycled row from still showing the previous comment's
            // portrait.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.cImg2));
        }
        // A null or empty reply list is swapped for a new empty list, so the nested adapter always
        // receives a non-null list.
        if (replys==null||replys.size()==0){
            replys = new ArrayList<>();
            Log.e("replys","集合为空");
        }
        huiFuPingLunAdaptes = new HuiFuPingLunAdaptes(R.layout.hui_fu_buju, replys);
        mRV_HuiFuPingLun.setAdapter(huiFuPingLunAdaptes);

    }
}
