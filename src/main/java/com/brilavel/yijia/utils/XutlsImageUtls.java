/*
 * Loads remote images into an ImageView through the xUtils image loader, with one static method
 * per display style. Every method except setIce builds a fresh ImageOptions, stores it in the
 * public static imageOptions field and then hands that field to bind. The field therefore only
 * ever holds the options of the most recent styled call. setIce forces FIT_XY scaling on the view
 * and binds with the loader's default options.
 */
package com.brilavel.yijia.utils;

import android.widget.ImageView;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class XutlsImageUtls {

    /**
     * Shared by all callers and overwritten by each styled method, so outside code reading it sees
     * only the options of the last call.
     */
    public static ImageOptions imageOptions;
    public static void setIce(ImageView imv, String url) {
        imv.setScaleType(ImageView.ScaleType.FIT_XY);
        x.image().bind(imv, url);
    }
    /**
     * Only the memory cache is switched off here; any other caching keeps whatever the library
     * defaults to.
     */
    public static void setNoCache(ImageView imv, String url) {
        imageOptions = new ImageOptions.Builder()
                .setCrop(false)//是否进行图片压缩,默认不压缩。
                .setUseMemCache(false)//图片是否缓存到内存中，默认true。
                .setIgnoreGif(false)//是否忽略gif图。默认false。
                .setCircular(false)//设置是否将图片转成圆形图片。 会覆盖setRadius
                .build();
        x.image().bind(imv, url,imageOptions);
    }

  /**
   * Both the image and its placeholder use FIT_CENTER, so the whole picture stays visible inside
   * the view.
   */
  public static void setProjectImg(ImageView imv, String url) {
      imageOptions = new ImageOptions.Builder()
              .setImageScaleType(ImageView.ScaleType.FIT_CENTER )// 期望图像的ScaleType
              .setCrop(false)//是否进行图片压缩,默认不压缩。
              .setPlaceholderScaleType(ImageView.ScaleType.FIT_CENTER)//占位图片的ScaleType，默认同ImageScaleType。
              .setUseMemCache(true)//图片是否缓存到内存中，默认true。
              .setIgnoreGif(false)//是否忽略gif图。默认false。
              .setCircular(false)//设置是否将图片转成圆形图片。
                .setSquare(true)//设置是否将图片宽高设为一样大，取宽高中较大的那个值，需要明确设置了ImageView的layout_width或者layout_height属性，默认false。
              .build();
      x.image().bind(imv, url,imageOptions);
  }
  /**
   * The view's own scale type is set to FIT_XY before the options are built.
   */
  public static void setCircularIce(ImageView imv, String url) {
      imv.setScaleType(ImageView.ScaleType.FIT_XY);
      imageOptions = new ImageOptions.Builder()
              .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))//若ImageView设置了layout_width和layout_height属性，则不需要设置
              .setRadius(DensityUtil.dip2px(5))
              .setCrop(false)//是否进行图片压缩,默认不压缩。
              .setImageScaleType(ImageView.ScaleType.CENTER_CROP)//期望图像的ScaleType
              .setUseMemCache(true)//图片是否缓存到内存中，默认true。
              .setIgnoreGif(false)//是否忽略gif图。默认false。
              .setCircular(true)//设置是否将图片转成圆形图片。 会覆盖setRadius
              .setSquare(true)//设置是否将图片宽高设为一样大，取宽高中较大的那个值，需要明确设置了ImageView的layout_width或者layout_height属性，默认false。
               .build();
      x.image().bind(imv, url,imageOptions);
    }

    /**
     * Applies a 20dp corner radius (60px at density 3) with CENTER_CROP, and leaves caching and
     * GIF handling at the library defaults.
     */
    public static void setRadiusImage(ImageView imv, String url) {
        imageOptions = new ImageOptions.Builder()
                .setRadius(DensityUtil.dip2px(20))//ImageView圆角半径
                .setCrop(false)//是否进行图片压缩,默认不压缩。
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)//期望图像的ScaleType
                .build();
        x.image().bind(imv, url,imageOptions);
    }

}
