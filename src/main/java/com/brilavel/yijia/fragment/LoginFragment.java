/*
 * Runs the login screen, which signs in by phone number plus SMS code or through WeChat, QQ and
 * Facebook, and sends every path to the same LoginPresenter callback. Phone login and Facebook
 * call mLoginPresenter.perform directly. WeChat and QQ results arrive as EventBus events, so the
 * fragment registers on the default bus in onCreate and unregisters in onDestroy. The login
 * callback does one of three things: it asks whether to sync old user data through memberOds, it
 * sends the user to AssociateMobileActivity when no phone is on record, or it calls loginFinish,
 * which stores the session and picks the next screen by member type. A 60-second countdown
 * disables the fetch-code button after each SMS request.
 */
package com.brilavel.yijia.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.common_lib.utils.Utils;
import com.brilavel.share_lib.OpenHelper;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.AssociateMobileActivity;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.event.LoginFinishEvent;
import com.brilavel.yijia.event.QQLoginEvent;
import com.brilavel.yijia.event.WXLoginEvent;
import com.brilavel.yijia.fragment.base.BaseFragment;
import com.brilavel.yijia.fragment.base.BaseWebFragment;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.DeviceInfo;
import com.brilavel.yijia.model.response.LoginData;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.model.response.WXLoginData;
import com.brilavel.yijia.mvp.FetchCodePresenter;
import com.brilavel.yijia.mvp.LoginPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.FragmentUtils;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.utils.Preferences;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.ThirdLoginView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class LoginFragment extends BaseFragment implements ThirdLoginView.OnLoginClickListener {

    /**
     * Log tag for the countdown and WeChat token traces.
     */
    public static final String TAG = LoginFragment.class.getSimpleName();
    @BindView(R.id.agreement_text)
    TextView mAgreeText;
    @BindView(R.id.phone_edit_text)
    EditText mPhoneEditText;
    @BindView(R.id.code_edit_text)
    EditText mCodeEditText;
    @BindView(R.id.fetch_code_text)
    TextView mFetchCodeText;
    @BindView(R.id.login_in_ext)
    TextView mLoginInExt;
    /**
     * Its selected state is the agreement flag: initView selects it, agreement_icon toggles it,
     * and every login entry point reads it before going on.
     */
    @BindView(R.id.agreement_icon)
    ImageView mAgreeButton;
    @BindView(R.id.third_login_view)
    ThirdLoginView mThirdLoginView;

    /**
     * Created in initView and registered with the Facebook LoginManager; onActivityResult forwards
     * every non-QQ result to it.
     */
    private CallbackManager callbackManager;

    private FetchCodePresenter mFetchCodePresenter;
    private LoginPresenter mLoginPresenter;
    /**
     * Handle of the running countdown from timeDown, kept so onDestroy can stop ticks that would
     * otherwise keep writing into mFetchCodeText.
     */
    private Disposable mTimeDisposable;
    /**
     * Prompt passed to AssociateMobileActivity when the logged-in account has no phone. Each
     * third-party click overwrites it with a provider-specific text, so the text shown depends on
     * the last provider button pressed.
     */
    String associateTag = "您还没有关联手机号,关联后您的第三方账号和手机账号都可以登录";

    public static void show(Activity activity) {
        FragmentUtils.navigateTo(activity, LoginFragment.class, null);
    }


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_login;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; without it the WeChat and QQ events would never
        // reach onWXlogin or onQQlogin.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The null checks keep the presenters from being rebuilt if initPresenter runs again, so
        // onDestroy still disposes the same objects that handled requests.
        if (mFetchCodePresenter == null) {
            mFetchCodePresenter = new FetchCodePresenter(new IRequestView<SimpleData, String>() {

                @Override
                public void onSuccess(SimpleData simpleData, String s) {
                    // Code 1 marks a sent SMS; any other code or a null body gives no toast, and
                    // this view overrides only onSuccess.
                    if (simpleData != null && simpleData.getCode() == 1) {
                        Toaster.toastDebug("发送验证码成功");
                    }
                }
            });
        }

        if (mLoginPresenter == null) {
            mLoginPresenter = new LoginPresenter(new IRequestView<LoginData, String>() {

                @Override
                public void onSuccess(final LoginData loginData, String s) {
                    // A null body only shows a debug toast; otherwise the loading dialog closes
                    // before the result is routed.
                    if (loginData == null) {
                        Toaster.toastDebug("登录失败");
                    } else {
                        dismissLoading();
                        String oldUser = loginData.getData().getOldUser();
                        // When oldUser is "1" the user must choose: the dialog cannot be
                        // cancelled, its buttons pass "0" or "1" as isSync to memberOds, and both
                        // choices end in loginFinish.
                        if ("1".equals(oldUser)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage("是否同步老用户数据");
                            builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    memberOds("0", loginData);
                                }
                            });

                            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    memberOds("1", loginData);
                                }
                            });
                            builder.setCancelable(false);
                            builder.show();
                        } else {
                            String memberPhone = loginData.getData().getMemberPhone();
                            // An empty memberPhone sends the token, id and current associateTag to
                            // AssociateMobileActivity and closes this activity, so loginFinish is
                            // not reached and no token is stored on this path.
                            if (TextUtils.isEmpty(memberPhone)) {
                                String clientToken = loginData.getData().getClientToken();
                                int id = loginData.getData().getId();
                                Intent intent = new Intent(getActivity(), AssociateMobileActivity.class);
                                intent.putExtra("clientToken", clientToken);
                                intent.putExtra("id", id);
                                intent.putExtra("associateTag", associateTag);
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                loginFinish(loginData);
                            }
                        }
                    }
                }

                @Override
                public void onFail(String error) {
                    // Failures only close the loading dialog; onDataFail also shows the server's
                    // message.
                    dismissLoading();
                }

                @Override
                public void onDataFail(String fail) {
                    dismissLoading();
                    Toaster.toastShort(fail);
                }
            });
        }
    }

    /**
     * Posts the token and the isSync choice as JSON to the memberOds endpoint, and login completes
     * through loginFinish whether the request succeeds or fails, so a sync error never blocks the
     * user. A cancelled request calls nothing.
     */
    private void memberOds(final String isSync, final LoginData loginData) {
        // TreeMap keeps the keys in natural order, so isSync comes before token.
        SortedMap<Object, Object> params = new TreeMap<>();
        params.put("token", loginData.getData().getClientToken());
        params.put("isSync", isSync);
        XutilsHttp.getInstance().upLoadJson(URLUtils.memberOds, params, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                loginFinish(loginData);
            }

            @Override
            public void onFail(String result) {
                loginFinish(loginData);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });

    }

    /**
     * Stores the session in both UserKeeper and Preferences, under user_id and token, then routes
     * by memberType. A non-empty type other than "0", for example "2", posts
     * LoginFinishEvent(true) and closes the activity, while an empty or "0" type opens
     * SelectIDFragment before closing it.
     */
    private void loginFinish(LoginData loginData) {
        Toaster.toastDebug("登录成功");
        UserKeeper.setToken(loginData.getData().getClientToken());
        UserKeeper.setUserId(loginData.getData().getId());
        Preferences.getInstance().putInt("user_id", loginData.getData().getId());
        Preferences.getInstance().putString("token", loginData.getData().getClientToken());
        // The push alias is set only when the stored user id is non-zero, and the id serves both
        // as the sequence number and, as text, as the alias; id 42 gives alias "42".
        if (UserKeeper.getUserId() != 0) {
            JPushInterface.setAlias(getActivity(), loginData.getData().getId(), loginData.getData().getId() + "");
        }
        if (!TextUtils.isEmpty(loginData.getData().getMemberType()) && !"0".equals(loginData.getData().getMemberType())) {
            EventBus.getDefault().post(new LoginFinishEvent(true));
            // getActivity can be null if the fragment has detached by the time an asynchronous
            // callback such as memberOds calls back.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            if (getActivity() != null) {
                SelectIDFragment.show(getActivity());
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The countdown exists only after a fetch-code click, hence the null check.
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
        }
        dispose(mFetchCodePresenter, mLoginPresenter);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Device info is gathered whether READ_PHONE_STATE is granted or denied, so the lookup
        // does not depend on the user's answer.
        getDevicePermisson();

        mThirdLoginView.bindData(getActivity(), this);
        callbackManager = CallbackManager.Factory.create();
        // Facebook success sends the account's user id and access token with provider "facebook"
        // to the same presenter used for phone login; cancellation is ignored and errors are only
        // logged.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        String id = loginResult.getAccessToken().getUserId();
                        String token = loginResult.getAccessToken().getToken();

                        if (mLoginPresenter != null) {
                            mLoginPresenter.perform(DeviceInfo.getDeviceId(), "facebook", id, token);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {
                        Logger.e("loginResult", "FacebookException:" + error);
                    }
                });

        // The agreement starts selected, so logins are allowed until the user deselects it.
        mAgreeButton.setSelected(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ login request codes go to the Tencent SDK, everything else to Facebook
        if (requestCode == 11101 ||
                requestCode == 10103 ||
                requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null);
        } else {
            // All other request codes, including the Facebook login that logInWithReadPermissions
            // starts from this fragment, go to the callback manager.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.agreement_icon, R.id.agreement_text,
            R.id.fetch_code_text, R.id.login_in_ext
    })
    public void onViewClicked(View view) {
        // Both fields are read for every click, even the agreement clicks that ignore them.
        String phoneNum = mPhoneEditText.getText().toString();
        String codeStr = mCodeEditText.getText().toString();
        switch (view.getId()) {
            case R.id.agreement_icon:
                mAgreeButton.setSelected(!mAgreeButton.isSelected());
                break;
            case R.id.agreement_text:
                BaseWebFragment.show(getActivity(), Constants.AGREENMENT_REGISTER, "");
                break;
            case R.id.fetch_code_text:
                // The countdown starts before the request is sent, so the button stays disabled
                // for 60 seconds whatever the request's outcome.
                if (Utils.isPhoneLegal(phoneNum)) {
                    timeDown();
                    mFetchCodePresenter.perform(phoneNum);
                } else {
                    Toaster.toastShort(R.string.phone_num_not_correct);
                }
                break;
            case R.id.login_in_ext:
                // Phone login checks the agreement first and then the phone and code formats; a
                // bad code shows the same phone-number error text.
                if (!mAgreeButton.isSelected()) {
                    Toaster.toastShort(R.string.login_agreement_tips);
                    return;
                }
                if (Utils.isPhoneLegal(phoneNum) && Utils.isCodeValid(codeStr)) {
                    showLoading(getString(R.string.logining), null);
                    // parseInt runs only after isCodeValid has accepted the text, and the loading
                    // dialog opened here is closed by the LoginPresenter callbacks.
                    mLoginPresenter.perform(phoneNum, Integer.parseInt(codeStr));
                } else {
                    Toaster.toastShort(R.string.phone_num_not_correct);
                }
                break;
        }
    }

    /**
     * Shows 59 down to 0, one step a second for 60 ticks. interval yields 0 to 59 and the map
     * turns each n into 59 - n, so the first tick, after one second, reads "59s" and the last
     * "0s". The button is disabled on subscribe and re-enabled with its default text on
     * completion; errors are ignored.
     */
    private void timeDown() {
        Observable.interval(1, TimeUnit.SECONDS)
                .take(60)
                .map(aLong -> 59 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mTimeDisposable = d;
                        mFetchCodeText.setEnabled(false);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.d(TAG, "onNext--------" + aLong);
                        mFetchCodeText.setText(aLong + "s");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete--------");
                        mFetchCodeText.setEnabled(true);
                        mFetchCodeText.setText(getString(R.string.fetch_code));
                    }
                });
    }

    @Subscribe
    public void onWXlogin(WXLoginEvent event) {
        if (event != null) {
            String code = event.getCode();
            getAccessInfo(code);
        }
    }

    @Subscribe
    public void onQQlogin(QQLoginEvent event) {
        if (event != null) {
            String openId = event.getOpenId();
            String token = event.getToken();
            if (mLoginPresenter != null) {
                mLoginPresenter.perform(DeviceInfo.getDeviceId(), "qq", openId, token);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void getAccessInfo(String code) {
        showLoading(getString(R.string.loading), null);
        String host = "https://api.weixin.qq.com/sns/oauth2/access_token";
        StringBuilder stringBuilder = new StringBuilder(host);
        stringBuilder.append("?");
        stringBuilder.append("appid=");
        stringBuilder.append("YOUR_WECHAT_APP_ID");
        stringBuilder.append("&");
        stringBuilder.append("secret=");
        stringBuilder.append("YOUR_WECHAT_APP_SECRET");
        stringBuilder.append("&");
        stringBuilder.append("code=");
        stringBuilder.append(code);
        stringBuilder.append("&");
        stringBuilder.append("grant_type=");
        stringBuilder.append("authorization_code");
        String url = stringBuilder.toString();
        Log.d(TAG, "getAccessInfo--------" + host);
        RetrofitService.getService()
                .getWXAccessinfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WXLoginData>() {
                    @Override
                    public void accept(WXLoginData wxLoginData) throws Exception {
                        // The presenter can already be gone if the fragment was destroyed while
                        // the request ran; in that case the result is only logged.
                        if (mLoginPresenter != null) {
                            String typeSys = "wechat";
                            String wxOpenId = wxLoginData.getOpenid();
                            String wxAccessToken = wxLoginData.getAccess_token();
                            mLoginPresenter.perform(DeviceInfo.getDeviceId(), typeSys, wxOpenId, wxAccessToken);
                        }
                        Log.d(TAG, "wx success--------" + wxLoginData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoading();
                        Log.d(TAG, "wx fail--------");
                    }
                });
    }

    private void getDevicePermisson() {
        AndPermission
                .with(this).runtime()
                .permission(Manifest.permission.READ_PHONE_STATE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        DeviceInfo.getDeviceInfo(getActivity());
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        DeviceInfo.getDeviceInfo(getActivity());
                    }
                })
                .start();
    }

    @Override
    public void onWechatClick() {
        if (!mAgreeButton.isSelected()) {
            Toaster.toastShort(R.string.login_agreement_tips);
            return;
        }
        associateTag = "您还没有关联手机号\n关联后您的微信号和手机账号都可以登录";
        OpenHelper.getInstance().getWeChatOpen().login();
    }

    @Override
    public void onQQClick() {
        if (!mAgreeButton.isSelected()) {
            Toaster.toastShort(R.string.login_agreement_tips);
            return;
        }
        associateTag = "您还没有关联手机号\n关联后您的qq账号和手机账号都可以登录";
        // On completion the response is read as a JSON object with openid and access_token and
        // reposted as a QQLoginEvent, so onQQlogin does the server login. A missing key is caught
        // and only printed, leaving the user on this screen.
        OpenHelper.getInstance().getQQOpen().login(getActivity(), new IUiListener() {
            @Override
            public void onComplete(Object response) {
                Toaster.toastDebug("login onComplete");
                try {
                    String openid = ((JSONObject) response).getString("openid");
                    String accessToken = ((JSONObject) response).getString("access_token");

                    EventBus.getDefault().post(new QQLoginEvent(openid, accessToken));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                Toaster.toastDebug("login onError");
            }

            @Override
            public void onCancel() {
                Toaster.toastDebug("login onCancel");
            }
        });
    }

    @Override
    public void onFacebookClick() {
        if (!mAgreeButton.isSelected()) {
            Toaster.toastShort(R.string.login_agreement_tips);
            return;
        }
        associateTag = "您还没有关联手机号\n关联后您的facebook账号和手机账号都可以登录";
        // Passing this fragment makes the Facebook result return through its onActivityResult,
        // where callbackManager receives it.
        LoginManager.getInstance().logInWithReadPermissions(this,
                Arrays.asList("public_profile", "user_friends"));
    }

    @Override
    public void onTwitterClick() {
        // Like the other provider buttons, it does nothing beyond a toast while the agreement is
        // deselected.
        if (!mAgreeButton.isSelected()) {
            Toaster.toastShort(R.string.login_agreement_tips);
            return;
        }
        associateTag = "您还没有关联手机号\n关联后您的Twitter账号和手机账号都可以登录";
    }

}
