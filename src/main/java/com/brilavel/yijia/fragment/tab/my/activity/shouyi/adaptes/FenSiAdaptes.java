/*
 * Adapter for a RecyclerView list (BaseQuickAdapter) that fills each row with a member's nickname,
 * works count, school and portrait, and picks which follow-button view to show from the
 * constructor's type and the item's mutual flag. The three button taps are only registered here,
 * so the owning screen handles them through the adapter's child-click callback. A tap on the
 * portrait opens ProfileWebFragment with the item's artist id.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi.adaptes;

import android.app.Activity;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.ProfileWebFragment;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben.FenSiBen;
import com.brilavel.yijia.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FenSiAdaptes extends BaseQuickAdapter<FenSiBen.DataBean.ListBean, BaseViewHolder> {
    /**
     * Fixed at construction: 1 takes the mutual-flag branch in convert, and any other value makes
     * sYiGuanZhu visible.
     */
    int type;

    public FenSiAdaptes(int layoutResId, @Nullable List<FenSiBen.DataBean.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FenSiBen.DataBean.ListBean item) {

        // Registering the three button ids sends their taps to the adapter's child-click listener
        // instead of handling them here. The works count is built into the text, e.g. 5 gives
        // "添加5福作品".
        helper.setText(R.id.sName, item.getMemberNickname())
                .setText(R.id.sNumber, "添加" + item.getWorksSize() + "福作品")
                .setText(R.id.sSchool, item.getArtistSchool())
                .addOnClickListener(R.id.sGuanZhu)
                .addOnClickListener(R.id.sXiangHuGuanZhu)
                .addOnClickListener(R.id.sYiGuanZhu);


        if (type == 1) {

            // Mutual 0 shows sGuanZhu, and any nonzero value shows sXiangHuGuanZhu; each branch
            // hides the other so a recycled row never shows both.
            if (item.getMutual() == 0) {
                Log.e("sssss", item.getMutual() + "=1==");

                TextView Gz = (TextView) helper.getView(R.id.sGuanZhu);
                Gz.setVisibility(View.VISIBLE);
                helper.getView(R.id.sXiangHuGuanZhu).setVisibility(View.GONE);
            } else {
                Log.e("sssss", item.getMutual() + "==2==");
                TextView Gz = (TextView) helper.getView(R.id.sXiangHuGuanZhu);
                Gz.setVisibility(View.VISIBLE);
                helper.getView(R.id.sGuanZhu).setVisibility(View.GONE);
            }

        } else {
            TextView Gz = (TextView) helper.getView(R.id.sYiGuanZhu);
            Gz.setVisibility(View.VISIBLE);
        }

        // The portrait is loaded only when its URL is non-null.
        if (item.getMemberPortrait() != null) {
            ImageView image1Touxiang = (ImageView) helper.getView(R.id.sHeadPortrait);
            GlideUtils.getGlide(mContext, item.getMemberPortrait(),image1Touxiang);
        }
        // A new listener is set on every bind, so it captures the item now in this row. The
        // Activity cast requires the adapter to be built with an Activity context.
        helper.getView(R.id.sHeadPortrait).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileWebFragment.show(((Activity) mContext), String.valueOf(item.getArtistId()));
            }
        });
    }

    ;
}
