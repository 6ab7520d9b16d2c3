/*
 * Edits the user's display name. show stores the current name in the arguments under "extra_data",
 * onCreate reads it back, and initView fills the edit box. The action bar's Done button checks the
 * text and sends it as the fourth argument of SetMemberPresenter.perform. On success a
 * RefreshMyEvent is posted and the screen closes. The presenter is released in onDestroy.
 */
package com.brilavel.yijia.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.event.RefreshMyEvent;
import com.brilavel.yijia.fragment.base.BaseActionbarFragment;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.SetMemberPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.FragmentUtils;

import org.greenrobot.eventbus.EventBus;

public class UpdateNameFragment extends BaseActionbarFragment {
    @BindView(R.id.edit_text)
    EditText mEditText;

    private String mName;

    public static void show(Activity activity, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_data", name);
        FragmentUtils.navigateTo(activity, UpdateNameFragment.class, bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mName stays null, and setText(null) then leaves the edit box empty.
        if (getArguments() != null) {
            mName = getArguments().getString("extra_data");
        }
    }

    @Override
    protected ActionbarConfig getActionbarConfig() {
        return new ActionbarConfig.Build()
                .setLeftImageId(R.drawable.actionbar_blue_back_icon)
                .setTitleId(R.string.update_name)
                .setOnLeftClickListener(mLeftClickListener)
                .setRightTextId(R.string.done)
                .setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = mEditText.getText().toString();
                        // Empty text is ignored silently. A name longer than six chars only shows
                        // a toast: "abcdefg" (7) is rejected, while "abcdef" (6) is sent. length()
                        // counts UTF-16 units, so six Chinese characters also pass.
                        if (!TextUtils.isEmpty(text)) {
                            if (text.length() > 6) {
                                Toaster.toastShort(R.string.name_limit_tips);
                            } else {
                                // Only the fourth argument is filled here, whereas
                                // SelectIDFragment fills only the first.
                                mSetMemberPresenter.perform("", "", "", text);
                            }
                        }
                    }
                })
                .build();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_update_name;
    }

    @Override
    protected boolean paddingTop() {
        return true;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Relies on mName having been read from the arguments in onCreate.
        mEditText.setText(mName);
    }

    private SetMemberPresenter mSetMemberPresenter;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Built once and reused across initPresenter calls; success refreshes listeners through
        // the event bus and then closes this fragment.
        if (mSetMemberPresenter == null) {
            mSetMemberPresenter = new SetMemberPresenter(new IRequestView<SimpleData, String>() {
                @Override
                public void onSuccess(SimpleData data, String msg) {
                    EventBus.getDefault().post(new RefreshMyEvent(true));
                    finish();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispose(mSetMemberPresenter);
    }

}
