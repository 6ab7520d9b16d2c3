/*
 * Uploads one image file for a logged-in user as a multipart form holding the user's token and the
 * file. The form goes to the fixed upload URL through the inherited exec. The file path is passed
 * as exec's second argument, where the other presenters pass an empty string.
 */
package com.brilavel.yijia.mvp;

import android.text.TextUtils;

import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.response.UploadImageData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.UserKeeper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description：上传图片
 */
public class UploadImagePresenter extends BaseRequestPresenter<UploadImageData, String> {

    public UploadImagePresenter(IRequestView<UploadImageData, String> iRequestView) {
        super(iRequestView);
    }

    public void perform(String filePath) {
        // Nothing is sent, and no callback comes from here, when the path is empty or no user is
        // logged in.
        if (!TextUtils.isEmpty(filePath) && UserKeeper.isLogin()) {
            exec(RetrofitService.getService().uploadImage(URLUtils.UPLOAD_URL,
                    getRequestBody(filePath)), filePath);
        }
    }

    private RequestBody getRequestBody(String imageFile) {
        String boundary = "boundary-----";
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary).setType(MultipartBody.FORM);

        builder.addFormDataPart("token", UserKeeper.getToken());
        File file = new File(imageFile);
        // The part is typed image/jpeg whatever the file's real format.
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The part's file name is the current time in milliseconds plus .jpg, e.g. 123456.jpg.
        builder.addFormDataPart("file", System.currentTimeMillis() + ".jpg", imgBody);

        return builder.build();
    }
}
