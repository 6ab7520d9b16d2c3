package com.brilavel.yijia.fragment.tab;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.event.LoginFinishEvent;
import com.brilavel.yijia.event.LogoutEvent;
import com.brilavel.yijia.event.RefreshMyEvent;
import com.brilavel.yijia.event.UpdateProductionEvent;
import com.brilavel.yijia.feature.PickAvatarFeature;
import com.brilavel.yijia.fragment.ArtistVerifyFragment;
import com.brilavel.yijia.fragment.CopyrightRegisterFragment;
import com.brilavel.yijia.fragment.LoginFragment;
import com.brilavel.yijia.fragment.ProductionManagerFragment;
import com.brilavel.yijia.fragment.ProfileWebFragment;
import com.brilavel.yijia.fragment.SettingFragment;
import com.brilavel.yijia.fragment.UpdateNameFragment;
import com.brilavel.yijia.fragment.UploadProductionFragment;
import com.brilavel.yijia.fragment.base.BaseActionbarFragment;
import com.brilavel.yijia.model.UserInfo;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.FetchUserPresenter;
import com.brilavel.yijia.mvp.SetMemberPresenter;
import com.brilavel.yijia.mvp.UploadImagePresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.mvp.view.UploadImageView;
import com.brilavel.yijia.mvp.view.UserInfoView;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.BaseImageView;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Takes part in the avatar flow from PickAvatarFeature by passing itself to pickAvatar and
 * overriding onPickAvatarSuccess; the fields below are bound by ButterKnife to views in
 * fragment_my.
 */
public class MyFragment extends BaseActionbarFragment implements PickAvatarFeature {

