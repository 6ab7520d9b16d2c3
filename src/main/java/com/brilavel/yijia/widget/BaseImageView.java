/*
 * An AppCompatImageView that sends loading of resources, URLs, file paths and URIs to the app's
 * ImageLoader. Each setter starts the loader chain from the given Context and targets this view.
 */
package com.brilavel.yijia.widget;

import android.content.Context;
import android.net.Uri;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.brilavel.imageloader_lib.ImageLoader;
import com.brilavel.yijia.R;

public class BaseImageView extends AppCompatImageView {
  public BaseImageView(Context context) {
    super(context);
  }

  public BaseImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setRes(Context context, int resId) {
    ImageLoader.with(context).loadRes(resId).into(this);
  }

  public void setUrl(Context context, String url) {
    // A null or empty URL is ignored, so the view keeps its current drawable and no placeholder is
    // shown. Otherwise a gray placeholder shows while the image loads and the artist avatar shows
    // on error.
    if(!TextUtils.isEmpty(url)) {
      ImageLoader.with(context)
          .placeHolder(R.drawable.default_gray_image_bg)
          .loadUrl(url).error(R.drawable.default_artist_avatar).into(this);
    }
  }

  /**
   * Unlike setUrl, this setter and setUri pass their argument through unchecked and set no
   * placeholder or error drawable.
   */
  public void setPath(Context context, String filePath) {
    ImageLoader.with(context).loadFilePath(filePath).into(this);
  }

  public void setUri(Context context, Uri uri) {
    ImageLoader.with(context).loadUri(uri).into(this);
  }
}
