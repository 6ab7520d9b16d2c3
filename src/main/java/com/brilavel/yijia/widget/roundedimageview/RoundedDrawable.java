/*
 * Paints a bitmap through a BitmapShader, and the shape drawn (rect, rounded rect or oval) decides
 * the visible outline while the shader supplies the pixels. fromDrawable turns incoming drawables
 * into this type. The radius, oval and scale-type setters store state and invalidate. The scale
 * type and the current bounds together fix the shader matrix and the painted rect, which
 * updateShaderMatrix recomputes whenever either one changes. draw only reads mDrawRect and the
 * paint, so it shows the result of the last recomputation.
 */
package com.brilavel.yijia.widget.roundedimageview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView.ScaleType;

/**
 * Draws a bitmap with rounded corners (or as an oval), scaled into its bounds the way
 * the ImageView's scale type asks. Keeps the source bitmap (used for sharing).
 */
public class RoundedDrawable extends Drawable {
    private final Bitmap mBitmap;
    private final BitmapShader mShader;
    /**
     * Bitmap filtering smooths the scaled pixels, and anti-aliasing smooths the curved edges of
     * ovals and rounded corners.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix mShaderMatrix = new Matrix();
    /**
     * The area actually painted, which is the scaled bitmap's rectangle cut to the bounds. It
     * starts empty, so nothing is drawn until updateShaderMatrix has run with real bounds.
     */
    private final RectF mDrawRect = new RectF();
    private float mCornerRadius;
    private boolean mOval;
    private ScaleType mScaleType = ScaleType.FIT_CENTER;

    public RoundedDrawable(Bitmap bitmap) {
        mBitmap = bitmap;
        // CLAMP only affects sampling at the bitmap's edge pixels, because mDrawRect is cut to the
        // mapped bitmap area and the shader is not asked for pixels far outside it.
        mShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mPaint.setShader(mShader);
    }

    /**
     * Wraps a bitmap drawable (or any drawable with a size) in a RoundedDrawable;
     * other drawables (colours, sizeless shapes) come back unchanged.
     */
    public static Drawable fromDrawable(Drawable drawable) {
        // Null and already-rounded drawables are returned as they are, so wrapping twice does not
        // nest.
        if (drawable == null || drawable instanceof RoundedDrawable) {
            return drawable;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A BitmapDrawable that holds no bitmap is left unwrapped.
            return bitmap != null ? new RoundedDrawable(bitmap) : drawable;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Colours and sizeless shapes report a non-positive intrinsic size and cannot be rendered
        // into a bitmap, so they pass through unrounded.
        if (width <= 0 || height <= 0) {
            return drawable;
        }
        // Rasterises once at intrinsic size, and later bounds changes scale this copy rather than
        // redrawing the original. Note that setBounds below also changes the original drawable's
        // bounds.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return new RoundedDrawable(bitmap);
    }

    public Bitmap getSourceBitmap() {
        return mBitmap;
    }

    public RoundedDrawable setCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        invalidateSelf();
        return this;
    }

    public RoundedDrawable setOval(boolean oval) {
        mOval = oval;
        invalidateSelf();
        return this;
    }

    public RoundedDrawable setScaleType(ScaleType scaleType) {
        // Null falls back to FIT_CENTER, so the switch in updateShaderMatrix always gets a value.
        mScaleType = scaleType != null ? scaleType : ScaleType.FIT_CENTER;
        updateShaderMatrix();
        invalidateSelf();
        return this;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Every bounds change recomputes the matrix, because both the scale and the centring
        // depend on the bounds.
        updateShaderMatrix();
    }

    private void updateShaderMatrix() {
        RectF bounds = new RectF(getBounds());
        RectF source = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        float scaleX = bounds.width() / source.width();
        float scaleY = bounds.height() / source.height();
        float scale;
        // FIT_XY and MATRIX stretch the whole bitmap to the bounds without keeping its aspect
        // ratio. The other cases use one uniform scale and centre the result.
        switch (mScaleType) {
            case FIT_XY:
            case MATRIX:
                mShaderMatrix.setRectToRect(source, bounds, Matrix.ScaleToFit.FILL);
                mDrawRect.set(bounds);
                mShader.setLocalMatrix(mShaderMatrix);
                return;
            case CENTER_CROP:
                // Example with a 200×100 bitmap in 100×100 bounds, where scaleX is 0.5 and scaleY
                // is 1. CENTER_CROP takes 1 and translates x by −50, giving −50..150, which the
                // intersect below cuts to 0..100. FIT_CENTER takes 0.5 and paints 100×50 at y
                // 25..75.
                scale = Math.max(scaleX, scaleY);
                break;
            case CENTER:
                scale = 1f;
                break;
            case CENTER_INSIDE:
                // Same as the fitting scale, but capped at 1, so a small bitmap stays at its own
                // size instead of being enlarged.
                scale = Math.min(1f, Math.min(scaleX, scaleY));
                break;
            default:
                // Reached by FIT_CENTER, FIT_START and FIT_END, so all three are centred the same
                // way.
                scale = Math.min(scaleX, scaleY);
                break;
        }
        mShaderMatrix.setScale(scale, scale);
        mShaderMatrix.postTranslate(bounds.centerX() - source.width() * scale / 2f,
                bounds.centerY() - source.height() * scale / 2f);
        mShaderMatrix.mapRect(mDrawRect, source);
        // intersect leaves the rect unchanged and returns false when there is no overlap, so the
        // rect is emptied explicitly. Otherwise it clips to the bounds, so rounded corners fall on
        // the visible edge.
        if (!mDrawRect.intersect(bounds)) {
            mDrawRect.setEmpty();
        }
        mShader.setLocalMatrix(mShaderMatrix);
    }

    @Override
    public void draw(Canvas canvas) {
        // The oval flag wins over any corner radius, and a radius of 0 or less gives square
        // corners.
        if (mOval) {
            canvas.drawOval(mDrawRect, mPaint);
        } else if (mCornerRadius > 0) {
            canvas.drawRoundRect(mDrawRect, mCornerRadius, mCornerRadius, mPaint);
        } else {
            canvas.drawRect(mDrawRect, mPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size is the bitmap's pixel size, for both rasterised and wrapped bitmaps.
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, since rounded corners and uncovered bands leave
        // transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