    @BindView(R.id.avatar)
    RoundedImageView mAvatar;
    @BindView(R.id.name_text)
    TextView mNameText;
    @BindView(R.id.upload_works_icon)
    ImageView mUploadWorksIcon;
    @BindView(R.id.copyright_protected_icon)
    ImageView mCopyrightProtectedIcon;
    @BindView(R.id.top_margin_view)
    View mTopMarginView;
    @BindView(R.id.container_layout)
    View mContainerLayout;
    @BindView(R.id.no_login_avatar)
    RoundedImageView mNoLoginAvatar;
    @BindView(R.id.no_login_name_text)
    TextView mNoLoginNameText;
    @BindView(R.id.works_count_text)
    TextView mWorksCountText;
    @BindView(R.id.honor_text)
    TextView mHonorText;
    @BindView(R.id.honor_verify_icon)
    ImageView mHonorVerifyIcon;
    @BindView(R.id.honor_copyright_icon)
    ImageView mHonorCopyrightIcon;
    @BindView(R.id.honor_upload_icon)
    ImageView mHonorUploadIcon;
    @BindView(R.id.fav_count_text)
    TextView mFavCountText;
    @BindView(R.id.comment_count_text)
    TextView mCommentCountText;
    @BindView(R.id.follower_count_text)
    TextView mFollowerCountText;
    @BindView(R.id.following_count_text)
    TextView mFollowingCountText;
    @BindView(R.id.shared_count_text)
    TextView mSharedCountText;
    @BindView(R.id.register_works_count_text)
    TextView mRegisterWorksCountText;
    @BindView(R.id.copyright_protected_text)
    TextView mCopyrightProtectedText;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.header_image)
    BaseImageView mHeaderImage;
    @BindView(R.id.follower_text)
    TextView mFollowerText;
    @BindView(R.id.no_login_desc_text)
    TextView mNoLoginDescText;
    @BindView(R.id.go_to_login_bt)
    TextView mGoToLoginBt;
    /**
     * Header card for a logged-in user; checkLogin keeps exactly one of this card and the visitor
     * card below visible.
     */
    @BindView(R.id.avatar_name_layout)
    CardView mAvatarNameLayout;
    @BindView(R.id.avatar_name_no_login_layout)
    CardView mAvatarNameNoLoginLayout;
    @BindView(R.id.upload_works_text)
    TextView mUploadWorksText;
    @BindView(R.id.artist_verify_text)
    TextView mArtistVerifyText;
    @BindView(R.id.upload_works_layout)
    LinearLayout mUploadWorksLayout;
    @BindView(R.id.copyright_protected_layout)
    LinearLayout mCopyrightProtectedLayout;
    @BindView(R.id.artist_verify_icon)
    ImageView mArtistVerifyIcon;
    @BindView(R.id.artist_verify_layout)
    LinearLayout mArtistVerifyLayout;
    @BindView(R.id.copyright_upload_layout)
    CardView mCopyrightUploadLayout;
    @BindView(R.id.fav_layout)
    LinearLayout mFavLayout;
    @BindView(R.id.comment_layout)
    LinearLayout mCommentLayout;
    @BindView(R.id.following_layout)
    LinearLayout mFollowingLayout;
    @BindView(R.id.shared_layout)
    LinearLayout mSharedLayout;
    @BindView(R.id.following_fav_layout)
    CardView mFollowingFavLayout;
    @BindView(R.id.register_works_layout)
    LinearLayout mRegisterWorksLayout;
    @BindView(R.id.option_layout)
    CardView mOptionLayout;
    @BindView(R.id.works_manager_layout)
    LinearLayout mWorksManagerLayout;
    @BindView(R.id.my_profile_layout)
    LinearLayout mMyProfileLayout;
    @BindView(R.id.my_service_layout)
    LinearLayout mMyServiceLayout;
    @BindView(R.id.setting_layout)
    LinearLayout mSettingLayout;

    /**
     * Created once in initPresenter and reused; the event handlers re-run the user presenter and
     * check it for null first.
     */
    private FetchUserPresenter mUserPresenter;
    private UploadImagePresenter mUploadImagePresenter;
    private SetMemberPresenter mSetMemberPresenter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    protected ActionbarConfig getActionbarConfig() {
        // A transparent bar with a white title lets the header image show through; initView also
        // clears the divider colour so no line is drawn across it.
        ActionbarConfig config = new ActionbarConfig.Build()
                .setTitleId(R.string.tab_my_text)
                .setTitleTextColorId(R.color.white)
                .setBackgroundColor(R.color.transparent)
                .build();
        return config;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without the pairing, events would keep being
        // delivered to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The null check means a repeated initPresenter call neither builds a second presenter nor
        // starts another fetch; later fetches come from the event handlers.
        if (null == mUserPresenter) {
            mUserPresenter = new FetchUserPresenter(new UserInfoView() {
                @Override
                public void bindUser(UserInfo userInfo) {
                    // Fetched users are forwarded to bindUserInfo, which returns early on null.
                    bindUserInfo(userInfo);
                }
            });
            mUserPresenter.perform();
        }

        if (null == mUploadImagePresenter) {
            mUploadImagePresenter = new UploadImagePresenter(new UploadImageView() {
                @Override
                public void onUploadSuccess(String url, String path) {
                    // The field is read when the upload finishes, not when this callback is built,
                    // so creating mSetMemberPresenter further down is enough once initPresenter
                    // has completed. Only the second argument, the uploaded URL, is filled; the
                    // other three are empty strings.
                    mSetMemberPresenter.perform("", url, "", "");
                }
            });
        }

        if (null == mSetMemberPresenter) {
            // The success result is not used; the avatar was already previewed locally in
            // onPickAvatarSuccess.
            mSetMemberPresenter = new SetMemberPresenter(new IRequestView<SimpleData, String>() {
                @Override
                public void onSuccess(SimpleData data, String msg) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the fetch and upload presenters before the EventBus registration from onCreate
        // is removed.
        dispose(mUserPresenter, mUploadImagePresenter);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mActionbarView.getDivider().setBackgroundColor(getResources().getColor(R.color.transparent));
        // Pads the content by the status bar height. The spacer below is that height plus
        // dp2Px(50). With a 60 px status bar and dp2Px(50) returning 150, the spacer is 210 px
        // tall.
        mContainerLayout.setPadding(0, ViewUtils.getStatusHeight(), 0, 0);
        mTopMarginView.getLayoutParams().height = ViewUtils.getStatusHeight() + ViewUtils.dp2Px(50);
        // Chooses the visible header card from the stored login state before any user data
        // arrives.
        checkLogin();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to onPickAvatarResult from PickAvatarFeature so picker results
        // reach the avatar flow.
        onPickAvatarResult(requestCode, resultCode, data);
    }


    @Override
    public void onPickAvatarSuccess(String path) {
        // An empty path shows the default artist avatar. Otherwise the local file is shown at
        // once, before the upload finishes. The path is passed to the upload in both cases.
        if (TextUtils.isEmpty(path)) {
            mAvatar.setRes(getActivity(), R.drawable.default_artist_avatar);
        } else {
            mAvatar.setPath(getActivity(), path);
        }
        mUploadImagePresenter.perform(path);
    }

    private void checkLogin() {
        // not logged in
        if (!UserKeeper.isLogin()) {
            mAvatarNameLayout.setVisibility(View.GONE);
            mCopyrightUploadLayout.setVisibility(View.GONE);
            mAvatarNameNoLoginLayout.setVisibility(View.VISIBLE);
            // The stored visitor name is inserted into the no_login_name format string.
            mNoLoginNameText.setText(getString(R.string.no_login_name, UserKeeper.getVisitorName()));
        } else {
            mAvatarNameLayout.setVisibility(View.VISIBLE);
            mCopyrightUploadLayout.setVisibility(View.VISIBLE);
            mAvatarNameNoLoginLayout.setVisibility(View.GONE);
        }
    }

    private void bindUserInfo(UserInfo userInfo) {
        // A null user leaves whatever was bound before untouched.
        if (null == userInfo) {
            return;
        }

        // A missing portrait falls back to the default artist avatar. A missing nickname shows the
        // update_name prompt instead, and tapping the name opens the rename screen with that text
        // as the old name.
        if (TextUtils.isEmpty(userInfo.getMemberPortrait())) {
            mAvatar.setRes(getActivity(), R.drawable.default_artist_avatar);
        } else {
            mAvatar.setUrl(getActivity(), userInfo.getMemberPortrait());
        }
        if (TextUtils.isEmpty(userInfo.getMemberNickname())) {
            mNameText.setText(getString(R.string.update_name));
        } else {
            mNameText.setText(userInfo.getMemberNickname());
        }
        mWorksCountText.setText(getString(R.string.format_works_count, userInfo.getWorksSize()));
        mHonorVerifyIcon.setImageResource(userInfo.getArtistId() > 0 ? R.drawable.verify_yellow_icon : R.drawable.verify_gray_small_icon);
        mHonorCopyrightIcon.setImageResource(userInfo.getCsize() > 0 ? R.drawable.copyright_yellow_icon : R.drawable.copyright_gray_small_icon);
        mHonorUploadIcon.setImageResource(userInfo.getWorksSize() > 0 ? R.drawable.upload_yellow_icon : R.drawable.upload_gray_small_icon);
        mArtistVerifyIcon.setImageResource(userInfo.getArtistId() > 0 ? R.drawable.verify_blue_icon : R.drawable.verify_gray_big_icon);
        mUploadWorksIcon.setImageResource(userInfo.getWorksSize() > 0 ? R.drawable.upload_blue_icon : R.drawable.upload_gray_big_icon);
        mCopyrightProtectedIcon.setImageResource(R.drawable.copyright_blue_icon);
    }

    /**
     * The listed ids attach this handler to the clickable views; the switch dispatches on the
     * clicked view's id.
     */
    @OnClick({2131296568, 2131296547, 2131296551, 2131296534, 2131296458, 2131297199, 2131297089, 2131296367,
            2131296473, 2131297527, 2131296955, 2131297681, 2131296956, 2131297196, 2131296975, 2131296374, 2131296960})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_to_login_bt:
                LoginFragment.show(getActivity());
                break;
            case R.id.avatar:
                pickAvatar(this);
                break;
            case R.id.name_text:
                String oldName = mNameText.getText().toString();
                UpdateNameFragment.show(getActivity(), oldName);
                break;
            // Three outcomes. Visitors go to login. Logged-in users without an artist id (0) go to
            // artist verification. Verified artists reach the production manager.
            case R.id.works_manager_layout:
                if (UserKeeper.isLogin()) {
                    if (UserKeeper.getArtistId() != 0) {
                        ProductionManagerFragment.show(getActivity());
                    } else {
                        ArtistVerifyFragment.show(getActivity());
                    }
                } else {
                    LoginFragment.show(getActivity());
                }
                break;
            case R.id.upload_works_layout:
                // Only the artist id is checked here, not login. An artist id of 0 shows the
                // verify-first toast instead of opening the upload screen.
                if (UserKeeper.getArtistId() == 0) {
                    Toaster.toastShort(R.string.artist_verify_first);
                } else {
                    UploadProductionFragment.show(getActivity());
                }
                break;
            case R.id.register_works_layout:
                // These entries only raise a debug toast and open nothing.
                Toaster.toastDebug("版权登记");
                break;
            case R.id.copyright_protected_layout:
                CopyrightRegisterFragment.show(getActivity(), null);
                break;
            case R.id.artist_verify_layout:
                // For visitors this entry does nothing.
                if (UserKeeper.isLogin()) {
                    ArtistVerifyFragment.show(getActivity());
                }
                break;
            case R.id.fav_layout:
                Toaster.toastDebug("点赞");
                break;
            case R.id.comment_layout:
                Toaster.toastDebug("评论");
                break;
            // This case is keyed to the follower count text itself, not to a surrounding layout.
            case R.id.follower_count_text:
                Toaster.toastDebug("粉丝");
                break;
            case R.id.following_layout:
                Toaster.toastDebug("关注");
                break;
            case R.id.shared_layout:
                Toaster.toastDebug("被分享");
                break;
            case R.id.my_profile_layout:
                if (UserKeeper.isLogin()) {
                    if (UserKeeper.getArtistId() == 0) {
                        ArtistVerifyFragment.show(getActivity());
                    } else {
                        // The numeric artist id is passed as a string, so id 42 becomes "42".
                        ProfileWebFragment.show(getActivity(), UserKeeper.getArtistId()+"");
                    }
                }else{
                    LoginFragment.show(getActivity());
                }
                break;
            case R.id.my_service_layout:
                // Shows the service number with a call button that goes through callPhone. The
                // cancel button has no listener, so it only closes the dialog.
                new AlertDialog.Builder(getActivity()).setMessage("000-00000000")
                        .setPositiveButton(R.string.call_phone, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callPhone("000-00000000");
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();
                break;
            case R.id.setting_layout:
                SettingFragment.show(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Requests CALL_PHONE at runtime through AndPermission; the call is started only from the
     * granted callback.
     */
    public void callPhone(final String phoneNum) {
        AndPermission.with(getActivity()).runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Log.d("HouseDetailFragment", "onGranted--------");
                        // ACTION_CALL places the call directly rather than opening the dialer,
                        // which is why it needs the CALL_PHONE permission requested above.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The number is wrapped in a tel: URI, e.g. "tel:" + "000-00000000".
                        Uri data = Uri.parse("tel:" + phoneNum);
                        intent.setData(data);
                        startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Denial is only logged; no call is made and the user gets no message.
                        Log.d("HouseDetailFragment", "onDenied--------");
                    }
                })
                .start();
    }

    @Subscribe
    public void onLoginFinish(LoginFinishEvent event) {
        Log.d("MyFragment", "onLoginFinish--------");
        // Only events flagged for refresh update the header and trigger a new fetch.
        if (event.isRefresh()) {
            checkLogin();
            // The null guard covers an event that arrives before initPresenter has created the
            // presenter.
            if (null != mUserPresenter) {
                mUserPresenter.perform();
            }
        }
    }

    @Subscribe
    public void onRefreshMy(RefreshMyEvent event) {
        Log.d("MyFragment", "onRefreshMy--------");
        if (event.isRefresh()) {
            checkLogin();
            if (null != mUserPresenter) {
                mUserPresenter.perform();
            }
        }
    }

    @Subscribe
    public void onLogout(LogoutEvent event) {
        Log.d("MyFragment", "onLogout--------");
        // Logout only swaps the header cards back. No fetch runs, and the old user values stay on
        // the now-hidden logged-in card.
        if (event.isRefresh()) {
            checkLogin();
        }
    }

    @Subscribe
    public void onUpdateSuccess(UpdateProductionEvent event) {
        Log.d("MyFragment", "onUpdateSuccess--------");
        // A successful production update re-checks login and re-fetches the user, so the works
        // count and upload icons reflect the change.
        if (event.isSuccess()) {
            checkLogin();
            if (null != mUserPresenter) {
                mUserPresenter.perform();
            }
        }
    }

}
