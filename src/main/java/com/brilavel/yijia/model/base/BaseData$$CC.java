/*
 * Static success check: true only when the given BaseData's code equals 1.
 */
package com.brilavel.yijia.model.base;

public abstract class BaseData$$CC {
    public static boolean isSuccess(BaseData baseData) {
        return baseData.getCode() == 1;
    }
}
