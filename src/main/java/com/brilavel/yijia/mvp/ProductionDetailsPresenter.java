/*
 * Loads the details of one work by id, sending a one-entry integer map as the request body through
 * the inherited exec.
 */
package com.brilavel.yijia.mvp;

import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.response.GalleryDetailsData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取作品详情
 */
public class ProductionDetailsPresenter extends BaseRequestPresenter<GalleryDetailsData,String>{
    public ProductionDetailsPresenter(IRequestView<GalleryDetailsData, String> iRequestView) {
        super(iRequestView);
    }
    public void perform(int id){
        // An id of 0 means no work, so the method returns without sending a request and the view
        // gets no callback from this call.
        if (id ==0){
            return;
        }
        Map<String, Integer> params = new HashMap<>();
        params.put("id", id);
        exec(RetrofitService.getService().getProductionDetails(RequestBodyHelper.getIntRequestBody(params)),"");
    }
}
