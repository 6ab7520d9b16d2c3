/*
 * Shows a price between a leading label and a trailing label in a LinearLayout, and getLayoutRes
 * names R.layout.view_price_text as the layout it supplies. Callers pass a price string and a
 * color resource to bindData. bindData decides whether the number or a placeholder string appears
 * and tints all three labels alike.
 */
package com.brilavel.yijia.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilavel.yijia.R;

public class PriceTextView extends LinearLayout implements ICustomView {
      @BindView(R.id.production_price_start)
      TextView mProductionPriceStart;
      @BindView(R.id.production_price)
      TextView mProductionPrice;
      @BindView(R.id.production_price_end)
      TextView mProductionPriceEnd;

      public PriceTextView(Context context) {
            super(context);
            // Every constructor ends in init with this view, so creation from code or from XML
            // goes through the same setup.
            init(context, this);
      }

      public PriceTextView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context, this);
      }

      public PriceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context, this);
      }

      @TargetApi(Build.VERSION_CODES.LOLLIPOP)
      public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context, this);
      }

      @Override
      public int getLayoutRes() {
            return R.layout.view_price_text;
      }

      public void bindData(String price, int colorId) {
            // Only a null, empty or exact "0" string counts as having no price, and then both side
            // labels become GONE so they take no space; for example "120" keeps them visible while
            // "0" hides them.
            if ("0".equals(price) || TextUtils.isEmpty(price)) {
                  mProductionPriceEnd.setVisibility(View.GONE);
                  mProductionPriceStart.setVisibility(View.GONE);
            } else {
                  mProductionPriceEnd.setVisibility(View.VISIBLE);
                  mProductionPriceStart.setVisibility(View.VISIBLE);
            }

            // In the no-price case the edit_exhibition string is shown in place of a number.
            // colorId must be a color resource id, since it is resolved through getColor for each
            // label.
            mProductionPrice.setText("0".equals(price) || TextUtils.isEmpty(price) ? getContext().getResources().getString(R.string.edit_exhibition) : price);
            mProductionPriceStart.setTextColor(getContext().getResources().getColor(colorId));
            mProductionPrice.setTextColor(getContext().getResources().getColor(colorId));
            mProductionPriceEnd.setTextColor(getContext().getResources().getColor(colorId));
      }

      public void setTextSize(int size) {
      }
}
