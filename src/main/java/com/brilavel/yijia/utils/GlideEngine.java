/*
 * Implements PictureSelector's ImageEngine with Glide, so the picker's folder list, grid and
 * preview can draw images. Folder and grid thumbnails are center-cropped, while the preview method
 * chooses between the plain ImageView and the long-image view.
 */
package com.brilavel.yijia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 2.7 的图片加载引擎（相册、预览里的缩略图用Glide加载）
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The caller makes longImageView visible for a long image. Only then is the picture decoded to
     * a Bitmap for the subsampling view; otherwise Glide loads it straight into imageView.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        if (longImageView.getVisibility() == View.VISIBLE) {//长图由调用方显示在 longImageView 里
            // A CustomTarget is not tied to a view, so Glide hands over the decoded bitmap and
            // setImage shows it.
            Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    longImageView.setImage(ImageSource.bitmap(resource));
                }

                // Leaves longImageView showing the bitmap it last received.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Center-cropping fills the whole view, trimming any excess at the edges.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
