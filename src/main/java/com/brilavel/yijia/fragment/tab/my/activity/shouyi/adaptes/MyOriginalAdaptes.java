/*
 * Binds one earnings record per list row, and the reason code fixed at construction decides how
 * the title is labelled. convert formats the creation time, then picks the title label. When
 * reason is 1 the label comes from the item's type; when reason is 3 it comes from the sharer
 * type, and the sharer name is also set. It then fills the name, date and amount text and loads
 * the work picture with Glide.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi.adaptes;

import androidx.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben.MyOriginalBen;
import com.brilavel.yijia.utils.AmountUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyOriginalAdaptes extends BaseQuickAdapter<MyOriginalBen.DataBean.ListBean, BaseViewHolder> {


    /**
     * Selects the labelling mode. Only 1 and 3 are acted on, so any other value sets neither the
     * title nor the sharer text.
     */
    int reason;

    public MyOriginalAdaptes(int layoutResId, @Nullable List<MyOriginalBen.DataBean.ListBean> data, int reason1) {
        super(layoutResId, data);
        reason = reason1;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOriginalBen.DataBean.ListBean item) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
        String formatStartTime = formatter.format(new Date(item.getCreateDate()));
        Log.e("shijian", item.getCreateDate() + "=========");

        if (reason == 1) {
            // A switch on a String throws NullPointerException when getType returns null. Values
            // outside "1" to "4" leave the title text as it was.
            switch (item.getType()) {
                case "1":
                    helper.setText(R.id.title_Original, "原画");
                    break;
                case "2":
                    helper.setText(R.id.title_Original, "版画");
                    break;
                case "3":
                    helper.setText(R.id.title_Original, "衍生益");
                    break;
                case "4":
                    helper.setText(R.id.title_Original, "版权");
                    break;
            }
        }

        if (reason == 3) {
            // The same null rule applies to getSharerType. Only "1" to "3" change the title, but
            // the sharer name below is written for every item in this mode.
            switch (item.getSharerType()) {
                case "1":
                    helper.setText(R.id.title_Original, "画册分享");
                    break;
                case "2":
                    helper.setText(R.id.title_Original, "策展分享");
                    break;
                case "3":
                    helper.setText(R.id.title_Original, "衍生品分享");
                    break;
            }
            helper.setText(R.id.text_Original, item.getSharerName());
        }

        helper.setText(R.id.name_Original, item.getWorksName())
                .setText(R.id.data_Original, formatStartTime)
                .setText(R.id.price_Original, AmountUtils.fenToYuan(item.getAmoun() + ""));


        Glide.with(mContext).load(item.getWorksPic()).into((ImageView) helper.getView(R.id.img_Original));

    }
}
