/*
 * Lets pages fetch the shared ProductionInfo, check it, and move on from a position.
 */
package com.brilavel.yijia.listener;

import com.brilavel.yijia.model.ProductionInfo;

public interface UploadPageHolderListener {
    ProductionInfo getUploadInfo();

    void onClickNext(int position);

    boolean checkMust(ProductionInfo uploadInfo);
}
