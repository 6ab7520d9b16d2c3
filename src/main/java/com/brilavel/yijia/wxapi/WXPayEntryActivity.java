/*
 * Activity that receives WeChat Pay results. handleIntent dispatches to onResp, which for pay
 * responses posts OrderEvent.ORDER_PAY_RESULT on success or shows a toast on cancel or failure,
 * and then finishes. The event only reports that payment finished, and carries no order data of
 * its own. Unlike the login entry, the result of handleIntent is ignored and onReq does nothing.
 */
package com.brilavel.yijia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.share_lib.OpenHelper;
import com.brilavel.yijia.event.OrderEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：支付完成时发出 OrderEvent.ORDER_PAY_RESULT，确认订单页再向服务器查询订单是否已支付
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, OpenHelper.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see this newer result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onResp errCode = " + resp.errCode);
        // Responses of any other type are not reported, and only finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(OrderEvent.ORDER_PAY_RESULT);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                // User cancellation gets its own message, and every other error code falls through
                // to the generic failure toast.
                Toaster.toastShort("取消支付");
            } else {
                Toaster.toastShort("支付失败");
            }
        }
        // Runs after every response, so the activity lasts only as long as one callback.
        finish();
    }
}
