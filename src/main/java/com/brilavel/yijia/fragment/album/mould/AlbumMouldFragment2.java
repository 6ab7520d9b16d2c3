/*
 * Shows one page of an album template with three work slots, one in the left panel and two in the
 * right, filled from the favorites row in SaveData.data at this fragment's position. initView
 * binds the views, subscribes to EventBus, and sets the page labels and arrow visibility; initData
 * then copies each slot's work into its views. Tapping a slot opens WorkLibraryActivity for that
 * slot, and a matching AlbumMouldEvent re-runs initData. The next arrow renders both panels to
 * image files, stores their paths back into the shared favorites, and asks
 * MadeAlbumContentActivity.instand to change page.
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
 * 2中模版
 */

public class AlbumMouldFragment2 extends BaseFragment implements
        View.OnClickListener {

    /**
     * Left panel; the next arrow renders this whole layout to an image, so its contents become the
     * saved left page.
     */
    @ViewInject(R.id.ll_left)
    public LinearLayout ll_left;

    /**
     * Right panel, rendered to the second image when the next arrow is tapped.
     */
    @ViewInject(R.id.ll_right)
    public LinearLayout ll_right;

    @ViewInject(R.id.iv_pass)
    private ImageView iv_pass;

    @ViewInject(R.id.iv_next)
    private ImageView iv_next;

    @ViewInject(R.id.iv_change)
    private ImageView iv_change;

    @ViewInject(R.id.iv_change2)
    private ImageView iv_change2;

    @ViewInject(R.id.iv_change3)
    private ImageView iv_change3;

    @ViewInject(R.id.riv_curator)
    private RoundedImageView riv_curator;

    @ViewInject(R.id.riv_curator2)
    private RoundedImageView riv_curator2;

    @ViewInject(R.id.riv_curator3)
    private RoundedImageView riv_curator3;

    @ViewInject(R.id.iv_picture_left)
    private ImageView iv_picture_left;

    @ViewInject(R.id.iv_picture_right1)
    private ImageView iv_picture_right1;

    @ViewInject(R.id.iv_picture_right2)
    private ImageView iv_picture_right2;

    @ViewInject(R.id.tv_work_user_left)
    private TextView tv_work_user_left;

    @ViewInject(R.id.tv_work_user_right1)
    private TextView tv_work_user_right1;

    @ViewInject(R.id.tv_work_user_right2)
    private TextView tv_work_user_right2;

    @ViewInject(R.id.tv_work_name_left)
    private TextView tv_work_name_left;

    @ViewInject(R.id.tv_work_name_right1)
    private TextView tv_work_name_right1;

    @ViewInject(R.id.tv_work_name_right2)
    private TextView tv_work_name_right2;

    @ViewInject(R.id.tv_work_type_left)
    private TextView tv_work_type_left;

    @ViewInject(R.id.tv_work_type_right1)
    private TextView tv_work_type_right1;

    @ViewInject(R.id.tv_work_type_right2)
    private TextView tv_work_type_right2;

    @ViewInject(R.id.tv_work_size_left)
    private TextView tv_work_size_left;

    @ViewInject(R.id.tv_work_size_right1)
    private TextView tv_work_size_right1;

    @ViewInject(R.id.tv_work_size_right2)
    private TextView tv_work_size_right2;

    @ViewInject(R.id.tv_work_time_left)
    private TextView tv_work_time_left;

    @ViewInject(R.id.tv_work_time_right1)
    private TextView tv_work_time_right1;

    @ViewInject(R.id.tv_work_time_right2)
    private TextView tv_work_time_right2;

    @ViewInject(R.id.tv_positsion)
    private TextView tv_positsion;

    @ViewInject(R.id.rl_pic)
    private RelativeLayout rl_pic;

    @ViewInject(R.id.rl_pic2)
    private RelativeLayout rl_pic2;

    @ViewInject(R.id.rl_pic3)
    private RelativeLayout rl_pic3;

    @ViewInject(R.id.tv_add)
    private TextView tv_add;

    @ViewInject(R.id.tv_add2)
    private TextView tv_add2;

    @ViewInject(R.id.tv_add3)
    private TextView tv_add3;

    @ViewInject(R.id.tv_pagesize_left)
    private TextView tv_pagesize_left;

    @ViewInject(R.id.tv_pagesize_right)
    private TextView tv_pagesize_right;

    @ViewInject(R.id.ll_album_content)
    private LinearLayout ll_album_content;

    /**
     * Work type labels from R.array.works_type; a work's 1-based worksType indexes into it after
     * subtracting one.
     */
    private String[] mTypeArrays;

    /**
     * Page index within the album, also the row index into SaveData.data.getFavorites().
     */
    public int getPosition() {
        return position;
    }

    /**
     * Also writes the value into the arguments bundle when one is attached, so initView reads the
     * new index after the view is recreated.
     */
    public void setPosition(int position) {
        this.position = position;
        if (getArguments() != null) getArguments().putInt("position", position);
    }

    int position;

    /**
     * The index goes into the bundle directly because setPosition runs before setArguments, when
     * getArguments() is still null and only the field gets set.
     */
    public static AlbumMouldFragment2 newInstance(int p) {
        AlbumMouldFragment2 newFragment = new AlbumMouldFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("position", p);
        newFragment.setPosition(p);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public View initView() {
        // Prefers the saved argument and falls back to the current field when the key is absent.
        if (getArguments() != null) position = getArguments().getInt("position", position);
        View view = View.inflate(activity, R.layout.fragment_album_mould2, null);
        // Views must be injected before any field below is used; every @ViewInject field stays
        // null until this call.
        x.view().inject(this, view);
        // initView can run again when the view is rebuilt, and the check keeps EventBus from
        // registering this fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // For position 2 this shows "3/10", and the two page numbers below become 5 and 6, since
        // each page holds two sides.
        tv_positsion.setText((position + 1) + "/" + 10);
        tv_pagesize_left.setText("" + (position * 2 + 1));
        tv_pagesize_right.setText("" + (position * 2 + 2));
        mTypeArrays = getResources().getStringArray(R.array.works_type);
        // The first page hides the back arrow, the last page (MAXPAGER - 1) hides the next arrow,
        // and middle pages show both.
        if (position == 0) {// 第一个隐藏
            iv_pass.setVisibility(View.GONE);
            iv_next.setVisibility(View.VISIBLE);
        } else if (position == MadeAlbumContentActivity.instand.MAXPAGER - 1) {//最后一个 隐藏箭头
            iv_next.setVisibility(View.GONE);
            iv_pass.setVisibility(View.VISIBLE);
        } else {
            iv_pass.setVisibility(View.VISIBLE);
            iv_next.setVisibility(View.VISIBLE);
        }

        rl_pic.setOnClickListener(this);
        rl_pic2.setOnClickListener(this);
        rl_pic3.setOnClickListener(this);
        iv_pass.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        return view;
    }

    @Override
    public void initData() {
        // Needs a row at this position holding at least three entries; a shorter row makes the get
        // calls below throw.
        List<List<FavoriteContent>> datas = SaveData.data.getFavorites();
        Logger.e("position", "" + position + "     " + new Gson().toJson(datas));
        List<FavoriteContent> list = datas.get(position);

        // Only slots 1 and 2 are reset to the add prompt here; slot 3's prompt and change icon
        // keep whatever state they had.
        tv_add.setVisibility(View.VISIBLE);
        iv_change.setVisibility(View.GONE);
        tv_add2.setVisibility(View.VISIBLE);
        iv_change2.setVisibility(View.GONE);

        // A slot is filled only when its thumbnail gives a non-empty URL; otherwise it keeps the
        // add prompt shown above.
        if (!TextUtils.isEmpty(ImageUrlHelper.getImageUrl(list.get(0).worksThumb))) {
            riv_curator.setUrl(activity,
                    ImageUrlHelper.getImageUrl(list.get(0).worksThumb));
            x.image().bind(iv_picture_left, ImageUrlHelper.getImageUrl(list.get(0).worksThumb));
            tv_work_name_left.setText(list.get(0).worksName);
            // worksType must parse as an integer from 1 to the array length, so "1" shows
            // mTypeArrays[0] and a non-number or 0 throws.
            tv_work_type_left
                    .setText(mTypeArrays[Integer.valueOf(list.get(0).worksType) - 1]);
            // Builds the size text, so width 60 and length 80 give "60*80cm".
            tv_work_size_left.setText("" + list.get(0).worksWidth + "*" + list.get(0).worksLength + "cm");
            tv_work_time_left.setText(list.get(0).startTime);
            tv_work_user_left.setText("艺术家：" + list.get(0).memberNickname);
            tv_add.setVisibility(View.GONE);
            iv_change.setVisibility(View.VISIBLE);
        }
        // Same filling as the left slot, for the first right-hand slot, entry 1.
        if (!TextUtils.isEmpty(ImageUrlHelper.getImageUrl(list.get(1).worksThumb))) {
            riv_curator2.setUrl(activity,
                    ImageUrlHelper.getImageUrl(list.get(1).worksThumb));
            x.image().bind(iv_picture_right1, ImageUrlHelper.getImageUrl(list.get(1).worksThumb));
            tv_work_name_right1.setText(list.get(1).worksName);
            tv_work_type_right1
                    .setText(mTypeArrays[Integer.valueOf(list.get(1).worksType) - 1]);
            tv_work_size_right1.setText("" + list.get(1).worksWidth + "*" + list.get(1).worksLength + "cm");
            tv_work_time_right1.setText(list.get(1).startTime);
            tv_work_user_right1.setText("艺术家：" + list.get(1).memberNickname);
            tv_add2.setVisibility(View.GONE);
            iv_change2.setVisibility(View.VISIBLE);
        }
        // Same again for the second right-hand slot, entry 2, which also toggles tv_add3 and
        // iv_change3.
        if (!TextUtils.isEmpty(ImageUrlHelper.getImageUrl(list.get(2).worksThumb))) {
            riv_curator3.setUrl(activity,
                    ImageUrlHelper.getImageUrl(list.get(2).worksThumb));
            x.image().bind(iv_picture_right2, ImageUrlHelper.getImageUrl(list.get(2).worksThumb));
            tv_work_name_right2.setText(list.get(2).worksName);
            tv_work_type_right2
                    .setText(mTypeArrays[Integer.valueOf(list.get(2).worksType) - 1]);
            tv_work_size_right2.setText("" + list.get(2).worksWidth + "*" + list.get(2).worksLength + "cm");
            tv_work_time_right2.setText(list.get(2).startTime);
            tv_work_user_right2.setText("艺术家：" + list.get(2).memberNickname);
            tv_add3.setVisibility(View.GONE);
            iv_change3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Entry 1's worksId of 0 counts as no chosen work, and the page is blocked with a
            // toast before anything is captured.
            case R.id.iv_next:
                if (SaveData.data.getFavorites().get(position).get(1).worksId == 0) {
                    Toaster.toastShort("请选择作品");
                    return;
                }
                // The current time in milliseconds serves as the file name for the left panel
                // image.
                String pathleft = "" + System.currentTimeMillis();
                Bitmap cacheBitmapFromViewleft = DrawImageUtils.getCacheBitmapFromView(ll_left);
                DrawImageUtils.saveBitmapToSdCard(activity, cacheBitmapFromViewleft, pathleft);

                // Records the left image's location on entry 0 as the external storage directory,
                // a fixed folder, the timestamp name, and ".jpg".
                SaveData.data.getFavorites().get(position).get(0).loaclPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathleft + ".jpg";

                // A second timestamp names the right panel image, which is stored on entry 1.
                String pathright = "" + System.currentTimeMillis();
                Bitmap cacheBitmapFromViewright = DrawImageUtils.getCacheBitmapFromView(ll_right);
                DrawImageUtils.saveBitmapToSdCard(activity, cacheBitmapFromViewright, pathright);

                SaveData.data.getFavorites().get(position).get(1).loaclPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathright + ".jpg";
                // Runs only after both paths are stored, so the activity sees this page's images
                // when it is asked to move with direction code 1.
                MadeAlbumContentActivity.instand.viewPageCurrent(1, position);
                break;
            case R.id.iv_pass:
                // The back arrow passes direction code 0 and saves no images.
                MadeAlbumContentActivity.instand.viewPageCurrent(0, position);
                break;
            // Each slot opens the work library with this page's index, and picCount gives the slot
            // index: 0, 1, or 2.
            case R.id.rl_pic:
                Intent intent2 = new Intent(activity, WorkLibraryActivity.class);
                intent2.putExtra("position", position);
                intent2.putExtra("picCount", 0);
                startActivity(intent2);
                break;
            case R.id.rl_pic2:
                Intent intent = new Intent(activity, WorkLibraryActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("picCount", 1);
                startActivity(intent);
                break;
            case R.id.rl_pic3:
                Intent intent3 = new Intent(activity, WorkLibraryActivity.class);
                intent3.putExtra("position", position);
                intent3.putExtra("picCount", 2);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so initData can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlbumMouldEvent event) {
        Logger.e("position", "event:" + event.getPosition());
        // Every page fragment gets each event, so only the page whose index matches reloads its
        // slots.
        if (event.getPosition() == position) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus drops this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
