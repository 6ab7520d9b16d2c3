/*
 * Runs a screen where a logged-in user fills in an artist verification form and sees their honors
 * in a list beneath it. makeRequest loads the artist record by token, writes it into the header
 * form and caches it, then chains a second request for that artist's honors; the result reaches
 * the list through bindHonor, which tags the first honor of each type. EventBus is registered in
 * onCreate and unregistered in onDestroy, so honor events rerun the same load. A picked avatar is
 * uploaded on its own and its URL is kept for the submit button, which checks the agreement toggle
 * and checkParams before handing every field to VerifyArtistPresenter.
 */
package com.brilavel.yijia.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.common_lib.utils.StringUtils;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.adapter.ArtistVerifyAdapter;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.event.RefreshHonorEvent;
import com.brilavel.yijia.event.RefreshMyEvent;
import com.brilavel.yijia.feature.PickAvatarFeature;
import com.brilavel.yijia.fragment.base.BaseRecyclerViewFragment;
import com.brilavel.yijia.fragment.base.BaseWebFragment;
import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.ArtistHonorInfo;
import com.brilavel.yijia.model.ArtistInfo;
import com.brilavel.yijia.model.response.ArtistData;
import com.brilavel.yijia.model.response.ArtistHonorData;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.UploadImagePresenter;
import com.brilavel.yijia.mvp.VerifyArtistPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.mvp.view.UploadImageView;
import com.brilavel.yijia.utils.EmojiFilter;
import com.brilavel.yijia.utils.FragmentUtils;
import com.brilavel.yijia.utils.HuiYiUtils;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.utils.MyJson;
import com.brilavel.yijia.utils.Preferences;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.EditInfoView;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.brilavel.yijia.widget.wheelview.WheelPicker;
import com.brilavel.yijia.widget.wheelview.WheelViewPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Both the honor data and a String param type the request callback. The fragment itself handles
 * clicks on the header and footer views and receives the ID-type wheel selection.
 */
