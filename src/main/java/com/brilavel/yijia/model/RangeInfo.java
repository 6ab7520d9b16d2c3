/*
 * Price range of works in yuan, held as two doubles and mapped by LoganSquare. Nothing here checks
 * that minY is not above maxY.
 */
package com.brilavel.yijia.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 作品价格区间（元）
 */
@JsonObject
public class RangeInfo {
    @JsonField
    double minY; // 最低价（元）
    @JsonField
    double maxY; // 最高价（元）

    public double getMinY() {
        return minY;
    }

    public void setMinY(double minY) {
        this.minY = minY;
    }

    public double getMaxY() {
        return maxY;
    }

    public void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    @Override
    public String toString() {
        return "RangeInfo{minY=" + minY +
                ", maxY=" + maxY +
                '}';
    }
}
