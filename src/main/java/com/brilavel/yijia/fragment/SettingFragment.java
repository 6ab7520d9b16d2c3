/*
 * Settings screen with an action bar and four buttons: language, two agreement pages and logout.
 * Both agreement buttons reuse BaseWebFragment.show with a fixed URL constant and a localized
 * title. Logout first asks for confirmation. On yes it clears the stored user through UserKeeper,
 * broadcasts LogoutEvent, closes this screen and opens login.
 */
package com.brilavel.yijia.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import butterknife.OnClick;

import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.event.LogoutEvent;
import com.brilavel.yijia.fragment.base.BaseActionbarFragment;
import com.brilavel.yijia.fragment.base.BaseWebFragment;
import com.brilavel.yijia.utils.FragmentUtils;
import com.brilavel.yijia.utils.UserKeeper;

import org.greenrobot.eventbus.EventBus;

public class SettingFragment extends BaseActionbarFragment {

    public static void show(Activity activity) {
        FragmentUtils.navigateTo(activity, SettingFragment.class, null);
    }

    @Override
    protected ActionbarConfig getActionbarConfig() {
        return getDefaultActionbar(R.string.setting);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_setting;
    }

    @Override
    protected boolean paddingTop() {
        return true;
    }

    @OnClick({R.id.multi_languages_bt,R.id.sell_bt,
            R.id.logout_bt,R.id.agreement_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.multi_languages_bt:
                MultiLanguagesFragment.show(getActivity());
                break;
            case R.id.agreement_bt:
                 BaseWebFragment.show(getActivity(), Constants.AGREENMENT_PRIVATY, getString(R.string.agreement_privaty));
                break;
            case R.id.sell_bt:
                 BaseWebFragment.show(getActivity(), Constants.AGREENMENT_SELL, getString(R.string.agreement_sell));
                break;
            case R.id.logout_bt:
                // The negative button has a null listener, so it only dismisses the dialog and
                // nothing is cleared.
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                builder.setMessage("是否确认退出登录");
                builder.setNegativeButton(R.string.no,null);
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // User data is cleared and LogoutEvent is posted before this screen
                        // closes, so subscribers see the logout before the login screen appears.
                        UserKeeper.logout();
                        EventBus.getDefault().post(new LogoutEvent(true));
                        finish();
                        LoginFragment.show(getActivity());
                    }
                });
                builder.show();

                break;
        }
    }
}
