/*
 * A tab page with three buttons, each of which starts its own activity. initView inflates the
 * layout, binds the annotated fields and click handler with ButterKnife, then runs xUtils
 * injection on the same view. onDestroyView releases the ButterKnife binding, and onViewClicked
 * dispatches by view id.
 */
package com.brilavel.yijia.fragment.tab.task;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.BaseFragment;
import com.brilavel.yijia.fragment.tab.task.activity.MeiTiDuiHuanActivity;
import com.brilavel.yijia.fragment.tab.task.activity.YouHuiActivity;
import com.brilavel.yijia.fragment.tab.task.activity.ZhanShiWeiActivity;

import org.xutils.x;

public class DuiHuanFragment extends BaseFragment {

    /**
     * Holds the binding created in initView. onDestroyView unbinds it, so initView must have run
     * for the current view, and a second unbind throws IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.sZhanshiBut)
    TextView sZhanshiBut;
    @BindView(R.id.text55)
    TextView text55;
    @BindView(R.id.text66)
    TextView text66;
    @BindView(R.id.sMeiTiBut)
    TextView sMeiTiBut;
    @BindView(R.id.text555)
    TextView text555;
    @BindView(R.id.text666)
    TextView text666;
    @BindView(R.id.sYouHuiBut)
    TextView sYouHuiBut;
    @Override
    public View initView() {
        View inflate = View.inflate(activity, R.layout.fragment_dui_huan, null);
        // Binding must happen before the view is returned, so the @BindView fields and the
        // @OnClick wiring are in place when the page is shown.
        unbinder = ButterKnife.bind(this, inflate);
        x.view().inject(inflate);
        return inflate;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The three ids map to ZhanShiWeiActivity, MeiTiDuiHuanActivity and YouHuiActivity. Any other
     * id matches no case and does nothing. Clicks arrive through the debouncing listeners that the
     * binding class installs.
     */
    @OnClick({R.id.sZhanshiBut, R.id.sMeiTiBut, R.id.sYouHuiBut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sZhanshiBut:
                startActivity(new Intent(getContext(),ZhanShiWeiActivity.class));
                break;
            case R.id.sMeiTiBut:
                startActivity(new Intent(getContext(),MeiTiDuiHuanActivity.class));
                break;
            case R.id.sYouHuiBut:
                startActivity(new Intent(getContext(),YouHuiActivity.class));
                break;
        }
    }
}
