/*
 * Maps a list onto a NumberPicker whose values 0..n−1 are list positions and whose shown strings
 * are String.valueOf of each item, so the current value is directly the list index. Wrapping is
 * off, and blocking descendant focus keeps the picker's inline text field from taking focus.
 */
package com.brilavel.yijia.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items (shown by their toString()) to pick one from.
 */
public class WheelPicker extends NumberPicker {
    private List<?> mData = new ArrayList<>();

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setData(List<?> data) {
        mData = data != null ? data : new ArrayList<>();
        // An empty or null list still gets one blank entry, because NumberPicker needs at least
        // one value. Position 0 then has no item behind it.
        String[] values = new String[Math.max(1, mData.size())];
        values[0] = "";
        for (int i = 0; i < mData.size(); i++) {
            values[i] = String.valueOf(mData.get(i));
        }
        // Clearing the shown values first means the old array, which may be shorter than the new
        // range, is not used while min and max change.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(0);
        setWrapSelectorWheel(false);
    }

    public List<?> getData() {
        return mData;
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    /**
     * The listener receives the picker itself, so it can read the picker's tag, along with the
     * chosen item and its index.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
