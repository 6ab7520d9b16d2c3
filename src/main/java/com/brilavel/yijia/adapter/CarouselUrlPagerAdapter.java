/*
 * Builds one center-cropped image page per header item and loads its picture URL through
 * ImageUrlHelper. Each page is added to the pager, and a tap passes its position and item to a
 * HomeClickListener. The returned image view is the key that the base class matches and removes.
 */
package com.brilavel.yijia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.brilavel.yijia.listener.HomeClickListener;
import com.brilavel.yijia.model.HeaderImageInfo;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.widget.BaseImageView;

/**
 * Home page banner: one image per header item, a click goes to the listener.
 */
public class CarouselUrlPagerAdapter extends CarouselPagerAdapter<HeaderImageInfo> {
    private Context mContext;
    private HomeClickListener mListener;

    public CarouselUrlPagerAdapter(Context context, HomeClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The item and position are captured for the click, so pages already built keep their old
        // item even if setList later replaces the list.
        final HeaderImageInfo item = getList().get(position);
        BaseImageView imageView = new BaseImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setUrl(mContext, ImageUrlHelper.getImageUrl(item.getBroadcastPic()));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, and then taps do nothing.
                if (mListener != null) {
                    mListener.onHeaderImageClick(v, position, item);
                }
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }
}
