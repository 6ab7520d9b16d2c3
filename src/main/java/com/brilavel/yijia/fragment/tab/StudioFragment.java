/*
 * Shows the user's avatar and a studio title, and sends taps on the studio rows to their screens,
 * gated on login and, for two rows, on a nonzero artist id. initView binds the views, registers
 * with EventBus and makes the first user fetch; onDestroyView undoes all three. One
 * FetchUserPresenter is built on first use and reused after that, and its callback writes each
 * result into the header through bindUserInfo. When the tab is shown again, the header is
 * refetched if the user is logged in, or reset to visitor values if not, and a successful
 * UpdateProductionEvent also triggers a refetch.
 */
package com.brilavel.yijia.fragment.tab;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.album.AlbumActivity;
import com.brilavel.yijia.activity.curator.CuratorActivity;
import com.brilavel.yijia.activity.derivative.DerivativeActivity;
import com.brilavel.yijia.event.UpdateProductionEvent;
import com.brilavel.yijia.fragment.CopyrightRegisterFragment;
import com.brilavel.yijia.fragment.LoginFragment;
import com.brilavel.yijia.fragment.ProductionManagerFragment;
import com.brilavel.yijia.fragment.UploadProductionFragment;
import com.brilavel.yijia.fragment.base.BaseFragment;
import com.brilavel.yijia.fragment.tab.studio.Studio_ChuanZuo_Activity;
import com.brilavel.yijia.model.UserInfo;
import com.brilavel.yijia.mvp.FetchUserPresenter;
import com.brilavel.yijia.mvp.UploadImagePresenter;
import com.brilavel.yijia.mvp.view.UserInfoView;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StudioFragment extends BaseFragment {

    @BindView(R.id.mTouXiang_studio)
    RoundedImageView mTouXiangStudio;
    @BindView(R.id.mName_studio)
    TextView mNameStudio;
    @BindView(R.id.mFran_hui_studio)
    ImageView mFranHuiStudio;
    @BindView(R.id.mChuanZuo_studio)
    LinearLayout mChuanZuoStudio;
    @BindView(R.id.mShangChuan_studio)
    LinearLayout mShangChuanStudio;
    @BindView(R.id.mZuoPinGuanLi_studio)
    LinearLayout mZuoPinGuanLiStudio;
    @BindView(R.id.mYanShengPin_studio)
    LinearLayout mYanShengPinStudio;
    @BindView(R.id.mHuaCe_studio)
    LinearLayout mHuaCeStudio;
    @BindView(R.id.mBanQuan_studio)
    LinearLayout mBanQuanStudio;
    @BindView(R.id.mZhanLan_studio)
    LinearLayout mZhanLanStudio;

    /**
     * Built on the first UpName call and kept for later refetches; it stays null until then, which
     * onUpdateSuccess checks for.
     */
    private FetchUserPresenter mUserPresenter;
    private UploadImagePresenter mUploadImagePresenter;
    /**
     * Holds the ButterKnife binding made in initView; onDestroyView releases it so the bound
     * fields stop pointing at the old view tree.
     */
    Unbinder unbinder;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_main_studio;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Binding has to happen before UpName, because the fetch callback writes into these header
        // views.
        unbinder = ButterKnife.bind(this, rootView);
        // Balanced by unregister in onDestroyView; EventBus throws if the same instance is
        // registered twice, so the pair must stay matched.
        EventBus.getDefault().register(this);
        UpName();
    }

    /**
     * Builds the presenter and its UserInfoView callback only on the first call, so later calls
     * reuse the same presenter; both branches end by calling perform().
     */
    private void UpName() {
        if (mUserPresenter==null){
            mUserPresenter = new FetchUserPresenter(
                    new UserInfoView() {
                        @Override
                        public void bindUser(UserInfo userInfo) {
                            bindUserInfo(userInfo);
                        }
                    });
            mUserPresenter.perform();
        }else {
            mUserPresenter.perform();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reacts only when the tab becomes visible; hiding it leaves the header as it was.
        if (!hidden) {
            if(UserKeeper.isLogin()){
                UpName();
            }else {
                // When logged out, the header falls back to the bundled avatar and the visitor
                // name formatted into the no_login_name string.
                mTouXiangStudio.setRes(getActivity(), R.drawable.default_artist_avatar);
                mNameStudio.setText(getString(R.string.no_login_name,UserKeeper.getVisitorName()));
            }
        }
    }



    private void bindUserInfo(UserInfo userInfo) {
        // A null result leaves the header unchanged.
        if (userInfo != null) {
            // An empty or null portrait URL falls back to the bundled default avatar.
            if (TextUtils.isEmpty(userInfo.getMemberPortrait())) {
                mTouXiangStudio.setRes(getActivity(), R.drawable.default_artist_avatar);
            } else {
                mTouXiangStudio.setUrl(getActivity(), userInfo.getMemberPortrait());
            }
            // An empty nickname shows the update_name prompt; otherwise the nickname is shown with
            // a fixed suffix appended.
            if (TextUtils.isEmpty(userInfo.getMemberNickname())) {
                mNameStudio.setText(getString(R.string.update_name));
            } else {

                mNameStudio.setText(userInfo.getMemberNickname()+ "的工作室");
            }
        }
    }

    /**
     * Every listed row is gated on login, but what a logged-out tap does differs by row: some rows
     * show a toast and others open the login screen.
     */
    @OnClick({R.id.mHuaCe_studio, R.id.mZhanLan_studio, R.id.mZuoPinGuanLi_studio, R.id.mYanShengPin_studio, R.id.mBanQuan_studio, R.id.mShangChuan_studio, R.id.mChuanZuo_studio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mHuaCe_studio://画册
                if (UserKeeper.isLogin()){
                    startActivity(new Intent(getContext(), AlbumActivity.class));
                }else {
                    Toaster.toastShort(R.string.user_no_login);
                }

                break;
            case R.id.mZhanLan_studio://展览
                if (UserKeeper.isLogin()){
                    startActivity(new Intent(getContext(), CuratorActivity.class));
                }else {
                    Toaster.toastShort(R.string.user_no_login);
                }


                break;
            // Needs a login and also a nonzero artist id: an id of 0 shows the verify-first toast,
            // and a missing login opens the login screen instead of a toast.
            case R.id.mZuoPinGuanLi_studio://作品管理
                if (UserKeeper.isLogin()) {
                    if (UserKeeper.getArtistId() != 0) {
                        ProductionManagerFragment.show(getActivity());
                    } else {
                        Toaster.toastShort(R.string.artist_verify_first);
                    }
                } else {
                    LoginFragment.show(getActivity());
                }
                break;
            case R.id.mYanShengPin_studio://衍生品
                if (UserKeeper.isLogin()){
                    startActivity(new Intent(getContext(), DerivativeActivity.class));
                }else {
                    Toaster.toastShort(R.string.user_no_login);
                }

                break;
            case R.id.mBanQuan_studio://版权登记
                if (UserKeeper.isLogin()){
                    CopyrightRegisterFragment.show(getActivity(), null);
                }else {
                    Toaster.toastShort(R.string.user_no_login);
                }

                break;
            // Same two-step check as work management: first login, then a nonzero artist id.
            case R.id.mShangChuan_studio://上传作品
                if (UserKeeper.isLogin()) {
                    if (UserKeeper.getArtistId() != 0) {
                        UploadProductionFragment.show(getActivity());
                    } else {
                        Toaster.toastShort(R.string.artist_verify_first);
                    }
                } else {
                    LoginFragment.show(getActivity());
                }
                break;

            case R.id.mChuanZuo_studio://创作
                if (UserKeeper.isLogin()) {
                    startActivity(new Intent(getContext(), Studio_ChuanZuo_Activity.class));
                } else {
                    LoginFragment.show(getActivity());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields before the presenters are disposed and the EventBus
        // registration from initView is removed.
        unbinder.unbind();
        dispose(mUserPresenter, mUploadImagePresenter);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpdateSuccess(UpdateProductionEvent updateEvent) {
        // Refetches only when the update succeeded and a presenter already exists, so an event
        // that arrives before the first fetch is ignored.
        if (updateEvent.isSuccess() && mUserPresenter != null) {
            mUserPresenter.perform();
        }
    }
}
