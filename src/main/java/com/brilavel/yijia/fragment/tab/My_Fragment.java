/*
 * Drives the profile tab: it switches between logged-in and guest layouts, fetches the current
 * user through a presenter and fills in the counts, badges and avatar from the result. It also
 * routes each tapped entry to a screen, a dialog or the login prompt. ButterKnife binds the views
 * in onCreateView, and onDestroyView releases them along with two of the presenters and the
 * EventBus subscription. Login, refresh, logout and update events re-run the login check, and all
 * but logout also refetch the user. Changing the avatar takes three steps: the picked image is
 * uploaded, the returned URL is saved through the member presenter, and that success posts an
 * update event which triggers the refetch.
 */
package com.brilavel.yijia.fragment.tab;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.activity.HelpQAActivity;
import com.brilavel.yijia.activity.MyCouponActivity;
import com.brilavel.yijia.activity.my.MyAddressActivity;
import com.brilavel.yijia.activity.my.MyBuyActivity;
import com.brilavel.yijia.activity.my.MySellActivity;
import com.brilavel.yijia.activity.my.MyShoucangActivity;
import com.brilavel.yijia.activity.my.ShoppingTrolleyActivity;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.event.LoginFinishEvent;
import com.brilavel.yijia.event.LogoutEvent;
import com.brilavel.yijia.event.RefreshMyEvent;
import com.brilavel.yijia.event.UpdateProductionEvent;
import com.brilavel.yijia.feature.PickAvatarFeature;
import com.brilavel.yijia.fragment.AddInfoFragment;
import com.brilavel.yijia.fragment.ArtistVerifyFragment;
import com.brilavel.yijia.fragment.CopyrightRegisterFragment;
import com.brilavel.yijia.fragment.LoginFragment;
import com.brilavel.yijia.fragment.ProfileWebFragment;
import com.brilavel.yijia.fragment.SettingFragment;
import com.brilavel.yijia.fragment.UpdateNameFragment;
import com.brilavel.yijia.fragment.base.BaseActionbarFragment;
import com.brilavel.yijia.fragment.tab.my.activity.My_DianZan_Activity;
import com.brilavel.yijia.fragment.tab.my.activity.My_FenXiang_Activity;
import com.brilavel.yijia.fragment.tab.my.activity.My_PinLun_Activity;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.MyFenSiActivity;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.My_Earnings_TradingActivity;
import com.brilavel.yijia.model.UserInfo;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.FetchUserPresenter;
import com.brilavel.yijia.mvp.SetMemberPresenter;
import com.brilavel.yijia.mvp.UploadImagePresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.mvp.view.UploadImageView;
import com.brilavel.yijia.mvp.view.UserInfoView;
import com.brilavel.yijia.utils.CommonUtils;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.x;

/**
 * Implementing PickAvatarFeature gives this fragment the interface's default avatar-picking
 * behaviour, which the overrides at the bottom pass straight through to.
 */
public class My_Fragment extends BaseActionbarFragment implements PickAvatarFeature {
    Unbinder unbinder;
    @BindView(R.id.my_GuanZhuy)
    TextView myGuanZhuy;
    @BindView(R.id.my_DianZany)
    TextView myDianZany;
    @BindView(R.id.my_PingLuny)
    TextView myPingLuny;
    @BindView(R.id.my_FenXiangy)
    TextView myFenXiangy;
    @BindView(R.id.my_ShouCangy)
    TextView myShouCangy;
    @BindView(R.id.my_FenSiXXy)
    TextView myFenSiXXy;
    @BindView(R.id.my_HuaXXy)
    TextView myHuaXXy;
    @BindView(R.id.my_XunZhang1y)
    ImageView myXunZhang1y;
    @BindView(R.id.my_XunZhang2y)
    ImageView myXunZhang2y;
    @BindView(R.id.my_XunZhang3y)
    ImageView myXunZhang3y;
    @BindView(R.id.mXunZhangy)
    TextView mXunZhangy;
    @BindView(R.id.mGuanZhuy)
    LinearLayout mGuanZhuy;

