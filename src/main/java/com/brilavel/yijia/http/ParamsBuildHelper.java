/*
 * Builds fresh request parameter maps for home page queries: two fixed first-page maps (page 1,
 * size 10) and a recommendation map that picks one of four search filters cached in Preferences at
 * random and adds the column. Each call returns a new HashMap, so callers may change it without
 * affecting later calls.
 */
package com.brilavel.yijia.http;

import android.text.TextUtils;

import com.brilavel.yijia.utils.Preferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ParamsBuildHelper {

    /**
     * 0.首页规定热门
     */
    public static Map<String, Integer> getHomeHotParams() {
        Map<String, Integer> hotParams = new HashMap<>();
        hotParams.put("pageNum", 1);
        hotParams.put("pageSize", 10);
        return hotParams;
    }

    /**
     * 0.首页最新作品
     */
    public static Map<String, Integer> getHomeNewsParams() {
        Map<String, Integer> hotParams = new HashMap<>();
        hotParams.put("pageNum", 1);
        hotParams.put("pageSize", 10);
        return hotParams;
    }

    /**
     * 0.首页猜你喜欢
     */
    public static Map<String, String> getHomeLikeParams(int column) {
        // Each lookup passes a fallback value as Preferences' second argument; all four are read
        // though only one is used.
        String keyword = Preferences.getInstance().getString("search_cache_keyword", "风景");
        String worksTheme = Preferences.getInstance().getString("search_cache_worksTheme", "风景");
        String worksType = Preferences.getInstance().getString("search_cache_worksType", "app_derivative_type");
        String worksColorLabel = Preferences.getInstance().getString("search_cache_worksColorLabel", "白色");
        Map<String, String> params = new HashMap<>();
        // 随机选一个缓存的搜索条件
        int i = new Random().nextInt(4);
        switch (i) {
            case 0:
                if (!TextUtils.isEmpty(keyword)) {
                    params.put("keyword", keyword);
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(worksTheme)) {
                    params.put("worksTheme", worksTheme);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(worksType)) {
                    params.put("type", worksType);
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(worksColorLabel)) {
                    params.put("worksColorLabel", worksColorLabel);
                }
                break;
            default:
        }
        // column is always added: with i = 3 and column 2 the result is worksColorLabel plus
        // column "2", or column alone if the stored label is empty.
        params.put("column", String.valueOf(column));
        return params;
    }
}
