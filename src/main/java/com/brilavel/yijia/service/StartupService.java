/*
 * Runs startup work on an IntentService worker thread. startGetUser queues an intent tagged
 * TYPE_GET_USER_INFO, and onHandleIntent dispatches on that tag. Without a login token it makes
 * sure a visitor name exists. With a token it starts the user and artist requests, whose views
 * cache the results through UserKeeper and Preferences. HuiYiUtils.getPostVersion runs after
 * either branch.
 */
package com.brilavel.yijia.service;

import android.app.IntentService;
import android.content.Intent;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.brilavel.common_lib.app.AppContext;
import com.brilavel.yijia.model.ArtistInfo;
import com.brilavel.yijia.model.UserInfo;
import com.brilavel.yijia.model.response.ArtistData;
import com.brilavel.yijia.mvp.ArtistPresenter;
import com.brilavel.yijia.mvp.FetchUserPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.mvp.view.UserInfoView;
import com.brilavel.yijia.utils.HuiYiUtils;
import com.brilavel.yijia.utils.MyJson;
import com.brilavel.yijia.utils.Preferences;
import com.brilavel.yijia.utils.UserKeeper;

import java.io.IOException;

public class StartupService extends IntentService {

    public static final String TAG = StartupService.class.getSimpleName();
    public static final String KEY_TYPE = "type";
    public static final int TYPE_GET_USER_INFO = 1;



    public StartupService() {
        // The system creates the service through this no-argument constructor; TAG becomes the
        // worker thread's name.
        super(TAG);
    }

    public StartupService(String name) {
        super(name);
    }

    public static void startGetUser(){
        // Uses the application context from AppContext, so callers need no Activity or Context of
        // their own.
        Intent intent = new Intent(AppContext.getContext(), StartupService.class);
        intent.putExtra(KEY_TYPE, TYPE_GET_USER_INFO);
        AppContext.getContext().startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent!=null) {
            // A missing extra reads as 0, which matches no case, so such intents do nothing.
            int type = intent.getIntExtra(KEY_TYPE, 0);
            switch (type) {
                case TYPE_GET_USER_INFO:
                    getUserInfo();
                    HuiYiUtils.getPostVersion();
                    break;
            }
        }
    }

    private void getUserInfo() {
        // A stored visitor name is kept as is; only when none is stored is a new one made and
        // saved to both UserKeeper and preferences.
        if (TextUtils.isEmpty(UserKeeper.getToken())){
            String visitorName = Preferences.getInstance().getString("visitor_name");
            if(TextUtils.isEmpty(visitorName)){
                // Math.random() is in [0,1), so this is in [1,10) and after scaling in
                // [100000,1000000); the int cast gives a six-digit number, e.g. 0.5 -> 5.5 ->
                // 550000.
                double random = Math.random()*9 +1;
                random = random * 100000;
                int nVisitorName = (int )random;
                visitorName = String.valueOf(nVisitorName);
                UserKeeper.setVisitorName(visitorName);
                Preferences.getInstance().putString("visitor_name",visitorName);
            }
        }else {
            // bindUser is left empty because UserInfoView's default onSuccess already does the
            // caching.
            FetchUserPresenter fetchUserPresenter = new FetchUserPresenter(new UserInfoView() {
                @Override
                public void bindUser(UserInfo user) {
                }
            });
            fetchUserPresenter.perform();

            // The artist request is built without using the user result, so the two requests are
            // independent.
            ArtistPresenter artistPresenter= new ArtistPresenter(new IRequestView<ArtistData, String>() {
                @Override
                public void onSuccess(ArtistData artistData, String v) {
                    if (artistData != null) {
                        ArtistInfo artistInfo = artistData.getData();
                        if (artistInfo != null) {
                            // UserKeeper is updated only after serialization succeeds, so a JSON
                            // failure leaves both UserKeeper and artist_info unchanged.
                            try {
                                String value = MyJson.getInstance().writeValueAsString(artistInfo);
                                UserKeeper.setArtistInfo(artistInfo);
                                Preferences.getInstance().putString("artist_info", value);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            artistPresenter.perform();
        }
    }


}