public class ArtistVerifyFragment extends BaseRecyclerViewFragment<ArtistHonorData, String> implements
         PickAvatarFeature, View.OnClickListener, WheelPicker.OnItemSelectedListener {

    /**
     * These header views are assigned in addHeaderView. initView dereferences several of them, so
     * it depends on the header having been built first. mAddHonorLayout and tv_finish are instead
     * found on the root view in initView.
     */
    RoundedImageView mAvatar;
    ImageView mManIcon;
    ImageView mWomanIcon;
    EditInfoView mNameEditInfoView;
    TextView mIdSelectText;
    EditText mIdCardEditText;
    EditInfoView mNicknameEditInfoView;
    EditInfoView mCollegeEditInfoView;
    EditInfoView mMajorEditInfoView;
    ImageView mAgreeSelectIcon;
    TextView mAgreeDesc;
    View mAddHonorLayout;
    TextView tv_finish;


    private ArtistVerifyAdapter mAdapter;
    private UploadImagePresenter mUploadImagePresenter;
    private VerifyArtistPresenter mVerifyArtistPresenter;
    /**
     * Stays null until an upload succeeds and is submitted as is. bindUser shows the stored
     * portrait but never writes this field.
     */
    private String mAvatarString;
    private EditText et_foreword;

    /**
     * Opens this screen through FragmentUtils with no arguments.
     */
    public static void show(Activity activity) {
        FragmentUtils.navigateToEdit(activity, ArtistVerifyFragment.class, null);
    }

    @Override
    protected ActionbarConfig getActionbarConfig() {
        return new ActionbarConfig.Build()
                .setTitleId(R.string.verify_artist)
                .setLeftImageId(R.drawable.actionbar_blue_back_icon)
                .setOnLeftClickListener(mLeftClickListener)
                .build();
    }

    /**
     * MAX_LENGTH only feeds the counter label. Rest_Length holds the foreword's current character
     * count, as written in onTextChanged.
     */
    int MAX_LENGTH = 1000;
    int Rest_Length = 0;
    private TextView tv_publish_num;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. It enables the two @Subscribe handlers below.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_artist_verify;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created lazily, so every call returns the same adapter instance that bindHonor fills.
        if (mAdapter == null) {
            mAdapter = new ArtistVerifyAdapter(R.layout.item_artist_verify);
        }
        return mAdapter;
    }

    /**
     * Zero means no artist record has been loaded yet. The add-honor click refuses to proceed
     * while it is zero.
     */
    private int artistId = 0;

    @SuppressLint("CheckResult")
    @Override
    protected void makeRequest(int optionType, IRequestView<ArtistHonorData, String> callback) {
        // Without a login, the loading view is switched off and the callback is never invoked.
        if (!UserKeeper.isLogin() || UserKeeper.getUserId() == 0) {
            mLoadingErrorView.showType(4);
            return;
        }
        mLoadingErrorView.showType(1);
        Map<String, String> map = new HashMap<>();
        map.put("token", UserKeeper.getToken());
        // The flatMap runs on the main thread because of the observeOn just before it, which lets
        // bindUser touch views. If the mapper returns null, because the response is null or not
        // successful, RxJava signals a NullPointerException and the error consumer below runs
        // instead.
        RetrofitService.getService().getArtist(RequestBodyHelper.getStringRequestBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(artistData -> {
                    Observable<ArtistHonorData> zipObservable = null;
                    if (artistData != null) {
                        Logger.e("request", "" + new Gson().toJson(artistData));
                        // artistId and bindUser run before the isSuccess check, so a failed
                        // response that still carries data also fills the form. A null getData()
                        // throws inside the mapper, and RxJava routes that exception to the error
                        // consumer.
                        artistId = artistData.getData().getId();
                        bindUser(artistData.getData());
                        if (artistData.isSuccess()) {
                            Map<String, Integer> map1 = new HashMap<>();
                            map1.put("artistId", artistData.getData().getId());
                            // The honor request is subscribed on the io scheduler, independently
                            // of the outer chain.
                            zipObservable = RetrofitService.getService().getArtistHonor(RequestBodyHelper.getIntRequestBody(map1)).subscribeOn(Schedulers.io());
                        }
                    }
                    return zipObservable;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(artistZipData -> {
                    mLoadingErrorView.showType(4);
                    if (callback != null) {
                        callback.onSuccess(artistZipData, "");
                    }
                }, throwable -> {
                    // Success and failure both end with the same showType(4). Failure forwards the
                    // throwable's text to onFail.
                    Log.e("ArtistVerifyFragment", "accept--------" + throwable);
                    mLoadingErrorView.showType(4);
                    if (callback != null && throwable != null) {
                        callback.onFail(throwable.toString());
                    }
                });

    }

    @Override
    protected boolean enableLoadMore() {
        return false;
    }

    @Override
    protected boolean enableRefresh() {
        return false;
    }

    @Override
    protected View addHeaderView() {
        // Inflated with no parent. The whole form lives in this header above the honor list.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_artist_verify_header,null);
        mAvatar = (RoundedImageView)view.findViewById(R.id.avatar);
        mManIcon = (ImageView)view.findViewById(R.id.man_icon);
        mWomanIcon = (ImageView)view.findViewById(R.id.woman_icon);
        mNameEditInfoView = (EditInfoView)view.findViewById(R.id.name_edit_info_view);
        mIdSelectText = (TextView)view.findViewById(R.id.id_select_text);
        mIdCardEditText = (EditText)view.findViewById(R.id.id_edit_text);
        mNicknameEditInfoView = (EditInfoView)view.findViewById(R.id.nickname_edit_info_view);
        mCollegeEditInfoView = (EditInfoView)view.findViewById(R.id.college_edit_info_view);
        mMajorEditInfoView = (EditInfoView)view.findViewById(R.id.major_edit_info_view);
        mAgreeSelectIcon = (ImageView)view.findViewById(R.id.agreement_icon);
        mAgreeDesc = (TextView)view.findViewById(R.id.agreement_text);
        et_foreword = (EditText)view.findViewById(R.id.et_foreword);
        tv_publish_num = (TextView)view.findViewById(R.id.tv_publish_num);

        mAvatar.setOnClickListener(this);
        mManIcon.setOnClickListener(this);
        mWomanIcon.setOnClickListener(this);
        mIdSelectText.setOnClickListener(this);
        mAgreeSelectIcon.setOnClickListener(this);
        mAgreeDesc.setOnClickListener(this);
        // setFilters replaces the filter array, so both fields end up with only the emoji filter.
        mIdCardEditText.setFilters(new InputFilter[]{new EmojiFilter()});
        et_foreword.setFilters(new InputFilter[]{new EmojiFilter()});

        // onTextChanged stores the new length and afterTextChanged prints it; beforeTextChanged
        // reprints the old value. For example, typing into a 4-character foreword shows 4/1000,
        // then Rest_Length becomes 5, then 5/1000. setText in bindUser fires this watcher too, so
        // loaded remarks update the counter.
        et_foreword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tv_publish_num.setText(Rest_Length+"/"+MAX_LENGTH);

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Rest_Length = et_foreword.getText().length();

            }
            @Override
            public void afterTextChanged(Editable s) {
                tv_publish_num.setText(Rest_Length+"/"+MAX_LENGTH);

            }
        });
        return view;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();

        if (mVerifyArtistPresenter == null) {
            // On success it posts RefreshMyEvent(true), toasts and closes the screen. onDataFail
            // shows the server message. onStart and onFinish bracket the call with a loading
            // dialog.
            mVerifyArtistPresenter = new VerifyArtistPresenter(new IRequestView<SimpleData, String>() {
                @Override
                public void onSuccess(SimpleData data, String param) {
                    EventBus.getDefault().post(new RefreshMyEvent(true));
                    Toaster.toastShort(R.string.verify_artist_success);
                    finish();
                }

                @Override
                public void onDataFail(String message) {
                    Toaster.toastShort(message);
                }

                @Override
                public void onStart(String param) {
                    showLoading(getString(R.string.committing), null);
                }

                @Override
                public void onFinish(String param) {
                    dismissLoading();
                }
            });
        }
        if (mUploadImagePresenter == null) {
            // Only the returned URL is kept; destPath is ignored.
            mUploadImagePresenter = new UploadImagePresenter(new UploadImageView() {
                @Override
                public void onUploadSuccess(String url, String destPath) {
                    mAvatarString = url;
                }
            });
        }
    }

    @Override
    public void onRequestSuccess(ArtistHonorData data) {
        // A missing payload or list leaves the adapter untouched.
        if (data != null && data.getData() != null) {
            bindHonor(data.getData());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Presenters are disposed after unregistering, so no event reloads the screen during
        // teardown.
        dispose(mVerifyArtistPresenter, mUploadImagePresenter);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // These defaults match mGenderInt = 1 and keep the agreement accepted. bindUser overrides
        // the gender icons when the server sends a sex value.
        mManIcon.setSelected(true);
        mWomanIcon.setSelected(false);
        mAgreeSelectIcon.setSelected(true);

        mAddHonorLayout = rootView.findViewById(R.id.add_honor_layout);
        tv_finish= (TextView) rootView.findViewById(R.id.tv_finish);
        mAddHonorLayout.setOnClickListener(this);
        tv_finish.setOnClickListener(this);


        // Name and nickname get true and college and major get false, which matches checkParams
        // requiring only the first two.
        mNameEditInfoView.bindData(true, R.string.really_name, R.string.really_name_hint, InputType.TYPE_CLASS_TEXT);
        mNicknameEditInfoView.bindData(true, R.string.artist_nickname, R.string.artist_nickname_hint, InputType.TYPE_CLASS_TEXT);
        mCollegeEditInfoView.bindData(false, R.string.college, R.string.college_hint, InputType.TYPE_CLASS_TEXT);
        mMajorEditInfoView.bindData(false, R.string.major, R.string.major_hint, InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Serializes the record with MyJson, then stores it in UserKeeper and under the preference key
     * "artist_info". If serialization throws, neither store happens, the exception is only
     * printed, and the views are still filled.
     */
    private void bindUser(ArtistInfo artistInfo) {
        if (artistInfo != null) {
            try {
                String value = MyJson.getInstance().writeValueAsString(artistInfo);
                UserKeeper.setArtistInfo(artistInfo);
                Preferences.getInstance().putString("artist_info", value);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Avatar and nickname come from the logged-in user's info, not from the artist record.
            if (UserKeeper.getUserInfo() != null) {
                mAvatar.setUrl(getActivity(), UserKeeper.getUserInfo().getMemberPortrait());
                mNicknameEditInfoView.setText(UserKeeper.getUserInfo().getMemberNickname());
            }
            mNameEditInfoView.setText(artistInfo.getArtistRealName());
            mCollegeEditInfoView.setText(artistInfo.getArtistSchool());
            mMajorEditInfoView.setText(artistInfo.getArtistMajor());
            et_foreword.setText(artistInfo.getRemarks());

            if (!TextUtils.isEmpty(artistInfo.getMemberSex())) {
                // A non-numeric sex throws NumberFormatException, which inside the flatMap ends on
                // the error path. A number other than 1 or 2 selects neither icon, but mGenderInt
                // still takes it.
                mGenderInt = Integer.parseInt(artistInfo.getMemberSex());
                mManIcon.setSelected(Integer.parseInt(artistInfo.getMemberSex()) == 1);
                mWomanIcon.setSelected(Integer.parseInt(artistInfo.getMemberSex()) == 2);
            }

            // The label is always set from the card type. mIdCardType keeps its previous value
            // when the type is empty.
            mIdSelectText.setText(HuiYiUtils.getIDCardType(artistInfo.getArtistCardType()));
            if (!TextUtils.isEmpty(artistInfo.getArtistCardType())) {
                mIdCardType = Integer.parseInt(artistInfo.getArtistCardType());
            }
            mIdCardEditText.setText(artistInfo.getArtistCard());

        }
    }

    private void bindHonor(List<ArtistHonorInfo> data) {
        // formatData changes the list's items in place before the adapter receives the same list.
        formatData(data);
        getAdapter().setNewData(data);
    }

    // Marks the first honor of each extend type so its tag is shown.
    private void formatData(List<ArtistHonorInfo> data) {
        boolean existTag0 = false;
        boolean existTag1 = false;
        boolean existTag2 = false;
        boolean existTag3 = false;
        boolean existTag4 = false;
        boolean existTag5 = false;
        boolean existTag6 = false;
        // Each type from "0" to "6" is tagged only on its first occurrence, and other or null
        // types are never tagged. For example, types 1,1,0,1 tag positions 0 and 2.
        for (int i = 0; i < data.size(); i++) {
            ArtistHonorInfo honorInfo = data.get(i);
            String type = honorInfo.getExtendType();
            if (StringUtils.equals(type, "0") && !existTag0) {
                existTag0 = true;
                honorInfo.setLocalShowTag(true);
            } else if (StringUtils.equals(type, "1") && !existTag1) {
                existTag1 = true;
                honorInfo.setLocalShowTag(true);
            } else if (StringUtils.equals(type, "2") && !existTag2) {
                existTag2 = true;
                honorInfo.setLocalShowTag(true);
            } else if (StringUtils.equals(type, "3") && !existTag3) {
                existTag3 = true;
                honorInfo.setLocalShowTag(true);
            } else if (StringUtils.equals(type, "4") && !existTag4) {
                existTag4 = true;
                honorInfo.setLocalShowTag(true);
            } else if (StringUtils.equals(type, "5") && !existTag5) {
                existTag5 = true;
                honorInfo.setLocalShowTag(true);
            } else if (StringUtils.equals(type, "6") && !existTag6) {
                existTag6 = true;
                honorInfo.setLocalShowTag(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the PickAvatarFeature handling, whatever the request code.
        onPickAvatarResult(requestCode, resultCode, data);
    }

    @Override
    public void onPickAvatarSuccess(String originPath) {
        // The local file is previewed at once. mAvatarString changes only when the upload reports
        // success, so submitting earlier sends the previous value.
        mAvatar.setPath(getActivity(), originPath);
        mUploadImagePresenter.perform(originPath);
    }

    @Subscribe
    public void onAddInfo(ArtistHonorInfo info) {
        onRefreshHonor(null);
    }

    @Subscribe
    public void onRefreshHonor(RefreshHonorEvent event) {
        // Sets refresh type 1, then runs the same two-step load as onReloadClick.
        mCurrentRefreshType = 1;
        makeRequest(mCurrentRefreshType, getCallback());
    }

    /**
     * Both default to 1. mGenderInt is sent as its string form, and mIdCardType goes through
     * getCardType.
     */
    private int mGenderInt = 1;
    private int mIdCardType = 1;

    /**
     * Maps 1 to "1" and 2 to "2". Any other stored value, such as 3 parsed from the server, falls
     * back to "1".
     */
    private String getCardType() {
        if (mIdCardType == 1) {
            return "1";
        } else if (mIdCardType == 2) {
            return "2";
        } else {
            return "1";
        }
    }

    @Override
    public void onReloadClick() {
        mCurrentRefreshType = 1;
        makeRequest(mCurrentRefreshType, getCallback());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar: {
                pickAvatar(this);
                break;
            }
            case R.id.man_icon: {
                mManIcon.setSelected(true);
                mWomanIcon.setSelected(false);
                mGenderInt = 1;
                break;
            }
            case R.id.woman_icon: {
                mManIcon.setSelected(false);
                mWomanIcon.setSelected(true);
                mGenderInt = 2;
                break;
            }
            case R.id.id_select_text: {
                List<String> data = new ArrayList<>();
                data.add(getString(R.string.chain_main_land));
                data.add(getString(R.string.chain_hk));
                // The wheel lists the mainland option first and the HK option second. The choice
                // comes back through onItemSelected on this fragment.
                WheelViewPopupWindow window = new WheelViewPopupWindow(getActivity(), data, this, "");
                window.show(v);
                break;
            }
            case R.id.agreement_text: {
                BaseWebFragment.show(getActivity(), Constants.AGREENMENT_SELL, "");
                break;
            }
            case R.id.agreement_icon: {
                mAgreeSelectIcon.setSelected(!mAgreeSelectIcon.isSelected());
                break;
            }
            case R.id.add_honor_layout: {
                // Honors can only be added after an artist record has loaded, meaning artistId is
                // non-zero.
                if (artistId == 0) {
                    Toaster.toastShort(R.string.artist_verify_first);
                } else {
                    AddInfoFragment.show(getActivity());
                }
                break;
            }
            case R.id.tv_finish:
                // The agreement must stay selected. It starts selected in initView, and the icon
                // click toggles it.
                if (!mAgreeSelectIcon.isSelected()) {
                    Toaster.toastShort(R.string.login_agreement_tips);
                    return;
                }
                if (checkParams()) {

                    // Arguments are passed positionally: nickname, real name, card type, card
                    // number, avatar URL, gender, college, major and foreword.
                    mVerifyArtistPresenter.perform(mNicknameEditInfoView.getText(),
                            mNameEditInfoView.getText(), getCardType(),
                            mIdCardEditText.getText().toString(),
                            mAvatarString, String.valueOf(mGenderInt),
                            mCollegeEditInfoView.getText(),
                            mMajorEditInfoView.getText(), et_foreword.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Matching is by display text. Text matching neither option is still shown but leaves
        // mIdCardType unchanged.
        String dataStr = data.toString();
        if (StringUtils.equals(dataStr, getString(R.string.chain_main_land))) {
            mIdCardType = 1;
        } else if (StringUtils.equals(dataStr, getString(R.string.chain_hk))) {
            mIdCardType = 2;
        }
        mIdSelectText.setText(dataStr);
    }

    private boolean checkParams() {
        // The rules run in order, and the first failure toasts and returns false. The ID number
        // must be non-empty, and type 1 needs exactly 18 characters while type 2 accepts any
        // non-empty length. The nickname is required and at most 6 chars. College is optional but
        // also capped at 6; major and foreword are not checked.
        if (TextUtils.isEmpty(mNameEditInfoView.getText())) {
            Toaster.toastShort("请填写真实姓名");
            return false;
        }
        if (TextUtils.isEmpty(mIdCardEditText.getText().toString()) ||
                (mIdCardType == 1 && mIdCardEditText.getText().toString().length() != 18)) {
            Toaster.toastShort(R.string.id_card_invalidate);
            return false;
        }
        if (TextUtils.isEmpty(mNicknameEditInfoView.getText())) {
            Toaster.toastShort("请填写艺术家昵称");
            return false;
        }
        if (mNicknameEditInfoView.getText().length() > 6) {
            Toaster.toastShort(R.string.name_limit_tips);
            return false;
        }
        if (!TextUtils.isEmpty(mCollegeEditInfoView.getText()) &&
                mCollegeEditInfoView.getText().length() > 6) {
            Toaster.toastShort("毕业院校6个字以内");
            return false;
        }
        return true;
    }

}
