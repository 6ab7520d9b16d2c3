/*
 * Shows one page of an album template that holds two works, left and right, taken from the shared
 * SaveData favorites list at this fragment's page position. initView inflates and injects the
 * views, registers with EventBus, and sets the page labels and the visibility of the previous and
 * next arrows. initData then fills each side from favorites slots 0 and 1. Tapping a picture area
 * opens WorkLibraryActivity for that slot, and an AlbumMouldEvent carrying this page's position
 * re-runs initData. Next renders both halves to image files, records their paths in favorites, and
 * asks MadeAlbumContentActivity to change page.
 */
package com.brilavel.yijia.fragment.album.mould;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.album.MadeAlbumContentActivity;
import com.brilavel.yijia.activity.album.WorkLibraryActivity;
import com.brilavel.yijia.activity.album.data.SaveData;
import com.brilavel.yijia.api.bean.curatorial.FavoriteContent;
import com.brilavel.yijia.event.AlbumMouldEvent;
import com.brilavel.yijia.fragment.BaseFragment;
import com.brilavel.yijia.utils.DrawImageUtils;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Serves as the click listener for the two picture areas and the two arrows, all attached in
 * initView.
 */
public class AlbumMouldFragment1 extends BaseFragment implements View.OnClickListener {

    @ViewInject(R.id.riv_curator)
    private RoundedImageView riv_curator;
    @ViewInject(R.id.riv_curator2)
    private RoundedImageView riv_curator2;
    @ViewInject(R.id.ll_left)
    public LinearLayout ll_left;
    @ViewInject(R.id.ll_right)
    public LinearLayout ll_right;
    @ViewInject(R.id.rl_pic)
    private RelativeLayout rl_pic;
    @ViewInject(R.id.rl_pic2)
    private RelativeLayout rl_pic2;
    @ViewInject(R.id.iv_picture_left)
    private ImageView iv_picture_left;
    @ViewInject(R.id.tv_add)
    private TextView tv_add;
    @ViewInject(R.id.iv_change)
    private ImageView iv_change;
    @ViewInject(R.id.iv_picture_right)
    private ImageView iv_picture_right;
    @ViewInject(R.id.tv_add2)
    private TextView tv_add2;
    @ViewInject(R.id.iv_change2)
    private ImageView iv_change2;
    @ViewInject(R.id.tv_positsion)
    private TextView tv_positsion;
    @ViewInject(R.id.tv_pagesize_left)
    private TextView tv_pagesize_left;
    @ViewInject(R.id.tv_pagesize_right)
    private TextView tv_pagesize_right;
    @ViewInject(R.id.iv_pass)
    private ImageView iv_pass;
    @ViewInject(R.id.iv_next)
    private ImageView iv_next;
    @ViewInject(R.id.tv_work_name_left)
    private TextView tv_work_name_left;
    @ViewInject(R.id.tv_work_type_left)
    private TextView tv_work_type_left;
    @ViewInject(R.id.tv_work_size_left)
    private TextView tv_work_size_left;
    @ViewInject(R.id.tv_work_time_left)
    private TextView tv_work_time_left;
    @ViewInject(R.id.tv_work_user_left)
    private TextView tv_work_user_left;

    @ViewInject(R.id.tv_work_name_right)
    private TextView tv_work_name_right;
    @ViewInject(R.id.tv_work_type_right)
    private TextView tv_work_type_right;
    @ViewInject(R.id.tv_work_size_right)
    private TextView tv_work_size_right;
    @ViewInject(R.id.tv_work_time_right)
    private TextView tv_work_time_right;
    @ViewInject(R.id.tv_work_user_right)
    private TextView tv_work_user_right;
    private String[] mTypeArrays;
    @ViewInject(R.id.ll_album_content)
     private LinearLayout ll_album_content;
    public int getPosition() {
        return position;
    }

