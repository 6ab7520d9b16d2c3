/*
 * Inflates a popup holding a WheelPicker and cancel and ok texts, fills the picker from the list,
 * and tags it with the given string, which the listener can read back from the picker it receives.
 * Cancel only dismisses. Ok reads the picker's current position against its data list, reports
 * that item, and then dismisses. Callers build the popup and then call show with any view in the
 * target window.
 */
package com.brilavel.yijia.widget.wheelview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brilavel.yijia.R;

import java.util.List;

/**
 * Popup from the bottom with a wheel of items: "ok" hands the chosen item and its
 * position to the listener, through a picker that carries the given tag.
 */
public class WheelViewPopupWindow extends PopupWindow {
    private final WheelPicker mWheelPicker;

    public WheelViewPopupWindow(Activity activity, List<?> data, final WheelPicker.OnItemSelectedListener listener, String tag) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_window_wheel, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty ColorDrawable still counts as a background, which PopupWindow on older Android
        // versions needs in order to dismiss on outside touches.
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.anim_show_popup_window_from_bottom);
        // Focusable, so the back key reaches the popup and closes it.
        setFocusable(true);
        setOutsideTouchable(true);

        mWheelPicker = view.findViewById(R.id.wheel_picker);
        mWheelPicker.setTag(tag);
        mWheelPicker.setData(data);

        view.findViewById(R.id.wheel_cancel_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.wheel_ok_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<?> items = mWheelPicker.getData();
                int position = mWheelPicker.getCurrentItemPosition();
                // Guards the blank single entry that an empty list gets. With size 0 and position
                // 0 no callback fires, and the popup just closes.
                if (listener != null && position < items.size()) {
                    listener.onItemSelected(mWheelPicker, items.get(position), position);
                }
                dismiss();
            }
        });
    }

    public void show(View anchor) {
        // The anchor only supplies the window token. Gravity BOTTOM with zero offsets puts the
        // popup flush against the bottom of the screen.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
