/*
 * Image view that draws its drawable through one shared Matrix. fitImage resets that matrix to a
 * centred fill whenever the drawable or the view size changes, and touches then add pans and zooms
 * on top of it. Every touch event goes to a ScaleGestureDetector first, and its callback zooms
 * about the fingers' focus point. A one-finger move pans by the distance from the last recorded
 * point.
 */
package com.brilavel.yijia.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image of a work placed on a derivative product: it first fills the view (centre crop),
 * then the user drags it with one finger and zooms it with two.
 */
public class CustomImageView extends AppCompatImageView {
    /**
     * Accumulates every pan and zoom; fitImage overwrites it, so a new image or a size change
     * discards the user's adjustments.
     */
    private final Matrix mMatrix = new Matrix();
    private ScaleGestureDetector mScaleDetector;
    /**
     * Last pointer position in view pixels, used as the start of the next pan step.
     */
    private float mLastX;
    private float mLastY;

    public CustomImageView(Context context) {
        this(context, null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Ratio of the current finger span to the previous one, so repeated postScale
                // calls compound: 1.1 then 1.1 gives 1.21.
                float scale = detector.getScaleFactor();
                mMatrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before the first layout the width is 0 and fitImage returns early, leaving onSizeChanged
        // to do the fitting.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // Waits until the view has a size and the drawable has a real intrinsic size; drawables
        // without one report -1.
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The larger ratio makes the image cover both sides: a 200x100 image in a 100x100 view
        // gives max(0.5, 1) = 1, so it stays 200x100 and overflows sideways.
        float scale = Math.max((float) width / drawable.getIntrinsicWidth(), (float) height / drawable.getIntrinsicHeight());
        mMatrix.setScale(scale, scale);
        // Centres the scaled image; in the example above x shifts by (100 - 200) / 2 = -50 and y
        // by 0.
        mMatrix.postTranslate((width - drawable.getIntrinsicWidth() * scale) / 2f,
                (height - drawable.getIntrinsicHeight() * scale) / 2f);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // No panning during a pinch or with several fingers, so a zoom and a pan do not
                // fight over the matrix.
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    setImageMatrix(mMatrix);
                }
                // Updated even when no pan was applied, so the next single-finger move starts from
                // the current point and not from a stale one.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // keep dragging from the finger that stays down
                int index = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(index);
                mLastY = event.getY(index);
                break;
        }
        // Always consumes the event, so the view receives the rest of each gesture after
        // ACTION_DOWN.
        return true;
    }
}
