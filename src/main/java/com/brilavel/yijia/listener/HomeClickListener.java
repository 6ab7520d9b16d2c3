/*
 * Routes taps on the home screen's sections to one handler: each method gets the tapped view, its
 * position and that row's model, except people items, which pass only a count string.
 */
package com.brilavel.yijia.listener;

import android.view.View;

import com.brilavel.yijia.model.HeaderImageInfo;
import com.brilavel.yijia.model.HomeHotInfo;
import com.brilavel.yijia.model.HomeLikeInfo;
import com.brilavel.yijia.model.HomeNewsInfo;

public interface HomeClickListener {
    void onHeaderImageClick(View view, int position, HeaderImageInfo headerImageInfo);

    void onHotItemClick(View view, int position, HomeHotInfo hotInfo);

    void onLikeItemClick(View view, int position, HomeLikeInfo likeInfo);

    void onNewsItemClick(View view, int position, HomeNewsInfo newsInfo);

    void onPeopleItemClick(View view, int position, String count);
}
