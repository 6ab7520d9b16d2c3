/*
 * Shows one reply under a comment. The row holds a fixed 回复 (reply) label, the replier's nickname,
 * the content, and the replied-to nickname followed by a colon.
 */
package com.brilavel.yijia.fragment.tab.studio.creation_activity.adaptes;

import androidx.annotation.Nullable;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.ChaXunPingLunBen;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HuiFuPingLunAdaptes extends BaseQuickAdapter<ChaXunPingLunBen.DataBean.ListBean.ReplysBean, BaseViewHolder> {

    public HuiFuPingLunAdaptes(int layoutResId, @Nullable List<ChaXunPingLunBen.DataBean.ListBean.ReplysBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChaXunPingLunBen.DataBean.ListBean.ReplysBean item) {
        // Appending "\n" adds a trailing line break to the content text. A null nickname is
        // concatenated as the literal text "null" or "null:".
        helper.setText(R.id.huifu,"回复")
                .setText(R.id.vName,item.getMemberNickname())
                .setText(R.id.neiRong,item.getContent()+"\n")
                .setText(R.id.iName,item.getReplyMemberNickname()+":");
    }
}
