/*
 * Glide bitmap transformation that rounds only the selected corners with a single radius. Its
 * equals, hashCode and updateDiskCacheKey all depend on the same pair (radius, corner type), so
 * Glide can reuse cached results for equal transforms.
 */
package com.brilavel.imageloader_lib;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Desc：只对指定的角做圆角处理
 */

public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.brilavel.imageloader_lib.RoundedCornersTransform";
    /**
     * Part of the disk cache key, so different transformation classes never share cached bitmaps.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /** 圆角的位置 */
    public enum CornerType {
        ALL,
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT,
        TOP, BOTTOM, LEFT, RIGHT
    }

    private final int radius;
    private final CornerType cornerType;

    public RoundedCornersTransform(int radius, CornerType cornerType) {
        this.radius = radius;
        // A null corner type means all four corners are rounded.
        this.cornerType = cornerType == null ? CornerType.ALL : cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Corners left out of the selected type stay at radius 0, which keeps them square.
        float topLeft = 0, topRight = 0, bottomRight = 0, bottomLeft = 0;
        switch (cornerType) {
            case ALL:
                topLeft = topRight = bottomRight = bottomLeft = radius;
                break;
            case TOP_LEFT:
                topLeft = radius;
                break;
            case TOP_RIGHT:
                topRight = radius;
                break;
            case BOTTOM_LEFT:
                bottomLeft = radius;
                break;
            case BOTTOM_RIGHT:
                bottomRight = radius;
                break;
            case TOP:
                // Example: radius 20 with TOP gives topLeft = topRight = 20 and bottoms 0.
                topLeft = topRight = radius;
                break;
            case BOTTOM:
                bottomLeft = bottomRight = radius;
                break;
            case LEFT:
                topLeft = bottomLeft = radius;
                break;
            case RIGHT:
                topRight = bottomRight = radius;
                break;
        }
        // The argument order is topLeft, topRight, bottomRight, bottomLeft, which is clockwise and
        // not the order of the local declarations.
        return TransformationUtils.roundedCorners(pool, toTransform, topLeft, topRight, bottomRight, bottomLeft);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransform) {
            RoundedCornersTransform other = (RoundedCornersTransform) o;
            // Must agree with hashCode and the disk key; otherwise Glide's caches could mix up
            // results.
            return radius == other.radius && cornerType == other.cornerType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 31 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Two 4-byte ints fill the 8-byte buffer. Because the enum ordinal is part of the key,
        // reordering CornerType changes every stored key.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(cornerType.ordinal()).array());
    }
}
