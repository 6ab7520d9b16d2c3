package com.brilavel.yijia.mvp;

import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.CopyrightData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：查询作品版权信息接口
 */
public class GetCopyrightPresenter extends BaseRequestPresenter<CopyrightData, String> {

    public GetCopyrightPresenter(IRequestView<CopyrightData, String> iRequestView) {
        super(iRequestView);
    }

    /**
     * @param worksId 作品ID
     */
    public void perform(int worksId) {
        // The map holds only the worksId key, and the id is not range-checked, so zero or negative
        // ids are sent as given.
        Map<String, Integer> params = new HashMap<>();
        params.put("worksId", worksId);
        exec(RetrofitService.getService().getCopyright(
                RequestBodyHelper.getIntRequestBody(params)), "");
    }
}
