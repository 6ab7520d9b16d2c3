/*
 * Popup filter panel with min and max fields for price and size, and a single-choice colour grid.
 * The grid is filled by FilterColorPresenter, whose request starts as soon as the window is built.
 * OK parses the four fields, rejects a minimum above its maximum with a toast, takes the selected
 * colour's tag name, hands all of it to OnFilterOptionListener and dismisses. Reset clears the
 * fields and the colours and notifies the listener. The selection lives in each FilterColorInfo's
 * local flag, which the click handler, the adapter's drawing and both buttons share.
 */
package com.brilavel.yijia.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.model.FilterColorInfo;
import com.brilavel.yijia.model.response.GalleryColorData;
import com.brilavel.yijia.mvp.FilterColorPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 画廊筛选：价格区间、尺寸区间、颜色
 */
public class FilterPopupWindow extends PopupWindow implements View.OnClickListener, IRequestView<GalleryColorData, String> {

    private EditText mMinPriceEdit, mMaxPriceEdit, mMinSizeEdit, mMaxSizeEdit;
    private ColorAdapter mColorAdapter;
    private FilterColorPresenter mColorPresenter;
    private OnFilterOptionListener mListener;

    public FilterPopupWindow(Activity activity, OnFilterOptionListener listener) {
        super();
        mListener = listener;

        // Inflated with no parent, so the window's size comes from the setWidth and setHeight
        // calls below.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_window_filter, null);
        this.setContentView(contentView);
        this.setBackgroundDrawable(new ColorDrawable());
        // Four fifths of the screen width, e.g. a 1080 px screen gives 864 px; the height is the
        // full screen.
        this.setWidth(ViewUtils.getScreenWidthPixels() * 4 / 5);
        this.setHeight(ViewUtils.getScreenHeightPixels());
        // Focusable so the number fields can take keyboard input; with outside touches enabled, a
        // tap outside the window closes it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        mMinPriceEdit = contentView.findViewById(R.id.min_price_edit);
        mMaxPriceEdit = contentView.findViewById(R.id.max_price_edit);
        mMinSizeEdit = contentView.findViewById(R.id.min_size_edit);
        mMaxSizeEdit = contentView.findViewById(R.id.max_size_edit);
        contentView.findViewById(R.id.reset_text).setOnClickListener(this);
        contentView.findViewById(R.id.ok_text).setOnClickListener(this);

        RecyclerView colorRecyclerView = contentView.findViewById(R.id.color_recycler_view);
        colorRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        mColorAdapter = new ColorAdapter(R.layout.item_filter_color);
        colorRecyclerView.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //单选，再点一次取消
                List<FilterColorInfo> list = mColorAdapter.getData();
                // Read before clearing: tapping the selected item leaves nothing selected, and
                // tapping another item selects only that one.
                boolean selected = list.get(position).isLocalSelected();
                for (FilterColorInfo info : list) {
                    info.setLocalSelected(false);
                }
                list.get(position).setLocalSelected(!selected);
                // Redraws every cell because the previous selection can be anywhere in the list.
                mColorAdapter.notifyDataSetChanged();
            }
        });

        // The presenter reports back to this window's onSuccess, so building the window starts the
        // colour request at once.
        mColorPresenter = new FilterColorPresenter(this);
        mColorPresenter.perform();
    }

    @Override
    public void onSuccess(GalleryColorData data, String s) {
        // Keeps the current list when the response carries no data or no list.
        if (data.getData() != null && data.getData().getList() != null) {
            mColorAdapter.setNewData(data.getData().getList());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismissal, including the one at the end of OK; colours are requested only
        // in the constructor, so showing the same window again does not request them again.
        mColorPresenter.dispose();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_text:
                mMinPriceEdit.setText("");
                mMaxPriceEdit.setText("");
                mMinSizeEdit.setText("");
                mMaxSizeEdit.setText("");
                for (FilterColorInfo info : mColorAdapter.getData()) {
                    info.setLocalSelected(false);
                }
                mColorAdapter.notifyDataSetChanged();
                if (mListener != null) {
                    // Reset is reported at once and the window stays open.
                    mListener.onRestClick();
                }
                break;
            case R.id.ok_text:
                int min = getNumber(mMinPriceEdit);
                int max = getNumber(mMaxPriceEdit);
                int minSize = getNumber(mMinSizeEdit);
                int maxSize = getNumber(mMaxSizeEdit);
                // A blank or unreadable field is -1 and skips the check, so only two filled values
                // are compared: 500 and 100 shows the price toast and keeps the window open.
                if (min != -1 && max != -1 && min > max) {
                    Toaster.toastShort(R.string.filter_price_wrong);
                    return;
                }
                if (minSize != -1 && maxSize != -1 && minSize > maxSize) {
                    Toaster.toastShort(R.string.filter_size_wrong);
                    return;
                }
                // The click handler keeps at most one item selected, so this ends up with that
                // item's name, or stays empty when nothing is chosen.
                String color = "";
                for (FilterColorInfo info : mColorAdapter.getData()) {
                    if (info.isLocalSelected()) {
                        color = info.getTagsName();
                    }
                }
                if (mListener != null) {
                    mListener.onOkClick(min, max, minSize, maxSize, color);
                }
                // Goes through the dismiss override above, which also disposes the presenter.
                dismiss();
                break;
        }
    }

    /**
     * 没填为 -1（不限）
     */
    private int getNumber(EditText editText) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        try {
            // Text that is not an int, such as 1.5 or a value beyond int range like 99999999999,
            // also becomes -1 and counts as no limit.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Draws each colour as its tag name, highlighted when selected, next to a swatch parsed from
     * the item's remarks text.
     */
    private static class ColorAdapter extends BaseQuickAdapter<FilterColorInfo, BaseViewHolder> {

        ColorAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterColorInfo item) {
            helper.setText(R.id.color_name_text, item.getTagsName());
            ((TextView) helper.getView(R.id.color_name_text)).setTextColor(mContext.getResources().getColor(item.isLocalSelected()
                    ? R.color.main_tab_selected_color : R.color.color_666666));
            try {
                // Color.parseColor throws for text it cannot read, such as a value without a
                // leading '#', and for a null value; in each case the swatch falls back to
                // transparent.
                helper.getView(R.id.color_view).setBackgroundColor(Color.parseColor(item.getRemarks()));
            } catch (RuntimeException e) {
                helper.getView(R.id.color_view).setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    public interface OnFilterOptionListener {
        /**
         * Each limit is -1 when it is not set, and color is an empty string when none is chosen.
         */
        void onOkClick(int min, int max, int minSize, int maxSize, String color);

        void onRestClick();
    }
}
