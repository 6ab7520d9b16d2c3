/*
 * Main tab screen with a search box and a five-page view pager, switched by a radio group of five
 * buttons. initView inflates the layout, lets xUtils fill the annotated fields, fills the fragment
 * array and then attaches the adapter that reads it. Checking a radio button and tapping the
 * search box both end in currentItem, which moves the pager and restyles the buttons. The static
 * indexFragment refers to the live instance from initView until onDestroy.
 */
package com.brilavel.yijia.fragment.tab;

import android.graphics.Typeface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.BaseFragment;
import com.brilavel.yijia.fragment.tab.index.ArticleFragment;
import com.brilavel.yijia.fragment.tab.index.ArtistFragment;
import com.brilavel.yijia.fragment.tab.index.GalleryFragment;
import com.brilavel.yijia.fragment.tab.index.HomeFragment;
import com.brilavel.yijia.fragment.tab.index.InterestedFragment;
import com.brilavel.yijia.widget.ViewPagerNoScroll;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 主页
 */

public class IndexFragment extends BaseFragment {
    /**
     * Set in initView and cleared in onDestroy, so it holds an instance only while this fragment's
     * view has been built and it is not yet destroyed.
     */
    public static IndexFragment indexFragment;

    @ViewInject(R.id.gallery_search_edit)   //搜索框
    public EditText mEditText;

    @ViewInject(R.id.vp_index_content)
    public ViewPagerNoScroll vp_index_content;

    @ViewInject(R.id.rg_content)
    public RadioGroup rg_content;

    @ViewInject(R.id.tab_choiceness_text)
    public RadioButton radioButton1;
    @ViewInject(R.id.tab_gallery_text)
    public RadioButton radioButton2;
    @ViewInject(R.id.tab_artist_text)
    public RadioButton radioButton3;
    @ViewInject(R.id.tab_interested_text)
    public RadioButton radioButton4;
    @ViewInject(R.id.tab_article_text)
    public RadioButton radioButton5;

    private Fragment[] fragments;

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_main_index, null);
        // Must run before any annotated field is touched; until then they are all null.
        x.view().inject(this, view);
        indexFragment = this;
        // Page 0 is shown first and the search box is editable only on the gallery page, so it
        // starts with no cursor or focus.
        mEditText.setCursorVisible(false);
        mEditText.setFocusable(false);
        mEditText.setFocusableInTouchMode(false);
        // Must precede setAdapter, because the adapter's getCount reads fragments and would throw
        // on a null array.
        initViewpager();
        Adapter adapter=new Adapter(getChildFragmentManager());
        vp_index_content.setAdapter(adapter);
        initTab();
        return view;
    }

    /**
     * 初始化角标
     */
    private void initTab() {
        rg_content.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Runs on every tab change, whichever button was chosen.
                hideKeyboard();
                switch (checkedId) {
                    case R.id.tab_choiceness_text:
                        mEditText.setCursorVisible(false);
                        mEditText.setFocusable(false);
                        mEditText.setFocusableInTouchMode(false);
                        currentItem(0);
                        break;
                    // The only branch that makes the search box editable and gives it focus; every
                    // other branch turns that off.
                    case R.id.tab_gallery_text:
                        mEditText.setFocusable(true);
                        mEditText.setCursorVisible(true);
                        mEditText.setFocusableInTouchMode(true);
                        mEditText.requestFocus();
                        currentItem(1);
                        break;
                    case R.id.tab_artist_text:
                        mEditText.setCursorVisible(false);
                        mEditText.setFocusable(false);
                        mEditText.setFocusableInTouchMode(false);
                        currentItem(2);
                        break;
                    case R.id.tab_interested_text:
                        mEditText.setCursorVisible(false);
                        mEditText.setFocusable(false);
                        mEditText.setFocusableInTouchMode(false);
                        currentItem(3);
                        break;
                    case R.id.tab_article_text:
                        mEditText.setCursorVisible(false);
                        mEditText.setFocusable(false);
                        mEditText.setFocusableInTouchMode(false);
                        currentItem(4);
                        break;
                }
            }
        });
        // Tapping the box goes to the gallery page; the setChecked there fires the listener above,
        // which then enables and focuses the box.
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentItem(1);
            }
        });
    }
    /**
     * Positions 0 to 4 follow the order of the fragments array and the five buttons. setChecked
     * fires the radio group listener only when the check actually changes, so the listener calling
     * back in here stops after one round: a tap on the search box goes currentItem(1), listener,
     * currentItem(1) again, and then ends.
     */
    public void currentItem(int postion){
        vp_index_content.setCurrentItem(postion);
        //当前是否被选中状态设置字体和大小
        radioButton1.setTypeface(Typeface.DEFAULT);
        radioButton2.setTypeface(Typeface.DEFAULT);
        radioButton3.setTypeface(Typeface.DEFAULT);
        radioButton4.setTypeface(Typeface.DEFAULT);
        radioButton5.setTypeface(Typeface.DEFAULT);

        radioButton1.setTextSize(15);
        radioButton2.setTextSize(15);
        radioButton3.setTextSize(15);
        radioButton4.setTextSize(15);
        radioButton5.setTextSize(15);

        switch (postion){
            case 0:
                radioButton1.setTypeface(Typeface.DEFAULT_BOLD);
                radioButton1.setTextSize(18);
                radioButton1.setChecked(true);
                break;
            case 1:
                radioButton2.setTypeface(Typeface.DEFAULT_BOLD);
                radioButton2.setTextSize(18);
                radioButton2.setChecked(true);
                break;
            case 2:
                radioButton3.setTypeface(Typeface.DEFAULT_BOLD);
                radioButton3.setTextSize(18);
                radioButton3.setChecked(true);
                break;
            case 3:
                radioButton4.setTypeface(Typeface.DEFAULT_BOLD);
                radioButton4.setTextSize(18);
                radioButton4.setChecked(true);
                break;
            case 4:
                radioButton5.setTypeface(Typeface.DEFAULT_BOLD);
                radioButton5.setTextSize(18);
                radioButton5.setChecked(true);
                break;
        }
    }

    private void initViewpager() {
        // Array order fixes page order: home 0, gallery 1, artist 2, discover 3, articles 4,
        // matching the radio cases.
        fragments=new Fragment[]{   //将fragment统一放在一个数组中
          new HomeFragment(),   //首页
         new GalleryFragment(),  //画廊
          new ArtistFragment(),   //艺人
          new InterestedFragment(), //发现
          new ArticleFragment()  //艺术文章
        };
    }
    /**
     * Serves the same five fragment instances held in fragments instead of making new ones per
     * call.
     */
    class Adapter extends FragmentPagerAdapter {
        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        /**
         * Empty on purpose of the override: without calling super, pages that leave the pager's
         * range are not detached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
       // Clears the static reference so it no longer points at a destroyed fragment.
       indexFragment = null;
    }
}