    @BindView(R.id.my_RenZheng1y)
    ImageView myRenZheng1y;
    @BindView(R.id.my_RenZhengV1y)
    View myRenZhengV1y;
    @BindView(R.id.my_JingLi2y)
    ImageView myJingLi2y;
    @BindView(R.id.my_JingLiV2y)
    View myJingLiV2y;

    @BindView(R.id.my_ZhuanShuZhuYey)
    ImageView myZhuanShuZhuYey;
    @BindView(R.id.my_ShengChengZhuYey)
    TextView myShengChengZhuYey;
    @BindView(R.id.my_GeRenJingLiy)
    TextView myGeRenJingLiy;
    @BindView(R.id.my_BanQuany)
    LinearLayout myBanQuany;
    @BindView(R.id.my_YiShuRenZhengy)
    TextView myYiShuRenZhengy;
    @BindView(R.id.my_YouHuiJuany)
    RelativeLayout myYouHuiJuany;
    @BindView(R.id.my_FanHuiy)
    ImageView myFanHuiy;
    @BindView(R.id.my_SheZhiy)
    RelativeLayout mySheZhiy;
    @BindView(R.id.my_Head_Dy)
    RoundedImageView myHeadDy;
    @BindView(R.id.my_KeFuy)
    RelativeLayout myKeFuy;
    @BindView(R.id.my_BangZhuy)
    RelativeLayout myBangZhuy;
    @BindView(R.id.my_DengLu_BUTy)
    TextView myDengLuBUTy;
    @BindView(R.id.my_NO_Dengluy)
    RelativeLayout myNODengluy;
    @BindView(R.id.my_Yes_Denglu2y)
    LinearLayout myYesDenglu2y;
    @BindView(R.id.my_GuanLiy)
    RelativeLayout myGuanLiy;
    @BindView(R.id.my_Namey)
    TextView myNamey;
    @BindView(R.id.my_Name_Idy)
    TextView myNameIdy;
    @BindView(R.id.my_Yes_Dengluy)
    RelativeLayout myYesDengluy;
    @BindView(R.id.my_MaiChuy)
    LinearLayout myMaiChuy;
    @BindView(R.id.my_TuKuy)
    LinearLayout myTuKuy;
    @BindView(R.id.my_GouWuChey)
    LinearLayout myGouWuChey;
    @BindView(R.id.my_MaiDaoy)
    LinearLayout myMaiDaoy;
    @BindView(R.id.my_ZhuYey)
    LinearLayout myZhuYey;
    @BindView(R.id.my_ShouYiy)
    LinearLayout myShouYiy;
    /**
     * Each presenter stays null until initPresenter builds it, which is why the event handlers
     * check mUserPresenter before calling perform.
     */
    private FetchUserPresenter mUserPresenter;
    private UploadImagePresenter mUploadImagePresenter;
    private SetMemberPresenter mSetMemberPresenter;

