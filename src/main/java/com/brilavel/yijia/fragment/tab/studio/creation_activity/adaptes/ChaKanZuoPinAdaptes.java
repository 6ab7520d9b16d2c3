/*
 * Binds each stage record of a work to one list row. It shows or hides the iView view by stage
 * number, formats the creation time, and fills in the stage label and remarks. It then loads the
 * picture into cImg with Glide.
 */
package com.brilavel.yijia.fragment.tab.studio.creation_activity.adaptes;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.ChaKanZuoPinBen;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChaKanZuoPinAdaptes extends BaseQuickAdapter<ChaKanZuoPinBen.DataBean, BaseViewHolder> {

    public ChaKanZuoPinAdaptes(int layoutResId, @Nullable List<ChaKanZuoPinBen.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChaKanZuoPinBen.DataBean item) {
        View view = helper.getView(R.id.iView);
        // Only a number equal to 1 hides iView, and every other number shows it. The else branch
        // matters because recycled holders keep the visibility set for their previous item.
        if (item.getNum()==1){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        // getCreateDate is read as epoch milliseconds. For example, 0 formats as 1970年01月01日
        // 00:00:00 in UTC, shifted by the device's default time zone.
        String format = simpleDateFormat.format(new Date(item.getCreateDate()));
        // The label reads 第N阶段 (stage N), so a num of 3 gives 第3阶段.
        helper.setText(R.id.cJieDuan,"第"+item.getNum()+"阶段");
        helper.setText(R.id.cNeiRong,item.getRemarks());
        helper.setText(R.id.cData,format);
        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.cImg));
    }
}
