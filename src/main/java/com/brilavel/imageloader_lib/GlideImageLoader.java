/*
 * Loads an image into an ImageView through Glide's generated API, and clears Glide's caches. start
 * builds one drawable request from the config: it picks a source, then adds disk caching,
 * placeholder and error images, corner rounding or a circle crop, and a cross-fade, and finally
 * loads it into the target view. When a listener is set, a separate bitmap request for the same
 * source hands the decoded Bitmap to it. clearCache clears memory on the calling thread and disk
 * on a new thread.
 */
package com.brilavel.imageloader_lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Desc：Glide 加载实现
 */

public class GlideImageLoader implements ILoader {

    /**
     * 加载显示图像
     * @param config
     *      配置
     */
    @Override
    public void start(final ImageLoaderConfig config) {
        if (config != null) {
            // 加载图片的 Context
            Context context = config.getContext();
            // 显示图像的容器
            ImageView target = config.getTarget();

            // Stays null when the config has no source, and every later step checks for null, so
            // nothing is loaded in that case.
            GlideRequest<Drawable> glideUrl = null;
            GlideRequests requests = GlideApp.with(context);
            // url 加载
            String url = config.getUrl();
            // Sources are checked in the order url, resId, filePath, file, uri, and each one that
            // is set overwrites the last. If both url and file are set, for example, the file is
            // loaded, and a uri beats everything.
            if (!TextUtils.isEmpty(url)) {
                glideUrl = requests.load(url);
            }
            // resid 加载
            int resId = config.getResId();
            if (resId != 0) {
                glideUrl = requests.load(resId);
            }
            // filepath 加载
            String filePath = config.getFilePath();
            if (!TextUtils.isEmpty(filePath)) {
                glideUrl = requests.load(filePath);
            }
            // file 加载
            File file = config.getFile();
            if (file != null) {
                glideUrl = requests.load(file);
            }
            // uri 加载
            Uri uri = config.getUri();
            if (uri != null) {
                glideUrl = requests.load(uri);
            }


            if (glideUrl != null) {
                glideUrl.diskCacheStrategy(DiskCacheStrategy.ALL);
            }

            boolean multiTransformation = config.isMultiTransformation();

            // 占位 和 错误 的 图片
            int placeholderId = config.getPlaceHolderResId();
            if (placeholderId != 0 && glideUrl != null) {
                glideUrl = glideUrl.placeholder(placeholderId);
            }
            int errorId = config.getErrorResId();
            if (errorId != 0 && glideUrl != null) {
                glideUrl = glideUrl.error(errorId);
            }

            // 矩形 图形 修改 获取 CornerType 进行区分
            int rectRoundRadius = config.getRectRoundRadius();
            RoundedCornersTransform.CornerType cornerType = config.getCornerType();
            // A radius of 0 turns rounding off. With no corner type, Glide's RoundedCorners rounds
            // all four corners; otherwise RoundedCornersTransform rounds by the given type.
            if (rectRoundRadius != 0 && glideUrl != null) {
                if (cornerType == null) {
                    glideUrl = glideUrl.apply(RequestOptions.bitmapTransform(new RoundedCorners(rectRoundRadius)));
                }else {
                    glideUrl = glideUrl.apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(
                            rectRoundRadius,
                            cornerType))
                    );
                }
            }
            boolean circle = config.isCircle();
            if (circle && glideUrl != null) {
                glideUrl = glideUrl.circleCrop();
            }
            // 获取 Bitmap 对象
            SaveImageListener saveImageListener = config.getSaveImageListener();
            if (saveImageListener != null) {
                // The nested ternary checks uri, file, filePath, resId, then url, so it picks the
                // same source as the drawable chain. This request gets none of the placeholder,
                // rounding or crop options, and it falls back to url even when url is empty.
                requests.asBitmap().load(uri != null ? uri : file != null ? file : !TextUtils.isEmpty(filePath) ? filePath : resId != 0 ? (Object) resId : url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Called only when the bitmap decodes; on failure the listener
                                // hears nothing.
                                saveImageListener.getBitmap(resource);
                            }
                        });
            }

            // 添加 切换动画
            int transitionType = config.getTransitionType();
            // Only type 1 adds a cross-fade; any other value leaves the default transition.
            if (transitionType == 1 && glideUrl != null) {
                glideUrl = glideUrl.transition(DrawableTransitionOptions.withCrossFade());
            }

            // 显示 图像
            if (glideUrl != null && target != null) {
                glideUrl.into(target);
            }
        }
    }

    /**
     * 清除已有缓存
     * @param config
     *      配置
     */
    @Override
    public void clearCache(ImageLoaderConfig config) {
        if (config != null) {
            Context context = config.getContext();
            int clearCacheType = config.getClearCacheType();
            if (clearCacheType == ClearCacheType.TYPE_ALL) {
                GlideApp.get(context).clearMemory();
                // Glide requires disk clearing off the main thread and memory clearing on it,
                // which is why only the disk clear is moved to a new thread.
                new Thread(() -> GlideApp.get(context).clearDiskCache()).start();
            }else if (clearCacheType == ClearCacheType.TYPE_MEMORY) {
                GlideApp.get(context).clearMemory();
            }else if (clearCacheType == ClearCacheType.TYPE_DISK) {
                new Thread(() -> GlideApp.get(context).clearDiskCache()).start();
            }
        }
    }
}
