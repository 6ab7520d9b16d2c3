/*
 * Declares no methods; implementing it only tags a class with this type.
 */
package com.brilavel.yijia.listener;

public interface ProductionDetailViewPagerListener {
}
