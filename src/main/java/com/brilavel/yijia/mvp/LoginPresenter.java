/*
 * Sends requests to one login endpoint for two flows, phone number with SMS code and third-party
 * sign-in. Both perform overloads build their body through the private getRequestBody. Each fills
 * the other flow's fields with empty strings or zero, then passes the call to the inherited exec.
 */
package com.brilavel.yijia.mvp;

import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.response.LoginData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;

import okhttp3.RequestBody;

public class LoginPresenter extends BaseRequestPresenter<LoginData, String> {

    public LoginPresenter(IRequestView<LoginData, String> iRequestView) {
        super(iRequestView);
    }

    /**
     * Phone login sends the third-party fields as empty strings, and the SMS code is an int, so it
     * goes out as a number.
     */
    public void perform(String phoneNum, int smsCode){
        exec(RetrofitService.getService().login(
                getRequestBody(phoneNum, smsCode, "", "", "", "")), "");
    }

    /**
     * 第三方登录
     * @param memberUniqueId 用户唯一标识
     * @param thirdLoginSource 第三方平台
     * @param thirdLoginId 登录第三方平台后得到的唯一id
     * @param thirdLoginToken 与thirdLoginId对应的token
     */
    public void perform(String memberUniqueId, String thirdLoginSource, String thirdLoginId, String thirdLoginToken){
        exec(RetrofitService.getService().login(
                getRequestBody("", 0, memberUniqueId, thirdLoginSource, thirdLoginId, thirdLoginToken)), "");
    }

    /**
     * Builds the JSON text by hand, always appending the same six keys in a fixed order through
     * the inherited helpers, then closing the object.
     */
    private RequestBody getRequestBody(String memberPhone, int vcode, String memberUniqueId,
                                       String thirdLoginSource, String thirdLoginId, String thirdLoginToken){
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        addParamsString(sb, "memberPhone", memberPhone);
        addParamsInt(sb, "vcode", vcode);
        addParamsString(sb, "memberUniqueId", memberUniqueId);
        addParamsString(sb, "thirdLoginSource", thirdLoginSource);
        addParamsString(sb, "thirdLoginId", thirdLoginId);
        addParamsString(sb, "thirdLoginToken", thirdLoginToken);
        // Removes a trailing comma, if the last helper call left one, so the closing brace yields
        // valid JSON.
        if (sb.toString().endsWith(",")) sb.deleteCharAt(sb.length() - 1);
        sb.append("}");

        String params = sb.toString();
        return RequestBodyHelper.getRequestBody(params);
    }
}
