/*
 * Wires a MainTabView to its child views: it looks up five tab icons and five tab labels by id and
 * stores them in the target's fields. It gives each of the five tab layouts a debounced click
 * listener that calls target.onViewClicked. The clicked layouts are kept in fields so that unbind
 * can detach their listeners and release every reference. Construction must happen before unbind,
 * and unbind may run only once.
 */
package com.brilavel.yijia.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilavel.yijia.R;

public class MainTabView_ViewBinding implements Unbinder {
      /**
       * The bound view. unbind sets it to null, and that is how a repeated unbind is detected.
       */
      private MainTabView target;

      /**
       * Each of these five fields holds a tab layout that was given a click listener, so unbind
       * can detach it later; the icons and labels get no listener and need no such field.
       */
      private View view2131297255;

      private View view2131297252;

      private View view2131297248;

      private View view2131297262;

      private View view2131297259;

      @UiThread
      public MainTabView_ViewBinding(MainTabView target) {
            this(target, target);
      }

      @UiThread
      public MainTabView_ViewBinding(final MainTabView target, View source) {
            this.target = target;

            View view;
            // Each required lookup throws, naming the field, if the id is absent or the view has
            // another type, so a layout missing any tab view fails during construction.
            target.mTabHomeIcon = Utils.findRequiredViewAsType(source, R.id.tab_home_icon, "field 'mTabHomeIcon'", ImageView.class);
            target.mTabHomeText = Utils.findRequiredViewAsType(source, R.id.tab_home_text, "field 'mTabHomeText'", TextView.class);
            // The home layout is both stored on the target and wired for clicks; the other four
            // layouts below are only wired.
            view = Utils.findRequiredView(source, R.id.tab_home_layout, "field 'mTabHomeLayout' and method 'onViewClicked'");
            target.mTabHomeLayout = Utils.castView(view, R.id.tab_home_layout, "field 'mTabHomeLayout'", LinearLayout.class);
            view2131297255 = view;
            // All five listeners pass the clicked view to the same onViewClicked, which must tell
            // the tabs apart by the view it receives; the debouncing base drops a click that
            // follows too closely on another.
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View p0) {
                        target.onViewClicked(p0);
                  }
            });
            target.mTabGalleryIcon = Utils.findRequiredViewAsType(source, R.id.tab_gallery_icon, "field 'mTabGalleryIcon'", ImageView.class);
            target.mTabGalleryText = Utils.findRequiredViewAsType(source, R.id.tab_gallery_text, "field 'mTabGalleryText'", TextView.class);
            target.mTabArtistIcon = Utils.findRequiredViewAsType(source, R.id.tab_artist_icon, "field 'mTabArtistIcon'", ImageView.class);
            target.mTabArtistText = Utils.findRequiredViewAsType(source, R.id.tab_artist_text, "field 'mTabArtistText'", TextView.class);
            target.mTabTaskIcon = Utils.findRequiredViewAsType(source, R.id.tab_task_icon, "field 'mTabTaskIcon'", ImageView.class);
            target.mTabTaskText = Utils.findRequiredViewAsType(source, R.id.tab_task_text, "field 'mTabTaskText'", TextView.class);
            target.mTabMyIcon = Utils.findRequiredViewAsType(source, R.id.tab_my_icon, "field 'mTabMyIcon'", ImageView.class);
            target.mTabMyText = Utils.findRequiredViewAsType(source, R.id.tab_my_text, "field 'mTabMyText'", TextView.class);
            view = Utils.findRequiredView(source, R.id.tab_gallery_layout, "method 'onViewClicked'");
            view2131297252 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View p0) {
                        target.onViewClicked(p0);
                  }
            });
            view = Utils.findRequiredView(source, R.id.tab_artist_layout, "method 'onViewClicked'");
            view2131297248 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View p0) {
                        target.onViewClicked(p0);
                  }
            });
            view = Utils.findRequiredView(source, R.id.tab_task_layout, "method 'onViewClicked'");
            view2131297262 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View p0) {
                        target.onViewClicked(p0);
                  }
            });
            view = Utils.findRequiredView(source, R.id.tab_my_layout, "method 'onViewClicked'");
            view2131297259 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View p0) {
                        target.onViewClicked(p0);
                  }
            });
      }

      @Override
      @CallSuper
      public void unbind() {
            MainTabView target = this.target;
            // The target is cleared before the views are touched, so a second call fails here
            // instead of dereferencing fields that are already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mTabHomeIcon = null;
            target.mTabHomeText = null;
            target.mTabHomeLayout = null;
            target.mTabGalleryIcon = null;
            target.mTabGalleryText = null;
            target.mTabArtistIcon = null;
            target.mTabArtistText = null;
            target.mTabTaskIcon = null;
            target.mTabTaskText = null;
            target.mTabMyIcon = null;
            target.mTabMyText = null;

            // The anonymous listeners capture the target, so detaching them stops the tab layouts
            // from keeping the tab view reachable after unbind.
            view2131297255.setOnClickListener(null);
            view2131297255 = null;
            view2131297252.setOnClickListener(null);
            view2131297252 = null;
            view2131297248.setOnClickListener(null);
            view2131297248 = null;
            view2131297262.setOnClickListener(null);
            view2131297262 = null;
            view2131297259.setOnClickListener(null);
            view2131297259 = null;
      }
}
