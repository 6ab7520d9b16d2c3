/*
 * Static bodies behind AddTextViewFeature's default methods, each building a new black, centered
 * TextView from the app-wide context with at most one compound drawable. The varargs form joins
 * string resources with StringUtils.res2String. It then calls back through the feature's
 * five-argument method, so an implementer's override is honored, and otherwise ends in the second
 * helper here.
 */
package com.brilavel.yijia.feature;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import com.brilavel.common_lib.app.AppContext;
import com.brilavel.common_lib.utils.StringUtils;
import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;

public abstract class AddTextViewFeature$$CC {

    public static TextView getDefaultResult(AddTextViewFeature feature, int... resIds) {
        // Size 14 with direction 0 gives text only, because the drawable block needs a nonzero
        // direction.
        return feature.getDefaultResult(StringUtils.res2String(resIds), 14, 0, 0, 0);
    }

    public static TextView getDefaultResult(AddTextViewFeature feature, String tips, int textSize, int drawableDirect, int drawableId, int drawablePadding) {
        TextView textView = new TextView(AppContext.getContext());
        textView.setTextColor(AppContext.getContext().getResources().getColor(R.color.black));
        textView.setText(tips);
        textView.setTextSize(textSize);
        // Both direction and resource id must be nonzero. A direction outside 1 to 4 leaves all
        // four drawables null, yet padding is still set and compound drawables are cleared.
        if (drawableDirect != 0 && drawableId != 0) {
            Drawable drawableLeft = null;
            Drawable drawableTop = null;
            Drawable drawableRight = null;
            Drawable drawableBottom = null;

            if (drawableDirect == AddTextViewFeature.LEFT) {
                drawableLeft = AppContext.getContext().getResources().getDrawable(drawableId);
                // Bounds must be set because setCompoundDrawables draws nothing for a drawable
                // with empty bounds. The minimum size is used.
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            } else if (drawableDirect == AddTextViewFeature.TOP) {
                drawableTop = AppContext.getContext().getResources().getDrawable(drawableId);
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            } else if (drawableDirect == AddTextViewFeature.RIGHT) {
                drawableRight = AppContext.getContext().getResources().getDrawable(drawableId);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            } else if (drawableDirect == AddTextViewFeature.BOTTOM) {
                drawableBottom = AppContext.getContext().getResources().getDrawable(drawableId);
                drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
            }
            // drawablePadding is given in dp and converted to pixels here.
            textView.setCompoundDrawablePadding(ViewUtils.dp2Px(drawablePadding));
            textView.setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
        }
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        return textView;
    }
}
