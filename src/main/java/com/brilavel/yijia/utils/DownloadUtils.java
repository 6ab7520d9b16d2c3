/*
 * Downloads a URL to a local file on an RxJava IO thread, streaming the response body into a
 * temporary file named after the target with a "_tmp" suffix. Each chunk written reports progress
 * to the listener. The temporary file is renamed to the target only when its size matches the
 * server's content length, or when that length is unknown. Network errors, stream errors and a
 * size mismatch all end in onDownloadFail.
 */
package com.brilavel.yijia.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.listener.DownloadListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class DownloadUtils {
    /**
     * Absolute path of the external storage root plus "/my_download/", with a trailing slash so it
     * can be passed as folder.
     */
    public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/my_download/";

    /**
     * Does nothing, not even a listener callback, when url is null or empty; listener may be null.
     */
    public static void download(String url, String title, String folder, DownloadListener listener) {
        if (!TextUtils.isEmpty(url)) {
            // Plain concatenation with no separator added, so folder must end with one: folder
            // "/a/" and title "x.apk" give "/a/x.apk".
            final String target = folder + title;
            final File file = new File(target + "_tmp");


            Observable<ResponseBody> observable = RetrofitService.getService().download(url);
            // With no observeOn, every listener callback runs on the IO scheduler thread, not the
            // caller's.
            observable .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) {
                            if (responseBody != null) {
                                InputStream is = null;
                                // Starts at -1 so that the length check in the finally block still
                                // has a value if an exception comes before contentLength is read.
                                long totalLength = -1;
                                try {
                                    if (!file.getParentFile().exists()) {
                                        file.getParentFile().mkdirs();
                                    }

                                    long total = 0;
                                    // OkHttp returns -1 when the server sends no length; progress
                                    // then reports -1 as the total.
                                    totalLength = responseBody.contentLength();
                                    FileOutputStream fos = new FileOutputStream(file);
                                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                                    is = responseBody.byteStream();
                                    BufferedInputStream bis = new BufferedInputStream(is);
                                    byte[] buffer = new byte[8192];
                                    int lg;
                                    // Reads 8192 bytes at most per pass; the total is cumulative,
                                    // e.g. 8192, then 16384.
                                    while ((lg = bis.read(buffer)) != -1) {
                                        bos.write(buffer, 0, lg);
                                        total += lg;
                                        if (listener != null) {
                                            listener.onProgress(total, totalLength);
                                        }
                                    }

                                    bos.flush();
                                    bos.close();
                                    fos.close();
                                    bis.close();

                                    // After a successful rename the temporary file no longer
                                    // exists, so the finally block does not report a failure.
                                    if (file.exists() && (totalLength == -1 || file.length() == totalLength)) {
                                        File desc = new File(target);
                                        file.renameTo(desc);
                                        if (listener != null) {
                                            listener.onDownloadSuccess(desc);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Deleting here also keeps the finally block from sending a
                                    // second failure.
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    if (listener != null) {
                                        listener.onDownloadFail(e.getMessage());
                                    }
                                } finally {
                                    // Catches a temporary file left behind when the size check
                                    // above did not pass or the rename did not happen.
                                    if (file.exists() && totalLength != file.length()) {
                                        file.delete();

                                        if (listener != null) {
                                            listener.onDownloadFail("length isn't correct!");
                                        }
                                    }

                                    if (is != null) {
                                        try {
                                            is.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors from the request itself arrive here, not in the body
                            // consumer.
                            if (Logger.DEBUG) {
                                Log.d("Updater", "accept--------" + throwable.getMessage());
                            }
                            if (listener != null) {
                                listener.onDownloadFail(throwable.getMessage());
                            }
                        }
                    });
        }
    }
}
