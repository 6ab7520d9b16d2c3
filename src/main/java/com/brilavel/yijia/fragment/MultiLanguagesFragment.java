/*
 * Lets the user pick an app language from four rows and marks the chosen row with an icon. On
 * setup the saved choice is read and shown. A tap maps the row to an index from 0 to 3, updates
 * the icons, stores the index and restarts the main activity. The click handler, the icon array
 * and the stored value all share this index order.
 */
package com.brilavel.yijia.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilavel.yijia.MainActivity;
import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.fragment.base.BaseActionbarFragment;
import com.brilavel.yijia.utils.FragmentUtils;
import com.brilavel.yijia.utils.LocalManageUtil;
import com.brilavel.yijia.utils.SPUtil;

public class MultiLanguagesFragment extends BaseActionbarFragment {

    @BindView(R.id.auto_language)
    TextView mAutoLanguage;
    @BindView(R.id.chain_mainland_language)
    TextView mChainMainlandLanguage;
    @BindView(R.id.chain_hk_language)
    TextView mChainHkLanguage;
    @BindView(R.id.english_language)
    TextView mEnglishLanguage;
    @BindView(R.id.auto_selected_icon)
    ImageView mAutoSelectedIcon;
    @BindView(R.id.chain_mainland_selected_icon)
    ImageView mChainMainlandSelectedIcon;
    @BindView(R.id.chain_hk_selected_icon)
    ImageView mChainHkSelectedIcon;
    @BindView(R.id.english_selected_icon)
    ImageView mEnglishSelectedIcon;

    /**
     * Ordered auto, mainland, HK, English, so that each array position equals the language index
     * passed to selectLanguage and read from SPUtil.
     */
    private ImageView[] mImageViews;

    public static void show(Activity activity) {
        FragmentUtils.navigateTo(activity, MultiLanguagesFragment.class, null);
    }

    @Override
    protected ActionbarConfig getActionbarConfig() {
        return getDefaultActionbar(R.string.multi_languages_change);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_multi_langeuages;
    }

    @Override
    protected boolean paddingTop() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Must be built before changeUi runs, because changeUi indexes this array.
        mImageViews = new ImageView[]{mAutoSelectedIcon, mChainMainlandSelectedIcon, mChainHkSelectedIcon, mEnglishSelectedIcon};
        int type = SPUtil.getInstance(getActivity()).getSelectLanguage();
        changeUi(type);
    }

    @OnClick({R.id.auto_language, R.id.chain_mainland_language, R.id.chain_hk_language, R.id.english_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auto_language:
                selectLanguage(0);
                break;
            case R.id.chain_mainland_language:
                selectLanguage(1);
                break;
            case R.id.chain_hk_language:
                selectLanguage(2);
                break;
            case R.id.english_language:
                selectLanguage(3);
                break;
        }
    }

    /**
     * The choice is stored before MainActivity.reStart is called, so the new value is already in
     * place when the restart happens.
     */
    private void selectLanguage(int select){
        changeUi(select);
        LocalManageUtil.saveSelectLanguage(getActivity(), select);
        MainActivity.reStart(getActivity());
    }

    /**
     * Shows only the icon at index select and hides the rest. For example, 2 shows the HK icon and
     * hides the other three, and a value outside 0 to 3 hides all four.
     */
    private void changeUi(int select) {
        for (int i = 0; i < mImageViews.length; i++) {
            mImageViews[i].setVisibility(select == i ? View.VISIBLE : View.GONE);
        }
    }


}
