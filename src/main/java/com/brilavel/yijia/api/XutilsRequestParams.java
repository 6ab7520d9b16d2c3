/*
 * Request parameters for a URI that always send a JSON content type and the X-Requested-With
 * header.
 */
package com.brilavel.yijia.api;

import org.xutils.http.RequestParams;

public class XutilsRequestParams extends RequestParams {
    public XutilsRequestParams(String uri) {
        super(uri);
        addHeader("Content-Type", "application/json");
        addHeader("X-Requested-With", "XMLHttpRequest");
    }
}
