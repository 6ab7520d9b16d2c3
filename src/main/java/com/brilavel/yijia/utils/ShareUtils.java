/*
 * Reports a share action to the server as a fire-and-forget JSON post; the response, failure and
 * cancel callbacks do nothing.
 */
package com.brilavel.yijia.utils;

import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;

import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;

public class ShareUtils {
    /**
     * type decides which key carries id: 1 worksId, 2 pictureId, 3 curatorialId, 4 derivativeId.
     * Any other type sends only platform and type, with no id. For type 2 and id "7" the body
     * holds platform, type 2 and pictureId "7".
     */
    public static void interactsShare(final String platform, final int type,final String id){
        SortedMap<Object, Object> maps = new TreeMap<>();
        maps.put("platform",platform);
        maps.put("type",type);
        switch (type){
            case 1 :
                maps.put("worksId",id);
                break;
            case 2 :
                maps.put("pictureId",id);
                break;
            case 3 :
                maps.put("curatorialId",id);
                break;
            case 4 :
                maps.put("derivativeId",id);
                break;
            default:
                break;

        }
        XutilsHttp.getInstance().upLoadJson(URLUtils.interactsShare, maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {

            }

            @Override
            public void onFail(String result) {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }
}
