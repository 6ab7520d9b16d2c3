/*
 * Receives a download's progress against its total, then its file or failure text.
 */
package com.brilavel.yijia.listener;

import java.io.File;

public interface DownloadListener {
    void onDownloadSuccess(File file);

    void onProgress(long progress, long total);

    void onDownloadFail(String info);
}
