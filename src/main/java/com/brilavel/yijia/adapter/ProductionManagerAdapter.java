package com.brilavel.yijia.adapter;

import android.view.View;

import com.brilavel.common_lib.utils.DataUtils;
import com.brilavel.common_lib.utils.StringUtils;
import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.WorksNameUtils;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProductionManagerAdapter extends BaseQuickAdapter<ProductionInfo, BaseViewHolder> {

    public ProductionManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductionInfo item) {
        if (item != null) {
            int pos = helper.getLayoutPosition();
            // Horizontal padding is 15dp. Top padding is 15dp only at position 0, and bottom is
            // 20dp at the last position and 5dp elsewhere, so with three cards positions 0, 1 and
            // 2 get top 15/0/0 and bottom 5/5/20.
            helper.itemView.setPadding(ViewUtils.dp2Px(15), pos == 0 ? ViewUtils.dp2Px(15) : 0, ViewUtils.dp2Px(15), ViewUtils.dp2Px(pos == getItemCount() - 1 ? 20 : 5));

            // Taps on these two buttons go to the adapter's child-click listener rather than the
            // item click.
            helper.addOnClickListener(R.id.edit_button).addOnClickListener(R.id.copyright_register_button);

            RoundedImageView coverImage = helper.getView(R.id.cover_image);
            coverImage.setUrl(mContext, ImageUrlHelper.getImageUrl(item.getWorksPic()));

            helper.setText(R.id.time_text, item.getStartTime());
            helper.setText(R.id.name_text, WorksNameUtils.getWorkName(item.getWorksName(), 6));
            // Checks run in this order: a price of 0 shows the edit-exhibition string whatever the
            // state. Otherwise state "2" shows sold, "3" shows in trade, and anything else shows
            // the formatted price.
            if (item.getGroundingOriginalPrice() == 0)
                helper.setText(R.id.price_text, mContext.getString(R.string.edit_exhibition));
            else {
                if ("2".equals(item.getWorksState())) {
                    helper.setText(R.id.price_text, "原画已售出");
                } else if ("3".equals(item.getWorksState())) {
                    helper.setText(R.id.price_text, "原画交易中");
                } else {
                    helper.setText(R.id.price_text, mContext.getString(R.string.format_price, DataUtils.formatPrice("" + item.getGroundingOriginalPrice())));
                }
            }

            helper.getView(R.id.origin_production_text).setSelected(StringUtils.equals("1", item.getGroundingOriginal()));
            helper.getView(R.id.banhua_production_text).setSelected(item.getGroundingPrintSize() > 0);
            helper.getView(R.id.related_production_text).setSelected(StringUtils.equals("1", item.getGroundingDerivative()));
            helper.getView(R.id.copyright_production_text).setSelected(StringUtils.equals("1", item.getGroundingCopyright()));

            // INVISIBLE rather than GONE keeps the button's space, so the card layout does not
            // shift between works.
            if (item.getCopyrightId() == 0)
                helper.getView(R.id.copyright_register_button).setVisibility(View.VISIBLE);
            else
                helper.getView(R.id.copyright_register_button).setVisibility(View.INVISIBLE);
        }
    }
}
