/*
 * Describes one image load: the source (url, resource, file path or Uri), placeholder and error
 * images, the target view or a bitmap callback. Callers chain Build setters, then call into() or
 * download(). Either call snapshots the builder into a new config and hands it to
 * GlobaImageLoader's loader through start(). Fields not copied by the constructor keep their Java
 * defaults.
 */
package com.brilavel.imageloader_lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

/**
 * Desc：一次图片加载的配置，由 {@link Build} 生成
 */

public class ImageLoaderConfig {

    private Context context;
    private ImageView target;
    private String url;
    private int resId;
    private String filePath;
    private File file;
    private Uri uri;
    private boolean multiTransformation;
    private int placeHolderResId;
    private int errorResId;
    private int rectRoundRadius;
    private RoundedCornersTransform.CornerType cornerType;
    private boolean circle;
    private SaveImageListener saveImageListener;
    private int transitionType;
    private int clearCacheType;

    /**
     * Only the fields present on Build are copied. Later changes to the builder do not affect a
     * config that has already been started.
     */
    private ImageLoaderConfig(Build build) {
        this.context = build.context;
        this.target = build.target;
        this.url = build.url;
        this.resId = build.resId;
        this.filePath = build.filePath;
        this.uri = build.uri;
        this.placeHolderResId = build.placeHolderResId;
        this.errorResId = build.errorResId;
        this.saveImageListener = build.saveImageListener;
    }

    public Context getContext() {
        return context;
    }

    public ImageView getTarget() {
        return target;
    }

    public String getUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }

    public String getFilePath() {
        return filePath;
    }

    public File getFile() {
        return file;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isMultiTransformation() {
        return multiTransformation;
    }

    public int getPlaceHolderResId() {
        return placeHolderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getRectRoundRadius() {
        return rectRoundRadius;
    }

    public RoundedCornersTransform.CornerType getCornerType() {
        return cornerType;
    }

    public boolean isCircle() {
        return circle;
    }

    public SaveImageListener getSaveImageListener() {
        return saveImageListener;
    }

    public int getTransitionType() {
        return transitionType;
    }

    public int getClearCacheType() {
        return clearCacheType;
    }

    /**
     * A Build can start several loads. Each into() or download() captures the builder's values at
     * that moment.
     */
    public static class Build {
        private Context context;
        private ImageView target;
        private String url;
        private int resId;
        private String filePath;
        private Uri uri;
        private int placeHolderResId;
        private int errorResId;
        private SaveImageListener saveImageListener;

        public Build(Context context) {
            this.context = context;
        }

        /** 网络图片 */
        public Build loadUrl(String url) {
            this.url = url;
            return this;
        }

        /** 资源图片 */
        public Build loadRes(int resId) {
            this.resId = resId;
            return this;
        }

        /** 本地文件 */
        public Build loadFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Build loadUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        /** 占位图 */
        public Build placeHolder(int placeHolderResId) {
            this.placeHolderResId = placeHolderResId;
            return this;
        }

        /** 加载失败时的图片 */
        public Build error(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        /** 显示到 target 中 */
        public void into(ImageView target) {
            this.target = target;
            GlobaImageLoader.getImageLoader().start(new ImageLoaderConfig(this));
        }

        /** 只把 url 的图片加载成 Bitmap 交给 listener，不显示 */
        public void download(final ImageLoader.FileLoadListener listener) {
            // Wraps the caller's FileLoadListener so the bitmap delivered through
            // SaveImageListener is forwarded to onSuccess. No target is set on this path.
            this.saveImageListener = new SaveImageListener() {
                @Override
                public void getBitmap(Bitmap bitmap) {
                    listener.onSuccess(bitmap);
                }
            };
            GlobaImageLoader.getImageLoader().start(new ImageLoaderConfig(this));
        }
    }
}
