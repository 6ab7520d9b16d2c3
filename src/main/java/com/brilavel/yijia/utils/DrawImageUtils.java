/*
 * Renders a laid-out View into a bitmap and writes it to a folder on external storage, as a JPEG
 * by default or a PNG on request. Callers first get a bitmap from getCacheBitmapFromView, which
 * needs the view already measured and laid out. They then pass it to saveBitmapToSdCard, which
 * does nothing for null. Write errors are logged, not rethrown, so a caller learns of a failed
 * save only from the log.
 */
package com.brilavel.yijia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把画好的版面（画册、策展、衍生品）存成图片，再上传
 */
public class DrawImageUtils {

    /**
     * 图片保存目录：SD卡/1000ttt/
     */
    public static final String SAVE_DIR = "1000ttt";

    /**
     * 保存为 png
     */
    public static final int TYPE_PNG = 2;

    /**
     * 把 View 当前显示的内容画成 Bitmap，View 还没有大小时返回 null
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // Sized to the view in ARGB_8888 at 4 bytes per pixel, so a 1080x1920 view takes
        // 1080*1920*4 = 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Paints the view and its children, as they currently look, onto the bitmap.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存为 SD卡/1000ttt/name.jpg
     */
    public static void saveBitmapToSdCard(Context context, Bitmap bitmap, String name) {
        // Type 1 is simply anything other than TYPE_PNG, so this overload always writes JPEG.
        saveBitmapToSdCard(context, bitmap, name, 1);
    }

    /**
     * type 为 2 时保存为 SD卡/1000ttt/name.png（保留透明），否则为 SD卡/1000ttt/name.jpg
     */
    public static void saveBitmapToSdCard(Context context, Bitmap bitmap, String name, int type) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), SAVE_DIR);
        if (!dir.exists()) {
            // If the folder cannot be made, the FileOutputStream below throws
            // FileNotFoundException, an IOException, which is caught and logged.
            dir.mkdirs();
        }
        boolean png = type == TYPE_PNG;
        // An existing file with the same name is overwritten.
        File file = new File(dir, name + (png ? ".png" : ".jpg"));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 matters only for JPEG. PNG is lossless and ignores it.
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            Log.e("DrawImageUtils", "saveBitmapToSdCard: " + file, e);
        } finally {
            // out stays null if the stream never opened, so close runs only for a stream that
            // exists, after success or failure.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
