/*
 * Public code, error and errorCode fields that the other top-level beans here extend.
 */
package com.brilavel.yijia.api.bean;

public class BaseBean {
    public int code;
    public String error;
    public String errorCode;
}
