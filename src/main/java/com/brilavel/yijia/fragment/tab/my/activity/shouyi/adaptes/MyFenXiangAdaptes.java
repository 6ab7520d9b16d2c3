/*
 * Binds one share record per list row. BaseQuickAdapter calls convert for each item shown; convert
 * formats the record's creation time, fills three text views from the item and adds a fixed
 * caption, then loads the portrait and work images through GlideUtils.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi.adaptes;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben.FenXiangBen;
import com.brilavel.yijia.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyFenXiangAdaptes extends BaseQuickAdapter<FenXiangBen.DataBean.ListBean, BaseViewHolder> {

    public MyFenXiangAdaptes(int layoutResId, @Nullable List<FenXiangBen.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FenXiangBen.DataBean.ListBean item) {

        // A new formatter is built for every bound row. The pattern prints year, month and day
        // with Chinese unit characters, then a 24-hour time, in the device's default time zone.
        // getCreateDate is used as milliseconds since the epoch.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        String formatStartTime = formatter.format(new Date(item.getCreateDate()));

        helper.setText(R.id.sNameDZ, item.getMemberNickname())
                .setText(R.id.sNumberDZ, formatStartTime)
                .setText(R.id.sWorksName, item.getName()
                )
                .setText(R.id.sSchoolDZ, "被分享了");

        // The portrait is loaded only when a URL is present, so a null portrait leaves this image
        // view untouched here.
        if (item.getMemberPortrait() != null) {
            ImageView image1Touxiang = (ImageView) helper.getView(R.id.sHeadPortraitDZ);
            GlideUtils.getGlide(mContext, item.getMemberPortrait(), image1Touxiang);

        }
        ImageView imageImgWorks = (ImageView) helper.getView(R.id.sImgWorks);
        // The work image is loaded with no null check, unlike the portrait above.
        GlideUtils.getGlide(mContext, item.getPic(), imageImgWorks);
    }

    ;
}
