/*
 * Response contract: implementers supply error and code; isSuccess compares code with 1.
 */
package com.brilavel.yijia.model.base;

public interface BaseData {

    int CODE_SUCCESS = 1;
    String getError();
    int getCode();
    default boolean isSuccess() {
        return getCode()==CODE_SUCCESS;
    }
}
