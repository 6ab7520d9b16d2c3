/*
 * Stores the requested scale type itself but gives ImageView FIT_XY (or MATRIX), so ImageView
 * stretches the wrapped RoundedDrawable over the view and the drawable does its own fitting and
 * shaping. Drawables passed to setImageDrawable are wrapped through RoundedDrawable.fromDrawable.
 * updateDrawable copies scale type, radius and oval onto the current drawable after any of them,
 * or the drawable itself, changes.
 */
package com.brilavel.yijia.widget.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.brilavel.yijia.R;
import com.brilavel.yijia.widget.BaseImageView;

/**
 * Image view drawing its picture with rounded corners (app:riv_corner_radius) or as an
 * oval (app:riv_oval). Every image it shows is wrapped in a {@link RoundedDrawable}.
 */
public class RoundedImageView extends BaseImageView {
    private float mCornerRadius;
    private boolean mOval;
    // not initialised here: ImageView's constructor may already set it
    private ScaleType mScaleType;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is read as a dimension in pixels, and the default of 0 means square corners.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
        mCornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f);
        mOval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        a.recycle();
        // When the layout gives no scale type, mScaleType is still null here, and this call is
        // what sets ImageView's own type to FIT_XY. It also pushes the radius and oval flag, which
        // were read after ImageView's constructor ran.
        setScaleType(getScaleType());
    }

    public void setCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        updateDrawable();
    }

    public void setOval(boolean oval) {
        mOval = oval;
        updateDrawable();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Wrapping happens before ImageView sees the drawable, so measuring and layout use the
        // RoundedDrawable's intrinsic size.
        super.setImageDrawable(RoundedDrawable.fromDrawable(drawable));
        // Needed because a freshly wrapped drawable starts with FIT_CENTER, radius 0 and no oval.
        updateDrawable();
    }

    @Override
    public ScaleType getScaleType() {
        // Null only before the constructor's setScaleType call, and FIT_CENTER matches ImageView's
        // default.
        return mScaleType != null ? mScaleType : ScaleType.FIT_CENTER;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
        // the RoundedDrawable fills the view and applies the scale type itself
        super.setScaleType(scaleType == ScaleType.MATRIX ? ScaleType.MATRIX : ScaleType.FIT_XY);
        // For MATRIX, ImageView keeps the drawable at its intrinsic size under the image matrix,
        // and the RoundedDrawable fills those bounds itself.
        updateDrawable();
    }

    private void updateDrawable() {
        Drawable drawable = getDrawable();
        // Drawables that fromDrawable left unwrapped, such as colours, get no rounding.
        if (drawable instanceof RoundedDrawable) {
            ((RoundedDrawable) drawable).setScaleType(getScaleType())
                    .setCornerRadius(mCornerRadius)
                    .setOval(mOval);
        }
    }
}
