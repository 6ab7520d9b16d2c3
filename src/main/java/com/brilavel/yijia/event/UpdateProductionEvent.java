/*
 * Reports whether an upload, edit or deletion of a work succeeded.
 */
package com.brilavel.yijia.event;

/**
 * 作品上传、编辑或删除完成
 */
public class UpdateProductionEvent {
    private boolean success;

    public UpdateProductionEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
