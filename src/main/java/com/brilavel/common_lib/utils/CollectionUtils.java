/*
 * Reports whether a collection is null or has no elements, treating both cases as empty.
 */
package com.brilavel.common_lib.utils;

import java.util.Collection;

/**
 * @description 集合辅助类
 */
public class CollectionUtils {

    /**
     * @description 集合为null或者没有元素
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
