/*
 * Binds a phone number to an account that signed in through a third party, then completes the
 * login. Fetching a code starts a 60-second countdown on the fetch button and asks
 * FetchCodePresenter to send the code. Submitting posts the token from the extras, the phone
 * number and the code to member/setMember. On success, loginFinish stores the token and id, sets
 * the push alias, opens identity selection and closes this screen. onDestroy disposes both the
 * countdown subscription and the presenter.
 */
package com.brilavel.yijia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.common_lib.utils.Utils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.fragment.SelectIDFragment;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.FetchCodePresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.Preferences;
import com.brilavel.yijia.utils.UserKeeper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.xutils.common.Callback;

/**
 * 第三方账号登录后关联手机号：验证码校验后把手机号绑定到该账号(member/setMember)，再完成登录
 * extras: clientToken 第三方登录得到的 token, id 用户 id, associateTag 提示语
 */
public class AssociateMobileActivity extends BaseActivity implements View.OnClickListener {

    private EditText mPhoneEditText;
    private EditText mCodeEditText;
    private TextView mFetchCodeText;

    /**
     * Token from the third-party login; it is sent as the "token" parameter and saved only once
     * binding succeeds.
     */
    private String mClientToken;
    /**
     * Defaults to 0 when the "id" extra is absent; loginFinish then skips the push alias.
     */
    private int mId;
    private FetchCodePresenter mFetchCodePresenter;
    /**
     * Set in onSubscribe of the countdown and disposed in onDestroy, so no tick reaches the views
     * after the activity is gone.
     */
    private Disposable mTimeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_associate_mobile);
        mClientToken = getIntent().getStringExtra("clientToken");
        mId = getIntent().getIntExtra("id", 0);

        ((TextView) findViewById(R.id.associate_tag_text)).setText(getIntent().getStringExtra("associateTag"));
        mPhoneEditText = findViewById(R.id.phone_edit_text);
        mCodeEditText = findViewById(R.id.code_edit_text);
        mFetchCodeText = findViewById(R.id.fetch_code_text);
        mFetchCodeText.setOnClickListener(this);
        findViewById(R.id.associate_text).setOnClickListener(this);
        findViewById(R.id.my_FanHui).setOnClickListener(this);

        // Code 1 in the response only produces a debug toast; a failure shows the message returned
        // by the presenter.
        mFetchCodePresenter = new FetchCodePresenter(new IRequestView<SimpleData, String>() {
            @Override
            public void onSuccess(SimpleData simpleData, String s) {
                if (simpleData != null && simpleData.getCode() == 1) {
                    Toaster.toastDebug("发送验证码成功");
                }
            }

            @Override
            public void onDataFail(String fail) {
                Toaster.toastShort(fail);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
        }
        mFetchCodePresenter.dispose();
    }

    @Override
    public void onClick(View view) {
        // Both fields are read for every click, including back, so each case sees the current
        // input.
        String phoneNum = mPhoneEditText.getText().toString();
        String codeStr = mCodeEditText.getText().toString();
        switch (view.getId()) {
            case R.id.my_FanHui:
                finish();
                break;
            case R.id.fetch_code_text:
                // The countdown starts before the request and onDataFail does not reset it, so the
                // button stays locked for the full minute even when sending fails.
                if (Utils.isPhoneLegal(phoneNum)) {
                    timeDown();
                    mFetchCodePresenter.perform(phoneNum);
                } else {
                    Toaster.toastShort(R.string.phone_num_not_correct);
                }
                break;
            case R.id.associate_text:
                // Phone and code must both pass; either failure shows the same phone-number toast.
                if (Utils.isPhoneLegal(phoneNum) && Utils.isCodeValid(codeStr)) {
                    associate(phoneNum, codeStr);
                } else {
                    Toaster.toastShort(R.string.phone_num_not_correct);
                }
                break;
        }
    }

    /**
     * 绑定手机号，token 还没有存进 UserKeeper，由参数带上
     */
    private void associate(String phoneNum, String codeStr) {
        // TreeMap keeps the keys in sorted order: memberPhone, token, vcode.
        SortedMap<Object, Object> params = new TreeMap<>();
        params.put("token", mClientToken);
        params.put("memberPhone", phoneNum);
        params.put("vcode", codeStr);
        XutilsHttp.getInstance().upLoadJson(URLUtils.BASE_URL + "member/setMember", params, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Toaster.toastShort(R.string.associate_success);
                loginFinish();
            }

            @Override
            public void onFail(String result) {
                Toaster.toastShort(result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * 同 LoginFragment.loginFinish：保存登录信息，再去选择身份
     */
    private void loginFinish() {
        // Token and id go to both the in-memory UserKeeper and Preferences; the id is stored under
        // "user_id" and the token under "token".
        UserKeeper.setToken(mClientToken);
        UserKeeper.setUserId(mId);
        Preferences.getInstance().putInt("user_id", mId);
        Preferences.getInstance().putString("token", mClientToken);
        // The alias is set only when both a token and a non-zero id exist; the id serves as both
        // the sequence number and, as a string, the alias.
        if (!TextUtils.isEmpty(mClientToken) && mId != 0) {
            JPushInterface.setAlias(this, mId, mId + "");
        }
        // Identity selection is opened before finish, so this screen is removed from the back
        // stack.
        SelectIDFragment.show(this);
        finish();
    }

    /**
     * interval emits 0, 1, 2… once a second and take(60) stops after 60 values; mapping to 59
     * minus the value shows "59s" at one second and "0s" at sixty, after which onComplete
     * re-enables the button. observeOn moves the ticks to the main thread because they touch
     * views. While the button is disabled it delivers no clicks, so a second countdown cannot
     * start before this one ends.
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
                        mFetchCodeText.setText(aLong + "s");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mFetchCodeText.setEnabled(true);
                        mFetchCodeText.setText(getString(R.string.fetch_code));
                    }
                });
    }
}
