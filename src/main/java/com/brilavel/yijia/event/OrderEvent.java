/*
 * Enum of four constants; its ADDRESS_REFRESH is a separate constant from
 * AddressEvent.ADDRESS_REFRESH.
 */
package com.brilavel.yijia.event;

public enum OrderEvent {
  ADDRESS_REFRESH,    // 地址刷新
    ORDER_PAY_RESULT,
    SHOPPING_REFRESH,   // 购物车刷新
    MYBUY_REFRESH,  // 购买的商品刷新
}
