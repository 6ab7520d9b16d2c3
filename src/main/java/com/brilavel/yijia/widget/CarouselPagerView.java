/*
 * A FrameLayout that pairs a ViewPager with a row of dot indicators and advances the pages on a
 * timer. bindAdapter creates one dot per entry in the adapter's list, sets the adapter and starts
 * an RxJava interval observed on the main thread. Page-change callbacks enable the matching dot
 * and write the position into mIndex, so manual swipes and the timer share one index. The
 * subscription is disposed when the adapter is bound again and when the view is detached.
 * mViewPager and mPointContainer are set in initView from the ids in view_carouse_pager.
 */
package com.brilavel.yijia.widget;

import android.annotation.TargetApi;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brilavel.common_lib.utils.CollectionUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.CarouselPagerAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CarouselPagerView extends FrameLayout implements ICustomView, ViewPager.OnPageChangeListener {
  /**
   * Current page index, written both by the timer and by selectPointer.
   */
  private int mIndex = 0;
  private ViewPager mViewPager;
  private LinearLayout mPointContainer;
  private Disposable mDisposable;
  public CarouselPagerView(@NonNull Context context) {
    super(context);
    init(context, this);
  }

  public CarouselPagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, this);
  }

  public CarouselPagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, this);
  }

  @TargetApi(21)
  public CarouselPagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, this);
  }
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the interval so it no longer calls setCurrentItem after the view leaves the window.
    if(mDisposable != null) {
      mDisposable.dispose();
    }
  }

  public void bindAdapter(CarouselPagerAdapter adapter) {
    if(adapter != null) {
      List<Integer> list = adapter.getList();
      // With a null adapter or an empty or null list nothing changes: the old dots and the old
      // timer stay in place.
      if(!CollectionUtils.isEmpty(list)) {
        final int size = list.size();
        // Clears the dots from any earlier bind so the dot count matches the new list.
        mPointContainer.removeAllViews();
        for(int i = 0; i < size; i++) {
          View view = new View(getContext());
          view.setBackgroundResource(R.drawable.selector_pointer);
          // Dots are 15 by 15 raw pixels, not dp, and every dot except the first gets a 10px left
          // gap.
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
          if(i != 0) {
            params.leftMargin = 10;
          }
          // All dots start disabled. selector_pointer shows the selected dot through the enabled
          // state, which selectPointer sets.
          view.setEnabled(false);
          mPointContainer.addView(view, params);
        }
        mViewPager.setAdapter(adapter);
        // Disposes the previous timer so that rebinding never leaves two intervals driving the
        // pager.
        if(mDisposable != null) {
          mDisposable.dispose();
        }
        // auto-advance the pager every 3 seconds, wrapping back to the first page
        mDisposable = Observable.interval(3, 3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
              @Override
              public void accept(Long aLong) throws Exception {
                if(mViewPager != null) {
                  int count = mViewPager.getChildCount();
                  Log.d("CarouselPagerView", "accept--------" + count);
                  // Counting only the timer's own steps with size 3, mIndex goes 0, 1, 2, 3, and
                  // the next tick resets it to 0.
                  if(mIndex >= size) mIndex = 0;
                  else mIndex++;
                  mViewPager.setCurrentItem(mIndex);
                }
              }
            });
      }
    }
  }

  /**
   * Fires repeatedly during a drag, so the dot follows the page position while scrolling and not
   * only when it settles.
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    selectPointer(position);
  }

  @Override
  public void onPageSelected(int position) {
    selectPointer(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  /**
   * Enables only the dot whose index equals position. It also stores position in mIndex, so the
   * timer continues from the page the user swiped to.
   */
  private void selectPointer(int position) {
    if(mPointContainer != null) {
      for(int i  = 0; i < mPointContainer.getChildCount(); i++) {
        View view = mPointContainer.getChildAt(i);
        view.setEnabled(position == i);
      }
    }
    mIndex = position;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.view_carouse_pager;
  }

  @Override
  public void initView(View view) {
    mViewPager = view.findViewById(R.id.view_pager);
    mPointContainer = view.findViewById(R.id.point_container);
    // Without this registration neither the dots nor mIndex would follow page changes.
    mViewPager.addOnPageChangeListener(this);
  }
}
