// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry): a dialog of up to three linked option wheels
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Wheel 1 shows options1; wheel 2 the list of options2 for the chosen option 1; wheel 3 the list of options3
 * for the chosen options 1 and 2. "确定" hands the chosen indexes to the listener, "取消" closes.
 * An item's text is its getPickerViewText() for IPickerViewData items, otherwise toString().
 */
public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final String mTitleText;
    private final Integer mTextColorCenter;
    private final int mContentTextSize;

    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private final int[] mSelected = new int[3];

    private Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             Integer textColorCenter, int contentTextSize) {
        mContext = context;
        mListener = listener;
        mTitleText = titleText;
        mTextColorCenter = textColorCenter;
        mContentTextSize = contentTextSize;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        mSelected[0] = mSelected[1] = mSelected[2] = 0;
        fillWheels();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected[0] = option1;
        mSelected[1] = option2;
        mSelected[2] = option3;
        fillWheels();
    }

    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        fillWheels();
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /** Hands the chosen indexes to the listener (what the confirm button does). */
    public void returnData() {
        if (mListener != null) {
            // The clicked view is always null here, whereas Android-PickerView passes the confirm
            // button's view as the fourth argument.
            mListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], null);
        }
    }

    private Dialog createDialog() {
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(mContext);
        cancel.setText("取消");
        TextView title = new TextView(mContext);
        title.setText(mTitleText);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(mContext);
        submit.setText("确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setPadding(padding, padding, padding, padding);
        for (int i = 0; i < mWheels.length; i++) {
            final int level = i;
            NumberPicker wheel = new NumberPicker(mContext);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // Text size and centre colour take effect here only from Android 10, where
            // NumberPicker gained those setters. Android-PickerView's own wheel view applies them
            // on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mContentTextSize,
                        mContext.getResources().getDisplayMetrics()));
                if (mTextColorCenter != null) {
                    wheel.setTextColor(mTextColorCenter);
                }
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mSelected[level] = newVal;
                    fillWheels();
                }
            });
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /** Clamps the chosen indexes to the lists and shows each level's list for the levels above it. */
    private void fillWheels() {
        List<?> level1 = mOptions1;
        mSelected[0] = clamp(mSelected[0], level1);
        List<?> level2 = mOptions2 == null || level1 == null || level1.isEmpty() ? null : pick(mOptions2, mSelected[0]);
        mSelected[1] = clamp(mSelected[1], level2);
        List<?> level3 = mOptions3 == null || level2 == null || level2.isEmpty() ? null
                : pick(pick(mOptions3, mSelected[0]), mSelected[1]);
        mSelected[2] = clamp(mSelected[2], level3);
        if (mWheels[0] != null) {
            fillWheel(mWheels[0], level1, mSelected[0]);
            fillWheel(mWheels[1], level2, mSelected[1]);
            fillWheel(mWheels[2], level3, mSelected[2]);
        }
    }

    private static void fillWheel(NumberPicker wheel, List<?> items, int selected) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        String[] texts = new String[items == null || items.isEmpty() ? 1 : items.size()];
        texts[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(selected);
    }

    private static <E> E pick(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    private static int clamp(int index, List<?> list) {
        return list == null || list.isEmpty() ? 0 : Math.max(0, Math.min(index, list.size() - 1));
    }
}
