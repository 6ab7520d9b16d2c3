/*
 * Adapter for comment rows that first decides the reply section: when the item has replies, it
 * shows the first reply's text with a "我回复了" label and hides the reply button. Otherwise it blanks
 * both texts, shows the button and registers it for the adapter's child-click callback. It then
 * sets the nickname, content, bracketed work name, date, portrait and work picture that every row
 * shares.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi.adaptes;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben.MyPingLunBen;
import com.brilavel.yijia.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyPingLunAdaptes extends BaseQuickAdapter<MyPingLunBen.DataBean.ListBean, BaseViewHolder> {
    public MyPingLunAdaptes(int layoutResId, @Nullable List<MyPingLunBen.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPingLunBen.DataBean.ListBean item) {

        List<MyPingLunBen.DataBean.ListBean.ReplysBean> replysBeans = item.getReplys();
        TextView huifu = (TextView) helper.getView(R.id.sHuiFuBut);
        // A null list and an empty list both take the else branch; with several replies only
        // get(0) is shown, e.g. three replies display the first.
        if (replysBeans != null && replysBeans.size() > 0) {
            helper.setText(R.id.sNumberPL, item.getReplys().get(0).getContent())
                    .setText(R.id.sText, "我回复了")
            ;
            huifu.setVisibility(View.GONE);
        } else {
            // The texts are blanked explicitly because a recycled row may still hold an earlier
            // item's reply.
            helper
                    .setText(R.id.sNumberPL, "")
                    .setText(R.id.sText, "");
            huifu.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.sHuiFuBut);
        }

        // The work name is wrapped in 《》, so "Spring" is shown as 《Spring》.
        helper.setText(R.id.sNamePL, item.getMemberNickname())

                .setText(R.id.sNeiRongPL, item.getContent())
                .setText(R.id.sWorksNamePL, "《" + item.getWorksName() + "》")
                .setText(R.id.sDataPL, item.getCreateDate()
                );

        // Both branches call GlideUtils on the same view; the else branch passes null, so a
        // portrait load is requested for every row.
        if (item.getMemberPortrait() != null) {
            ImageView image1Touxiang = (ImageView) helper.getView(R.id.sHeadPortraitPL);
            GlideUtils.getGlide(mContext, item.getMemberPortrait(), image1Touxiang);

        } else {
            GlideUtils.getGlide(mContext, null, (ImageView) helper.getView(R.id.sHeadPortraitPL));
        }
        // The work picture is loaded with no null check.
        ImageView imageImgWorks = (ImageView) helper.getView(R.id.sImgPL);
        GlideUtils.getGlide(mContext, item.getWorksPic(), imageImgWorks);
    }

    ;
}
