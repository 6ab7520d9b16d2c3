/*
 * Activity that the WeChat SDK starts with login or share results. Each intent, whether the first
 * one or a new one sent to a running instance, goes to IWXAPI.handleIntent, which calls back onReq
 * or onResp. A successful auth response posts its code on the default EventBus. Every path shown
 * ends by finishing the activity, so it stays on screen only while a callback is handled.
 */
package com.brilavel.yijia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brilavel.share_lib.OpenHelper;
import com.brilavel.yijia.event.WXLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调(登录、分享)。授权登录成功时把 code 以 WXLoginEvent 交给登录页，由它换取 access_token
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns off the SDK's signature check for this handle.
        api = WXAPIFactory.createWXAPI(this, OpenHelper.WX_APP_ID, false);
        // handleIntent returns false for intents it cannot parse, and finishing then keeps an
        // empty activity from staying open.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the newest callback, not the
        // launch one.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onResp type=" + resp.getType() + " errCode=" + resp.errCode);
        // Share responses are not SendAuth.Resp, and cancelled or denied logins carry another
        // errCode, so neither posts an event.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WXLoginEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
