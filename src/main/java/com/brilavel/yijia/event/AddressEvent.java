/*
 * Enum with one constant, ADDRESS_REFRESH, and no fields or methods.
 */
package com.brilavel.yijia.event;

public enum  AddressEvent {
    ADDRESS_REFRESH,    // 地址刷新
}