    /**
     * When arguments exist, the new value is also written into them, so the read in initView sees
     * the latest position. In newInstance this runs before setArguments, so only the field is set
     * there; the bundle already holds the value.
     */
    public void setPosition(int position) {
        this.position = position;
        if (getArguments() != null) {
            getArguments().putInt("position", position);
        }
    }

    /**
     * Zero-based page index: it selects the favorites sublist and drives the page labels and
     * arrows.
     */
    int position;

    public static AlbumMouldFragment1 newInstance(int position) {
        AlbumMouldFragment1 newFragment = new AlbumMouldFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        newFragment.setPosition(position);
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    public View initView() {

        // Arguments win over the field. The field is passed as the default, so a missing key keeps
        // the current value.
        if (getArguments() != null) {
            position = getArguments().getInt("position", position);
        }
        View view = View.inflate(activity, R.layout.fragment_album_mould1, null);
        x.view().inject(this, view);
        // The guard stops a second registration when the view is built again, since EventBus
        // throws on registering an already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each template page covers two consecutive page numbers. For example, position 2 gives
        // "3/10", a left label of "5" and a right label of "6".
        tv_positsion.setText(position + 1 + "/10");
       tv_pagesize_left.setText("" + (position * 2 + 1));
        tv_pagesize_right.setText("" + (position * 2 + 2));

        mTypeArrays = getResources().getStringArray(R.array.works_type);



        // The first page hides the previous arrow and the last page (MAXPAGER - 1 from the
        // activity's static instance) hides the next arrow; other pages show both. If both
        // conditions hold, the first branch wins.
        if (position == 0) {
            iv_pass.setVisibility(View.GONE);
            iv_next.setVisibility(View.VISIBLE);
        } else if (position == MadeAlbumContentActivity.instand.MAXPAGER - 1) {
            iv_next.setVisibility(View.GONE);
            iv_pass.setVisibility(View.VISIBLE);
        } else {
            iv_pass.setVisibility(View.VISIBLE);
            iv_next.setVisibility(View.VISIBLE);
        }


        rl_pic.setOnClickListener(this);
        rl_pic2.setOnClickListener(this);
        iv_pass.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        return view;
    }

    @Override
    public void initData() {
        // favorites is a list of pages, each a list of slots. The index position must exist and
        // hold at least two slots, or get throws.
        List<List<FavoriteContent>> favorites = SaveData.data.getFavorites();
        Logger.e("position",position+"     "+new Gson().toJson(favorites));
        List<FavoriteContent> favoriteContents = favorites.get(position);

        // Both sides start in the add state and switch to the change icon only when their slot has
        // a thumbnail, so a refresh of an emptied slot shows the add prompt again.
        tv_add.setVisibility(View.VISIBLE);
        iv_change.setVisibility(View.GONE);
        tv_add2.setVisibility(View.VISIBLE);
        iv_change2.setVisibility(View.GONE);

        // A slot counts as filled only when its resolved thumbnail URL is non-empty. The same URL
        // feeds both the rounded image and the large picture.
        if (!TextUtils.isEmpty(ImageUrlHelper.getImageUrl(favoriteContents.get(0).worksThumb))) {
            riv_curator.setUrl(activity, ImageUrlHelper.getImageUrl(favoriteContents.get(0).worksThumb));
            x.image().bind(iv_picture_left, ImageUrlHelper.getImageUrl(favoriteContents.get(0).worksThumb));
            tv_work_name_left.setText(favoriteContents.get(0).worksName);
            // worksType is parsed as an integer and shifted to zero-based, so type "1" shows the
            // first works_type entry. It must be a number from 1 to the array length.
            tv_work_type_left.setText(mTypeArrays[Integer.valueOf(favoriteContents.get(0).worksType) - 1]);
            // The label is width*length in cm; for example, a width of 60 and a length of 80 give
            // "60*80cm".
            tv_work_size_left.setText(favoriteContents.get(0).worksWidth + "*" + favoriteContents.get(0).worksLength + "cm");
            tv_work_time_left.setText(favoriteContents.get(0).startTime);
            tv_work_user_left.setText("艺术家：" + favoriteContents.get(0).memberNickname );
            tv_add.setVisibility(View.GONE);
            iv_change.setVisibility(View.VISIBLE);
        }
        // Same steps as the left side, using slot 1 and the right-hand views.
        if (!TextUtils.isEmpty(ImageUrlHelper.getImageUrl(favoriteContents.get(1).worksThumb))) {
            riv_curator2.setUrl(activity, ImageUrlHelper.getImageUrl(favoriteContents.get(1).worksThumb));
            x.image().bind(iv_picture_right, ImageUrlHelper.getImageUrl(favoriteContents.get(1).worksThumb));
            tv_work_name_right.setText(favoriteContents.get(1).worksName);
            tv_work_type_right.setText(mTypeArrays[Integer.valueOf(favoriteContents.get(1).worksType) - 1]);
            tv_work_size_right.setText(favoriteContents.get(1).worksWidth + "*" + favoriteContents.get(1).worksLength + "cm");
            tv_work_time_right.setText(favoriteContents.get(1).startTime);
            tv_work_user_right.setText("艺术家：" + favoriteContents.get(1).memberNickname );
            tv_add2.setVisibility(View.GONE);
            iv_change2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_pic: {
                Intent intent = new Intent(activity, WorkLibraryActivity.class);
                intent.putExtra("position", position);
                // picCount tells WorkLibraryActivity which slot of this page is being chosen (0
                // left, 1 right), and position tells it which page.
                intent.putExtra("picCount", 0);
                startActivity(intent);
            }
            break;
            case R.id.rl_pic2: {
                Intent intent = new Intent(activity, WorkLibraryActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("picCount", 1);
                startActivity(intent);
            }
            break;
            case R.id.iv_pass:
                // Going back is delegated to the activity, passing 0 and the current page.
                MadeAlbumContentActivity.instand.viewPageCurrent(0, position);
                break;
            case R.id.iv_next:
                // Only the right slot is checked. When its worksId is 0, a short toast is shown
                // and nothing is saved or moved.
                if(SaveData.data.getFavorites().get(position).get(1).worksId==0){
                    Toaster.toastShort("请选择作品");
                    return;
                }

                //将图片传入本地
                final String pathleft = System.currentTimeMillis() + "";
                // Each half is drawn from its view into a bitmap and saved under a name built from
                // the current millisecond time. The path stored in loaclPath rebuilds that name
                // under the external storage directory's 1000ttt folder with a .jpg suffix.
                Bitmap shareleft = DrawImageUtils.getCacheBitmapFromView(ll_left);
                DrawImageUtils.saveBitmapToSdCard(activity, shareleft, pathleft);
                SaveData.data.getFavorites().get(position).get(0).loaclPath= Environment.getExternalStorageDirectory() + "/1000ttt/" + pathleft + ".jpg";

                final String pathright = System.currentTimeMillis() + "";
                Bitmap shareright = DrawImageUtils.getCacheBitmapFromView(ll_right);
                DrawImageUtils.saveBitmapToSdCard(activity, shareright, pathright);
                // The right half is stored in slot 1 the same way as the left half in slot 0.
                SaveData.data.getFavorites().get(position).get(1).loaclPath= Environment.getExternalStorageDirectory() + "/1000ttt/" + pathright + ".jpg";

                // The activity is asked to move on only after both paths are stored in favorites.
                MadeAlbumContentActivity.instand.viewPageCurrent(1, position);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumMouldEvent event) {
        Logger.e("position", "event:"+event.getPosition());
        // Events for other pages are ignored. Delivery runs on the main thread, so initData can
        // update views directly.
        if(event.getPosition()==position){
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration made in initView, so a destroyed fragment no longer
        // receives AlbumMouldEvent.
        EventBus.getDefault().unregister(this);
    }
}
