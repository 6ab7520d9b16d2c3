/*
 * Bottom tab bar built through ICustomView.init, which inflates its layout into this view and
 * fills the @BindView fields. setCurrentTab marks one of the five icon and text pairs as selected
 * and colours its text. onViewClicked maps a tab layout id to an index from 0 to 4 and passes it
 * to OnTabSelectListener without changing the selection, so the listener decides whether to call
 * setCurrentTab with it.
 */
package com.brilavel.yijia.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilavel.yijia.R;

/**
 * @description 首页底部的五个Tab：首页、创作、工作室、任务、我的
 */
public class MainTabView extends LinearLayout implements ICustomView {
      /**
       * Filled by ButterKnife during init; bound fields cannot be private, because the generated
       * binder assigns them directly.
       */
      @BindView(R.id.tab_home_icon)
      ImageView mTabHomeIcon;
      @BindView(R.id.tab_home_text)
      TextView mTabHomeText;
      @BindView(R.id.tab_home_layout)
      LinearLayout mTabHomeLayout;
      @BindView(R.id.tab_gallery_icon)
      ImageView mTabGalleryIcon;
      @BindView(R.id.tab_gallery_text)
      TextView mTabGalleryText;
      @BindView(R.id.tab_artist_icon)
      ImageView mTabArtistIcon;
      @BindView(R.id.tab_artist_text)
      TextView mTabArtistText;
      @BindView(R.id.tab_task_icon)
      ImageView mTabTaskIcon;
      @BindView(R.id.tab_task_text)
      TextView mTabTaskText;
      @BindView(R.id.tab_my_icon)
      ImageView mTabMyIcon;
      @BindView(R.id.tab_my_text)
      TextView mTabMyText;

      private OnTabSelectListener mOnTabSelectListener;

      public MainTabView(Context context) {
            super(context);
            // init runs after super so the layout can be added to this view.
            init(context, this);
      }

      public MainTabView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context, this);
      }

      @Override
      public int getLayoutRes() {
            return R.layout.view_main_tab;
      }

      public void setOnTabSelectListener(OnTabSelectListener listener) {
            mOnTabSelectListener = listener;
      }

      /**
       * 选中第index个Tab（0首页 1创作 2工作室 3任务 4我的）
       */
      public void setCurrentTab(int index) {
            // Both arrays are in tab order, so an array position equals the tab index.
            ImageView[] icons = {mTabHomeIcon, mTabGalleryIcon, mTabArtistIcon, mTabTaskIcon, mTabMyIcon};
            TextView[] texts = {mTabHomeText, mTabGalleryText, mTabArtistText, mTabTaskText, mTabMyText};
            // An index outside 0..4 leaves every tab unselected and grey.
            for (int i = 0; i < texts.length; i++) {
                  icons[i].setSelected(i == index);
                  texts[i].setSelected(i == index);
                  // Text colour is set here in code for each tab, next to the selected state.
                  texts[i].setTextColor(getResources().getColor(i == index ? R.color.main_tab_selected_color : R.color.color_999999));
            }
      }

      /**
       * Package-private; takes a click on a tab layout and reports the index without selecting the
       * tab.
       */
      void onViewClicked(View view) {
            int index;
            switch (view.getId()) {
                  case R.id.tab_gallery_layout:
                        index = 1;
                        break;
                  case R.id.tab_artist_layout:
                        index = 2;
                        break;
                  case R.id.tab_task_layout:
                        index = 3;
                        break;
                  case R.id.tab_my_layout:
                        index = 4;
                        break;
                  default:
                        // Any other id, including the home tab's layout, maps to 0.
                        index = 0;
                        break;
            }
            if (mOnTabSelectListener != null) {
                  mOnTabSelectListener.onTabSelected(index);
            }
      }

      public interface OnTabSelectListener {
            void onTabSelected(int index);
      }
}