    /**
     * Applies the logged-in or guest layout as soon as the base class initialises the root view.
     */
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        LogInToDetect();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering in onCreate lets the @Subscribe methods receive events from creation on, not
        // only once a view exists.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    //是否登录
    private void LogInToDetect(){
        if (UserKeeper.isLogin()) {
            myYesDengluy.setVisibility(View.VISIBLE);
            myYesDenglu2y.setVisibility(View.VISIBLE);
            myNODengluy.setVisibility(View.GONE);
            myDengLuBUTy.setVisibility(View.GONE);
        } else {
            myYesDengluy.setVisibility(View.GONE);
            myYesDenglu2y.setVisibility(View.GONE);
            myNODengluy.setVisibility(View.VISIBLE);
            myDengLuBUTy.setVisibility(View.VISIBLE);
            // Guests get their visitor name formatted into the no_login_name string in place of a
            // member id.
            myNameIdy.setText(getString(R.string.no_login_name,UserKeeper.getVisitorName()));
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to happen before any @BindView field is touched; the xUtils injection that
        // follows works on the same root view.
        unbinder = ButterKnife.bind(this, v);
        x.view().inject(this,v);
        // onDestroyView unregisters, so a rebuilt view must register again. The isRegistered check
        // skips the first creation, where onCreate already registered, because EventBus throws on
        // a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return v;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_my_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first clears the view references, then the user and upload presenters are
        // disposed and the subscription is dropped.
        unbinder.unbind();
        dispose(mUserPresenter, mUploadImagePresenter);
        EventBus.getDefault().unregister(this);
    }
    //我的 > 客服热线拨打电话
    private void MyKeFuDianHua() {
        // The dialog shows a fixed number, and its positive button dials that same string through
        // CommonUtils. The null negative listener means Cancel only closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage("000-00000000")
                .setPositiveButton(R.string.call_phone, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonUtils.callPhone(getActivity(),"000-00000000");
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    @Override
    public void onPickAvatarSuccess(String path) {
        // An empty path falls back to the default artist avatar, so the header never shows a stale
        // image.
        if (TextUtils.isEmpty(path)) {
            myHeadDy.setRes(getActivity(), R.drawable.default_artist_avatar);
        } else {
            myHeadDy.setPath(getActivity(), path);
        }
        // The upload starts even for an empty path and needs mUploadImagePresenter, so
        // initPresenter must have run before an avatar result arrives.
        mUploadImagePresenter.perform(path);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the picker handling with upload set to true, so a
        // picked image is also sent to the server, not just previewed.
        onPickAvatarResult(requestCode, resultCode, data,true);
    }

    @Override
    protected ActionbarConfig getActionbarConfig() {
        return null;
    }
    /**
     * 网络请求初始化，获取数据
     */

    @Override
    protected void initPresenter() {
        super.initPresenter();
        //获取个人信息请求
        if (mUserPresenter == null) {
            mUserPresenter = new FetchUserPresenter(new UserInfoView() {
                @Override
                public void bindUser(UserInfo userInfo) {
                    bindUserInfo(userInfo);
                }
            });
            mUserPresenter.perform();
        }
        //上传头像请求
        if (mUploadImagePresenter == null) {
            mUploadImagePresenter = new UploadImagePresenter(new UploadImageView() {
                @Override
                public void onUploadSuccess(String url, String path) {
                    // This callback uses mSetMemberPresenter, which is assigned below it; that
                    // works because the callback only runs after an upload finishes. The uploaded
                    // URL goes in the second argument, and the other fields are sent as empty
                    // strings.
                    mSetMemberPresenter.perform("", url,"", "");
                }
            });
        }
        //人物信息设置请求
        if (mSetMemberPresenter == null) {
            mSetMemberPresenter = new SetMemberPresenter(new IRequestView<SimpleData, String>() {
                @Override
                public void onSuccess(SimpleData data, String url) {
                    // Posting UpdateProductionEvent(true) reaches onUpdateSuccess in this
                    // fragment, which refetches the user so the saved portrait and counts reload.
                    EventBus.getDefault().post(new UpdateProductionEvent(true));
                }
            });
        }
    }
    /**
     * 请求数据的展示
     */
    private void bindUserInfo(UserInfo userInfo) {
        // A null user leaves every view as it was.
        if (userInfo != null) {
            // An empty portrait URL shows the bundled default avatar; otherwise the image is
            // loaded from the URL.
            if (TextUtils.isEmpty(userInfo.getMemberPortrait())) {
                myHeadDy.setRes(getActivity(), R.drawable.default_artist_avatar);
            } else {
                myHeadDy.setUrl(getActivity(), userInfo.getMemberPortrait());
            }
            if (TextUtils.isEmpty(userInfo.getMemberNickname())) {
                // With no nickname, the update_name string is shown, and tapping the name later
                // passes that text to UpdateNameFragment.
                myNamey.setText(getString(R.string.update_name));
            } else {
                myNamey.setText(userInfo.getMemberNickname());
            }
             myFenSiXXy.setText(userInfo.getArtistFollows() + "粉丝");
             // Prefixing with "" turns the int count into a String. Calling setText with a bare
             // int would treat the number as a string resource id.
             myGuanZhuy.setText(""+userInfo.getMemberFollows());
             myDianZany.setText(""+userInfo.getPraises());
             myPingLuny.setText(""+userInfo.getComments());
             myFenXiangy.setText(""+userInfo.getShares());
             myShouCangy.setText(""+userInfo.getFavorites());
             // The works count is inserted into the format_works_count string, and the same count
             // drives the third badge below.
             myHuaXXy.setText(getString(R.string.format_works_count, userInfo.getWorksSize()));
            // Each badge picks between a coloured and a grey drawable by a count or id. For
            // example, an artist id of 12 shows the yellow verify icon, while 0 shows the grey
            // one.
            myXunZhang1y.setImageResource(userInfo.getArtistId() > 0 ? R.drawable.verify_yellow_icon : R.drawable.verify_gray_small_icon);
            myXunZhang2y.setImageResource(userInfo.getCsize() > 0 ? R.drawable.copyright_yellow_icon : R.drawable.copyright_gray_small_icon);
            myXunZhang3y.setImageResource(userInfo.getWorksSize() > 0 ? R.drawable.upload_yellow_icon : R.drawable.upload_gray_small_icon);
            myRenZheng1y.setImageResource(userInfo.getArtistId() > 0 ? R.drawable.yi : R.drawable.my_yi_hui);
            // getExts() above zero lights the second step icon, just as a positive artist id
            // lights the first.
            myJingLi2y.setImageResource(userInfo.getExts() > 0 ? R.drawable.er : R.drawable.my_er_hui);
            // A background resource of 0 removes the background, so only verified artists get the
            // highlighted shape; the text colour switches from grey to white with it.
            myGeRenJingLiy.setBackgroundResource(userInfo.getArtistId()>0?R.drawable.juxing_renzheng:0);
            myGeRenJingLiy.setTextColor(userInfo.getArtistId()>0?
                    getResources().getColor(R.color.white):
                    getResources().getColor(R.color.color_999999));
            myZhuanShuZhuYey.setImageResource(userInfo.getExts() > 0 ? R.drawable.btn_worklib_check : R.drawable.my_duigou_hui);
            // The generate-homepage label's background depends on getExts(), while its text colour
            // on the next line depends on getArtistId().
            myShengChengZhuYey.setBackgroundResource(userInfo.getExts()>0?R.drawable.juxing_renzheng:0);
            myShengChengZhuYey.setTextColor(userInfo.getArtistId()>0?
                    getResources().getColor(R.color.white):
                    getResources().getColor(R.color.color_999999));
        }
    }
    //登录成功通知界面改变
    @Subscribe
    public void onLoginFinish(LoginFinishEvent event) {
        android.util.Log.d("MyFragment", "onLoginFinish--------");
        // Only events flagged for refresh re-check the login state and refetch the user; other
        // events are ignored.
        if (event.isRefresh()) {
            LogInToDetect();
            if (mUserPresenter != null) {
                mUserPresenter.perform();
            }
        }
    }
    //更新和我关联的界面
    @Subscribe
    public void onRefreshMy(RefreshMyEvent event) {
        android.util.Log.d("MyFragment", "onRefreshMy--------");
        // Same handling as the login event: re-check visibility, then refetch if the user
        // presenter already exists.
        if (event.isRefresh()) {
            LogInToDetect();
            if (mUserPresenter != null) {
                mUserPresenter.perform();
            }
        }
    }
    //退出时界面切换
    @Subscribe
    public void onLogout(LogoutEvent event) {
        android.util.Log.d("MyFragment", "onLogout--------");
        // Logout only switches back to the guest layout; there is no refetch, so the logged-in
        // views keep their last values while hidden.
        if (event.isRefresh()) {
            LogInToDetect();
        }
    }
    //人物资料完善界面改变
    @Subscribe
    public void onUpdateSuccess(UpdateProductionEvent event) {
        android.util.Log.d("MyFragment", "onUpdateSuccess--------");
        // Fired by this fragment's own member update and by any other poster of
        // UpdateProductionEvent, and both lead to a fresh user fetch.
        if (event.isSuccess()) {
            LogInToDetect();
            if (mUserPresenter != null) {
                mUserPresenter.perform();
            }
        }
    }
    @OnClick({ R.id.my_DengLu_BUTy, R.id.mGuanZhuy, R.id.my_GuanZhu_Y,
            R.id.my_BanQuany, R.id.my_YiShuRenZhengy, R.id.my_BangZhuy, R.id.my_KeFuy,
            R.id.my_SheZhiy, R.id.my_Head_Dy, R.id.my_Namey, R.id.my_MaiChuy,
            R.id.my_TuKuy, R.id.my_GuanLiy, R.id.my_ZhuYey, R.id.my_ShouYiy,
            R.id.my_GouWuChey, R.id.my_MaiDaoy, R.id.my_DianZany, R.id.my_PingLuny, R.id.my_FenSiXXy,
            R.id.my_ShengChengZhuYey, R.id.my_GeRenJingLiy, R.id.my_FenXiangy,
            R.id.my_YouHuiJuany, R.id.my_ShouCangy})
    public void onViewClicked(View view) {
        // Entries use three kinds of gate: some open for anyone, some need login first, and some
        // need a non-zero artist id. The artist-id-only checks do not look at login state.
        switch (view.getId()) {
            case R.id.my_DengLu_BUTy:
                LoginFragment.show(getActivity());
                break;
            case R.id.mGuanZhuy://粉丝
                startActivity(new Intent(getContext(), MyFenSiActivity.class));
                break;
            case R.id.my_ShouCangy://收藏
                // My_DianZan_Activity serves more than one list, and the "I" extra carries the
                // URLUtils constant that selects it: favourites here, likes in the my_DianZany
                // case.
                Intent mIntent7 = new Intent(getContext(), My_DianZan_Activity.class);
                mIntent7.putExtra("I", URLUtils.ShouCangLieBiao);
                startActivity(mIntent7);
                break;
            case R.id.my_BanQuany://版权登记
                CopyrightRegisterFragment.show(getActivity(), null);
                break;
            case R.id.my_GuanLiy://地址管理
                // Guests are sent to the login screen instead of the address list; the coupon and
                // help entries use the same pattern.
                if (UserKeeper.isLogin()) {
                    startActivity(new Intent(getContext(), MyAddressActivity.class));
                } else {
                    LoginFragment.show(getActivity());
                }
                break;
            case R.id.my_PingLuny://作品页评论
                startActivity(new Intent(getContext(), My_PinLun_Activity.class));
                break;
            case R.id.my_DianZany://作品页点赞
                Intent mIntent3 = new Intent(getContext(), My_DianZan_Activity.class);
                mIntent3.putExtra("I", URLUtils.DianZanLieBiao);
                startActivity(mIntent3);

                break;
            case R.id.my_FenXiangy://作品页面分享
                startActivity(new Intent(getContext(), My_FenXiang_Activity.class));
                break;
            case R.id.my_YiShuRenZhengy://艺术家认证申请
                // When not logged in, this entry does nothing at all; there is no login prompt.
                if (UserKeeper.isLogin()) {
                    ArtistVerifyFragment.show(getActivity());
                }
                break;
            case R.id.my_GeRenJingLiy://个人经历
                // An artist id of 0 means not verified, so a toast asks for artist verification
                // before personal experience can be added.
                if (UserKeeper.getArtistId() == 0) {
                    Toaster.toastShort(R.string.artist_verify_first);
                } else {
                    AddInfoFragment.show(getActivity());
                }
                break;
            case R.id.my_ShengChengZhuYey://生成主页
                // Login is checked first, then artist verification. A logged-in user with artist
                // id 0 gets the toast, and a verified one opens the profile page keyed by the id
                // as a string; my_ZhuYey behaves the same way.
                if (UserKeeper.isLogin()) {
                    if (UserKeeper.getArtistId() == 0) {
                        Toaster.toastShort(R.string.artist_verify_first);
                    } else {
                        ProfileWebFragment.show(getActivity(), "" + UserKeeper.getArtistId());
                    }
                } else {
                    LoginFragment.show(getActivity());
                }
                break;
            case R.id.my_YouHuiJuany://优惠券点击进入
                if (UserKeeper.isLogin()) {
                    startActivity(new Intent(getContext(), MyCouponActivity.class));
                } else {
                    LoginFragment.show(getActivity());
                }
                break;
            case R.id.my_FenSiXXy://收益中我的粉丝
                    // This entry passes "I" = 1 to MyFenSiActivity, while the mGuanZhuy entry
                    // opens the same activity with no extra.
                    Intent mIntent = new Intent(getContext(), MyFenSiActivity.class);
                    mIntent.putExtra("I",1);
                    startActivity(mIntent);
                     break;
            case R.id.my_ZhuYey://我的主页
                if (UserKeeper.isLogin()) {
                    if (UserKeeper.getArtistId() == 0) {
                        Toaster.toastShort(R.string.artist_verify_first);
                    } else {
                        ProfileWebFragment.show(getActivity(), "" + UserKeeper.getArtistId());
                    }
                } else {
                    LoginFragment.show(getActivity());
                }
                break;
            case R.id.my_SheZhiy://设置
                SettingFragment.show(getActivity());
                break;
            case R.id.my_Head_Dy://头像设置
                // The Fragment overload is used, and results arriving in onActivityResult are
                // forwarded with upload enabled.
                pickAvatar(this);
                break;
            case R.id.my_Namey://名字设置
                // Sends whatever text is currently shown, which may be the update_name placeholder
                // rather than a real nickname.
                String name = myNamey.getText().toString();
                UpdateNameFragment.show(getActivity(), name);
                break;
            case R.id.my_ShouYiy://收益交易
                startActivity(new Intent(getContext(), My_Earnings_TradingActivity.class));
                break;
            case R.id.my_BangZhuy://帮助与问题
                if (UserKeeper.isLogin()) {
                    startActivity(new Intent(getContext(), HelpQAActivity.class));
                } else {
                    LoginFragment.show(getActivity());
                }
                break;
            case R.id.my_KeFuy://客服热线
                MyKeFuDianHua();
                break;
            case R.id.my_MaiChuy:
                // Selling is allowed only with a non-zero artist id; shopping cart, bought items
                // and TuKu open without any check.
                if (UserKeeper.getArtistId() == 0) {
                    Toaster.toastShort(R.string.artist_verify_first);
                } else {
                    Intent intent=new Intent(getContext(), MySellActivity.class);
                     startActivity(intent);
                }
                break;
            case R.id.my_TuKuy:
                startActivity(new Intent(getContext(), MyShoucangActivity.class));
                break;
            case R.id.my_GouWuChey:
                startActivity(new Intent(getContext(), ShoppingTrolleyActivity.class));
                break;
            case R.id.my_MaiDaoy:
                startActivity(new Intent(getContext(), MyBuyActivity.class));
                break;
        }

    }

    /**
     * These four overrides only call the PickAvatarFeature defaults, so the picking behaviour
     * comes entirely from the interface.
     */
    @Override
    public void pickAvatar(Activity activity) {
        PickAvatarFeature.super.pickAvatar(activity);
    }

    @Override
    public void pickAvatar(Fragment fragment) {
        PickAvatarFeature.super.pickAvatar(fragment);
    }

    @Override
    public void onPickAvatarResult(int requestCode, int resultCode, Intent data) {
        PickAvatarFeature.super.onPickAvatarResult(requestCode, resultCode, data);
    }

    @Override
    public void onPickAvatarResult(int requestCode, int resultCode, Intent data, boolean upload) {
        PickAvatarFeature.super.onPickAvatarResult(requestCode, resultCode, data, upload);
    }
}
