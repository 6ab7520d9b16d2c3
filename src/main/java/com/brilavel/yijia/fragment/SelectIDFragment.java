/*
 * Offers three choices: collector, artist or skip. Collector and artist taps send a choice code
 * through SetMemberPresenter, and a successful request posts LoginFinishEvent and closes the host
 * activity. Skipping or pressing back posts the same event without any request. The presenter is
 * built once in initPresenter and released in onDestroy.
 */
package com.brilavel.yijia.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilavel.yijia.R;
import com.brilavel.yijia.event.LoginFinishEvent;
import com.brilavel.yijia.listener.OnBackListener;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.SetMemberPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.FragmentUtils;

import org.greenrobot.eventbus.EventBus;

public class SelectIDFragment extends com.brilavel.yijia.fragment.base.BaseFragment implements OnBackListener {
    @BindView(R.id.collector_text)
    TextView mCollectorText;
    @BindView(R.id.artist_text)
    TextView mArtistText;
    @BindView(R.id.jump_text)
    TextView mJumpText;

    public static void show(Activity activity) {
        FragmentUtils.navigateTo(activity, SelectIDFragment.class, null);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_select_id;
    }

    private SetMemberPresenter mPresenter;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        if (mPresenter == null) {
            // The null check means repeated initPresenter calls reuse one presenter; on success
            // the activity is finished only if the fragment is still attached.
            mPresenter = new SetMemberPresenter(new IRequestView<SimpleData, String>() {
                @Override
                public void onSuccess(SimpleData data, String msg) {
                    EventBus.getDefault().post(new LoginFinishEvent(true));
                    if (getActivity()!=null)
                        getActivity().finish();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispose(mPresenter);
    }

    @OnClick({R.id.collector_text, R.id.artist_text, R.id.jump_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collector_text://点击是藏家
                // Only the first argument carries the choice; the other three are left empty.
                mPresenter.perform("1", "", "", "");
                break;
            case R.id.artist_text://点击是艺术家
                // The artist path sends the request and opens the verification screen at once,
                // without waiting; the request's success later finishes the host activity.
                mPresenter.perform("2", "", "", "");
                ArtistVerifyFragment.show(getActivity());
                break;
            case R.id.jump_text://点击跳过
                // Skip reports the flow finished without sending any request.
                EventBus.getDefault().post(new LoginFinishEvent(true));
                if (getActivity()!=null)
                    getActivity().finish();
                break;
        }
    }

    @Override
    public boolean isInterceptBack() {
        // The event is posted before returning false, so back navigation still proceeds normally
        // after listeners are told.
        EventBus.getDefault().post(new LoginFinishEvent(true));
        return false;
    }
}
