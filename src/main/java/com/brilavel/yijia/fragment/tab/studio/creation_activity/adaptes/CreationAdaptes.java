/*
 * Renders one work entry per list row. It formats the creation time and chooses which of two
 * buttons is visible from the work's state string. It fills name, count and stage text, then loads
 * the work image with Glide. Clicks on mCreation_But are registered with the adapter, so the
 * owning screen receives them through its child-click listener.
 */
package com.brilavel.yijia.fragment.tab.studio.creation_activity.adaptes;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.Creation_DaKa_Ben;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CreationAdaptes extends BaseQuickAdapter<Creation_DaKa_Ben.DataBean.ListBean, BaseViewHolder> {

    public CreationAdaptes(int layoutResId, @Nullable List<Creation_DaKa_Ben.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Creation_DaKa_Ben.DataBean.ListBean item) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        String format = simpleDateFormat.format(new Date(item.getCreateDate()));
        TextView mCreation_But = helper.getView(R.id.mCreation_But);
        TextView mCreation_But2 = helper.getView(R.id.mCreation_But2);
        // State "1" shows mCreation_But2 and hides mCreation_But, and "0" does the reverse. Any
        // other value, including null, sets neither, so a recycled row keeps the visibility its
        // previous item left.
        if ("1".equals(item.getWorksState())){
            mCreation_But.setVisibility(View.GONE);
            mCreation_But2.setVisibility(View.VISIBLE);
        }else if ("0".equals(item.getWorksState())){
            mCreation_But.setVisibility(View.VISIBLE);
            mCreation_But2.setVisibility(View.GONE);
        }
            // getSize feeds both the count text and the stage label. For example, a size of 4
            // shows "4" and 第4阶段打卡. Only mCreation_But is registered for child clicks.
            helper.setText(R.id.mCreation_Browse,""+item.getSize())
                .setText(R.id.mCreation_Data,format)
                .setText(R.id.mCreation_Name,item.getWorksName())
                .setText(R.id.mCreation_Phase,"第"+item.getSize()+"阶段打卡")
                .addOnClickListener(R.id.mCreation_But);
        Glide.with(mContext).load(item.getWorksPic()).into((ImageView) helper.getView(R.id.mCreation_Img));
    }


}
