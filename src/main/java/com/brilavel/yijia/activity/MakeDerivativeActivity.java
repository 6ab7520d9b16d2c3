/*
 * Shows a product template with the user's artwork laid over it, lets the user pick a material or
 * size and a quantity, and saves the composed design as an order, a cart entry or a design-library
 * item. onCreate reads the intent extras and sizes the artwork view by product title. It then
 * calls initView, which loads images and wires clicks, before initData fetches the price list;
 * that order matters because the price callback calls changePriceSelected, which walks materialTvs
 * built in initView. The selected price entry is held in basePrice, priceId and size, and the
 * quantity in conut. Each save flow renders two views to image files and uploads them in sequence
 * through nested UploadImagePresenter callbacks that share the pathName, localPath,
 * cacheBitmapFromView and pic fields, then posts the result.
 */
package com.brilavel.yijia.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.GalleryWorksPriceBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.mvp.UploadImagePresenter;
import com.brilavel.yijia.mvp.view.UploadImageView;
import com.brilavel.yijia.utils.DrawImageUtils;
import com.brilavel.yijia.utils.OrderUtils;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.CustomImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Fields marked with ViewInject are filled only when x.view().inject(this) runs in onCreate, so
 * none of them may be used before that call.
 */
public class MakeDerivativeActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.material1)
    private TextView material1;
    @ViewInject(R.id.material2)
    private TextView material2;
    @ViewInject(R.id.material3)
    private TextView material3;
    @ViewInject(R.id.material4)
    private TextView material4;
    @ViewInject(R.id.material5)
    private TextView material5;
    @ViewInject(R.id.material6)
    private TextView material6;
    @ViewInject(R.id.material7)
    private TextView material7;
    @ViewInject(R.id.material8)
    private TextView material8;
    @ViewInject(R.id.production_price)
    private TextView production_price;
    @ViewInject(R.id.production_size)
    private TextView production_size;
    @ViewInject(R.id.iv_lijigoumai)
    private ImageView iv_lijigoumai;
    @ViewInject(R.id.iv_gouwuce)
    private ImageView iv_gouwuce;
    @ViewInject(R.id.tv_type)
    private TextView tv_type;
    @ViewInject(R.id.ll_type_shouji)
    private LinearLayout ll_type_shouji;
    @ViewInject(R.id.civ_beauty)
    private CustomImageView civ_beauty;
    @ViewInject(R.id.tv_tishi)
    private TextView tv_tishi;
    @ViewInject(R.id.rl_content)
    private RelativeLayout rl_content;
    @ViewInject(R.id.rl_mobanbg)
    private RelativeLayout rl_mobanbg;
    @ViewInject(R.id.tv_minus)
    private TextView tv_minus;
    @ViewInject(R.id.tv_add)
    private TextView tv_add;
    @ViewInject(R.id.et_count)
    private TextView et_count;
    @ViewInject(R.id.tv_add_shejiku)
    private TextView tv_add_shejiku;
    /**
     * The eight option buttons in slot order. Index i here matches index i in data, and
     * changePriceSelected uses it to pick both the highlighted button and the price entry.
     */
    private TextView[] materialTvs;
    private String title;
    /**
     * Template background image URL. For titles containing 手机 it is a comma-separated list whose
     * entries line up by index with those in ext.
     */
    private String picBg;
    private String workPic;
    private String worksId;
    private String derivativeId;
    private String[] shoujiPic;
    private String[] shoujiXinghao;
    /**
     * Comma-separated model names for 手机 titles. Each is matched against a price entry's size to
     * choose which entry of picBg becomes the background.
     */
    private String ext;
    /**
     * Unit price shown to the user, taken from the selected entry's price divided by 100 with
     * integer division, so a price of 2999 gives 29. The displayed total is basePrice times conut.
     */
    private int basePrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_derivative);
        x.view().inject(this);
        // title is required: every later branch calls indexOf on it, so a missing "title" extra
        // makes onCreate throw.
        title = this.getIntent().getStringExtra("title");
        // The tip text is shown for any title containing 枕, which includes the 腰枕 case handled
        // below.
        if (title.indexOf("枕") != -1) {
            tv_tishi.setVisibility(View.VISIBLE);
        } else {
            tv_tishi.setVisibility(View.GONE);
        }

        // Sizes the artwork view by the first matching keyword, checked in this order, so a title
        // containing two keywords, such as 手机 and 包, takes the earlier branch. dp values are
        // converted to pixels for the current screen density. Titles that match no keyword get a
        // 210 by 210 dp square.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) civ_beauty.getLayoutParams();
        if (title.indexOf("腰枕") != -1) {
            layoutParams.width = DensityUtil.dip2px(205);
            layoutParams.height = DensityUtil.dip2px(146);
        } else if (title.indexOf("手机") != -1) {
            layoutParams.width = DensityUtil.dip2px(101);
            layoutParams.height = DensityUtil.dip2px(210);
        } else if (title.indexOf("鼠标") != -1) {
            layoutParams.width = DensityUtil.dip2px(211);
            layoutParams.height = DensityUtil.dip2px(176);
        } else if (title.indexOf("恤") != -1) {
            layoutParams.width = DensityUtil.dip2px(90);
            layoutParams.height = DensityUtil.dip2px(105);
        } else if (title.indexOf("包") != -1) {
            layoutParams.width = DensityUtil.dip2px(108);
            layoutParams.height = DensityUtil.dip2px(120);
        }else if (title.indexOf("马克杯") != -1) {
            layoutParams.width = DensityUtil.dip2px(120);
            layoutParams.height = DensityUtil.dip2px(120);
        } else {
            layoutParams.width = DensityUtil.dip2px(210);
            layoutParams.height = DensityUtil.dip2px(210);
        }
        civ_beauty.setLayoutParams(layoutParams);
        picBg = this.getIntent().getStringExtra("pic");
        ext = this.getIntent().getStringExtra("ext");
        workPic = this.getIntent().getStringExtra("workPic");
        worksId = this.getIntent().getStringExtra("worksId");
        derivativeId = this.getIntent().getStringExtra("derivativeId");
        // The progress dialog is built once here with theme argument 3 and ignores taps outside
        // it. All three save flows in onClick show it, and their second upload stage dismisses it.
        pdSave = new ProgressDialog(this, 3);
        pdSave.setMessage("衍生品生成中，请等待...");
        pdSave.setCanceledOnTouchOutside(false);
        // initView must run before initData, because the price response calls changePriceSelected,
        // which indexes materialTvs created in initView.
        initView();
        initData();
    }

    /**
     * Fetches the price entries for this product title and fills the option buttons from them. It
     * selects entry 0, so a price and priceId exist before the user taps anything.
     */
    private void initData() {
        SortedMap<Object, Object> params = new TreeMap<>();
        params.put("worksType", "2");
        params.put("type", title);
        XutilsHttp.getInstance().upLoadJson(URLUtils.galleryWorksPrice, params, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                GalleryWorksPriceBean priceBean = new Gson().fromJson(result, GalleryWorksPriceBean.class);
                // data is stored on the activity because onClick and changePriceSelected read it
                // later. Until this callback runs, changePriceSelected returns without doing
                // anything.
                data = priceBean.getData();
                // An empty list hides the first four buttons with GONE and selects nothing, so
                // priceId and size stay null. With one to three entries the unused slots among the
                // first four become INVISIBLE, keeping their space; invisible views receive no
                // clicks.
                if (data.size() == 0) {
                    material1.setVisibility(View.GONE);
                    material2.setVisibility(View.GONE);
                    material3.setVisibility(View.GONE);
                    material4.setVisibility(View.GONE);
                } else if (data.size() == 1) {
                    // For 手机 or 恤 titles the buttons show each entry's size and the label switches
                    // to 尺寸. All other titles show the material name.
                    if (title.indexOf("手机") != -1 || title.indexOf("恤")!=-1) {
                        tv_type.setText("尺寸");
                        material1.setText(data.get(0).getSize());
                    } else {
                        material1.setText(data.get(0).getMaterial());
                    }

                    changePriceSelected(0);
                    material2.setVisibility(View.INVISIBLE);
                    material3.setVisibility(View.INVISIBLE);
                    material4.setVisibility(View.INVISIBLE);
                } else if (data.size() == 2) {
                    if (title.indexOf("手机") != -1|| title.indexOf("恤")!=-1) {
                        tv_type.setText("尺寸");
                        material1.setText(data.get(0).getSize());
                        material2.setText(data.get(1).getSize());
                    } else {
                        material1.setText(data.get(0).getMaterial());
                        material2.setText(data.get(1).getMaterial());
                    }

                    changePriceSelected(0);
                    material3.setVisibility(View.INVISIBLE);
                    material4.setVisibility(View.INVISIBLE);
                } else if (data.size() == 3) {
                    if (title.indexOf("手机") != -1|| title.indexOf("恤")!=-1) {
                        tv_type.setText("尺寸");
                        material1.setText(data.get(0).getSize());
                        material2.setText(data.get(1).getSize());
                        material3.setText(data.get(2).getSize());
                    } else {
                        material1.setText(data.get(0).getMaterial());
                        material2.setText(data.get(1).getMaterial());
                        material3.setText(data.get(2).getMaterial());
                    }

                    changePriceSelected(0);
                    material4.setVisibility(View.INVISIBLE);
                } else if (data.size() == 4) {
                    changePriceSelected(0);
                    if (title.indexOf("手机") != -1|| title.indexOf("恤")!=-1) {
                        tv_type.setText("尺寸");
                        material1.setText(data.get(0).getSize());
                        material2.setText(data.get(1).getSize());
                        material3.setText(data.get(2).getSize());
                        material4.setText(data.get(3).getSize());
                    } else {
                        material1.setText(data.get(0).getMaterial());
                        material2.setText(data.get(1).getMaterial());
                        material3.setText(data.get(2).getMaterial());
                        material4.setText(data.get(3).getMaterial());
                    }
                } else if (data.size() == 5) {
                    // From five entries on, the extra row and the needed buttons from slot 5 up
                    // are made visible. With four or fewer entries this method leaves that row and
                    // those slots as the layout sets them.
                    ll_type_shouji.setVisibility(View.VISIBLE);
                    material5.setVisibility(View.VISIBLE);
                    changePriceSelected(0);
                    if (title.indexOf("手机") != -1|| title.indexOf("恤")!=-1) {
                        tv_type.setText("尺寸");
                        material1.setText(data.get(0).getSize());
                        material2.setText(data.get(1).getSize());
                        material3.setText(data.get(2).getSize());
                        material4.setText(data.get(3).getSize());
                        material5.setText(data.get(4).getSize());
                    } else {
                        material1.setText(data.get(0).getMaterial());
                        material2.setText(data.get(1).getMaterial());
                        material3.setText(data.get(2).getMaterial());
                        material4.setText(data.get(3).getMaterial());
                        material5.setText(data.get(4).getMaterial());
                    }
                } else if (data.size() == 6) {
                    ll_type_shouji.setVisibility(View.VISIBLE);
                    material5.setVisibility(View.VISIBLE);
                    material6.setVisibility(View.VISIBLE);
                    changePriceSelected(0);
                    if (title.indexOf("手机") != -1|| title.indexOf("恤")!=-1) {
                        tv_type.setText("尺寸");
                        material1.setText(data.get(0).getSize());
                        material2.setText(data.get(1).getSize());
                        material3.setText(data.get(2).getSize());
                        material4.setText(data.get(3).getSize());
                        material5.setText(data.get(4).getSize());
                        material6.setText(data.get(5).getSize());
                    } else {
                        material1.setText(data.get(0).getMaterial());
                        material2.setText(data.get(1).getMaterial());
                        material3.setText(data.get(2).getMaterial());
                        material4.setText(data.get(3).getMaterial());
                        material5.setText(data.get(4).getMaterial());
                        material6.setText(data.get(5).getMaterial());
                    }
                } else if (data.size() == 7) {
                    ll_type_shouji.setVisibility(View.VISIBLE);
                    material5.setVisibility(View.VISIBLE);
                    material6.setVisibility(View.VISIBLE);
                    material7.setVisibility(View.VISIBLE);
                    changePriceSelected(0);
                    if (title.indexOf("手机") != -1|| title.indexOf("恤")!=-1) {
                        tv_type.setText("尺寸");
                        material1.setText(data.get(0).getSize());
                        material2.setText(data.get(1).getSize());
                        material3.setText(data.get(2).getSize());
                        material4.setText(data.get(3).getSize());
                        material5.setText(data.get(4).getSize());
                        material6.setText(data.get(5).getSize());
                        material7.setText(data.get(6).getSize());
                    } else {
                        material1.setText(data.get(0).getMaterial());
                        material2.setText(data.get(1).getMaterial());
                        material3.setText(data.get(2).getMaterial());
                        material4.setText(data.get(3).getMaterial());
                        material5.setText(data.get(4).getMaterial());
                        material6.setText(data.get(5).getMaterial());
                        material7.setText(data.get(6).getMaterial());
                    }
                } else {
                    // Eight or more entries land here, and only the first eight are shown because
                    // there are eight buttons. Entries past index 7 cannot be selected.
                    ll_type_shouji.setVisibility(View.VISIBLE);
                    material5.setVisibility(View.VISIBLE);
                    material6.setVisibility(View.VISIBLE);
                    material7.setVisibility(View.VISIBLE);
                    material8.setVisibility(View.VISIBLE);
                    changePriceSelected(0);
                    if (title.indexOf("手机") != -1|| title.indexOf("恤")!=-1) {
                        tv_type.setText("尺寸");
                        material1.setText(data.get(0).getSize());
                        material2.setText(data.get(1).getSize());
                        material3.setText(data.get(2).getSize());
                        material4.setText(data.get(3).getSize());
                        material5.setText(data.get(4).getSize());
                        material6.setText(data.get(5).getSize());
                        material7.setText(data.get(6).getSize());
                        material8.setText(data.get(7).getSize());
                    } else {
                        material1.setText(data.get(0).getMaterial());
                        material2.setText(data.get(1).getMaterial());
                        material3.setText(data.get(2).getMaterial());
                        material4.setText(data.get(3).getMaterial());
                        material5.setText(data.get(4).getMaterial());
                        material6.setText(data.get(5).getMaterial());
                        material7.setText(data.get(6).getMaterial());
                        material8.setText(data.get(7).getMaterial());
                    }
                }
                // Titles containing 杯垫 start at a quantity of 5, which is also the floor tv_minus
                // enforces for them; with basePrice 10 the total shows ¥50. This runs after
                // changePriceSelected(0), so basePrice is already set, except with an empty list,
                // where it stays 0 unless set earlier.
                if (title.indexOf("杯垫")!=-1){
                    et_count.setText("5");
                    conut=5;
                    production_price.setText("¥" + basePrice*conut);
                }
            }

            @Override
            public void onFail(String result) {
                // A failure only shows the message, and the option buttons keep whatever state the
                // layout gave them.
                Toaster.toastShort(result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Loads the artwork and the template background, and registers this activity as the click
     * listener for every interactive view.
     */
    private void initView() {
        // For 手机 titles, picBg and ext are split into parallel arrays. The background first uses
        // the first picture, and changePriceSelected later swaps it for the one whose model
        // matches the selected size.
        if (title.indexOf("手机") != -1) {
            shoujiPic = picBg.split(",");
            shoujiXinghao = ext.split(",");
        }
        // The artwork bitmap is set on civ_beauty once Glide finishes decoding. The load is
        // asynchronous, so the view can still be empty if a save starts right away.
        Glide.with(this)
                .asBitmap()
                .load(workPic)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        civ_beauty.setImageBitmap(resource);

                    }
                });
        if (title.indexOf("手机") != -1) {
            Glide.with(this)
                    .asBitmap()
                    .load(shoujiPic[0])
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Drawable drawable = new BitmapDrawable(resource);
                            // setBackground exists from API 16; on older devices the template
                            // background is not applied.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                rl_mobanbg.setBackground(drawable);
                            }

                        }
                    });
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(picBg)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Drawable drawable = new BitmapDrawable(resource);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                rl_mobanbg.setBackground(drawable);
                            }

                        }
                    });
        }
        // Slot order here must match the indices passed by onClick and by initData's
        // changePriceSelected(0).
        materialTvs = new TextView[]{material1, material2, material3, material4, material5, material6, material7, material8};
        tv_title.setText(title);
        iv_back.setOnClickListener(this);
        material1.setOnClickListener(this);
        material2.setOnClickListener(this);
        material3.setOnClickListener(this);
        material4.setOnClickListener(this);
        material5.setOnClickListener(this);
        material6.setOnClickListener(this);
        material7.setOnClickListener(this);
        material8.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_minus.setOnClickListener(this);
        tv_add_shejiku.setOnClickListener(this);
        iv_lijigoumai.setOnClickListener(this);
        iv_gouwuce.setOnClickListener(this);
    }

    /**
     * Current quantity, starting at 1. tv_add and tv_minus re-read it from et_count before
     * changing it, so that text is the source of truth and must hold a plain integer, or
     * Integer.valueOf throws.
     */
    int conut = 1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each material button selects the price entry at its slot index, 0 to 7.
            case R.id.material1:
                changePriceSelected(0);
                break;
            case R.id.material2:
                changePriceSelected(1);
                break;
            case R.id.material3:
                changePriceSelected(2);
                break;
            case R.id.material4:
                changePriceSelected(3);
                break;
            case R.id.material5:
                changePriceSelected(4);
                break;
            case R.id.material6:
                changePriceSelected(5);
                break;
            case R.id.material7:
                changePriceSelected(6);
                break;
            case R.id.material8:
                changePriceSelected(7);
                break;
            // Cart flow, stage one: renders rl_content, the whole composed preview, to a PNG named
            // by the current millisecond time under the 1000ttt folder on external storage, and
            // uploads it. The returned URL becomes pic.
            case R.id.iv_gouwuce:
                if (!pdSave.isShowing()) {
                    pdSave.show();
                }
                pathName = System.currentTimeMillis() + "";
                cacheBitmapFromView = DrawImageUtils.getCacheBitmapFromView(rl_content);
                DrawImageUtils.saveBitmapToSdCard(this, cacheBitmapFromView, pathName, 2);
                // localPath is assembled here from pathName and the .png suffix rather than
                // returned by the save helper. The name, folder and suffix must therefore stay in
                // step with what that helper writes.
                localPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathName + ".png";
                new UploadImagePresenter(new UploadImageView() {
                    @Override
                    public void onUploadSuccess(String url, String path) {
                        // The local file is deleted as soon as its upload URL is known.
                        new File(path).delete();
                        pic = url;
                        // Stage two renders only the artwork view civ_beauty. For 恤 titles it uses
                        // the same PNG save as stage one; otherwise it uses the overload without
                        // the extra argument and a .jpg path. Overwriting pathName,
                        // cacheBitmapFromView and localPath here does not affect stage one,
                        // because its perform call already received its path string.
                        if (title.indexOf("恤")!=-1){
                            pathName = System.currentTimeMillis() + "";
                            cacheBitmapFromView = DrawImageUtils.getCacheBitmapFromView(civ_beauty);
                            DrawImageUtils.saveBitmapToSdCard(MakeDerivativeActivity.this, cacheBitmapFromView, pathName, 2);
                            localPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathName + ".png";
                        }else {
                            pathName = System.currentTimeMillis() + "";
                            cacheBitmapFromView = DrawImageUtils.getCacheBitmapFromView(civ_beauty);
                            DrawImageUtils.saveBitmapToSdCard(MakeDerivativeActivity.this, cacheBitmapFromView, pathName);
                            localPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathName + ".jpg";
                        }

                        new UploadImagePresenter(new UploadImageView() {
                            @Override
                            public void onUploadSuccess(String url, String path) {
                                new File(path).delete();
                                if (pdSave.isShowing()) {
                                    pdSave.dismiss();
                                }
                                // The artwork URL is joined with itself, comma-separated, to form
                                // meprintPic, so the same image appears twice in that field.
                                meprintPic = url + "," + url;
                                List<Integer> counts = new ArrayList<Integer>();
                                counts.add(conut);
                                // Freight and mount price are read from the static
                                // ProductionDetailActivity instance. That field and its
                                // mProductionInfo must be set whenever this flow runs, or this
                                // line throws.
                                OrderUtils.getInstance().postShopp(MakeDerivativeActivity.this, "3", worksId, "", "", size, counts, String.valueOf(ProductionDetailActivity.productionDetailActivity.mProductionInfo.getFreight())
                                        , String.valueOf(ProductionDetailActivity.productionDetailActivity.mProductionInfo.getMountPrice()), priceId, pic, meprintPic);

                            }

                            // The dialog is dismissed here as well, so it closes when stage two
                            // finishes whether or not onUploadSuccess ran.
                            @Override
                            public void onFinish(String msg) {
                                if (pdSave.isShowing()) {
                                    pdSave.dismiss();
                                }
                            }
                        }).perform(localPath);

                    }

                    // Left empty; closing the dialog is handled by the second stage's callbacks.
                    @Override
                    public void onFinish(String msg) {

                    }
                }).perform(localPath);
                break;
            // Buy-now flow: the same two uploads as the cart flow, ending in postOrder instead of
            // postShopp. postOrder receives priceId and the quantity, without size, freight or
            // mount price.
            case R.id.iv_lijigoumai:
                if (!pdSave.isShowing()) {
                    pdSave.show();
                }
                pathName = System.currentTimeMillis() + "";
                cacheBitmapFromView = DrawImageUtils.getCacheBitmapFromView(rl_content);
                DrawImageUtils.saveBitmapToSdCard(this, cacheBitmapFromView, pathName, 2);
                localPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathName + ".png";
                new UploadImagePresenter(new UploadImageView() {
                    @Override
                    public void onUploadSuccess(String url, String path) {
                        new File(path).delete();
                        pic = url;
                        if (title.indexOf("恤")!=-1){
                            pathName = System.currentTimeMillis() + "";
                            cacheBitmapFromView = DrawImageUtils.getCacheBitmapFromView(civ_beauty);
                            DrawImageUtils.saveBitmapToSdCard(MakeDerivativeActivity.this, cacheBitmapFromView, pathName, 2);
                            localPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathName + ".png";
                        }else {
                            pathName = System.currentTimeMillis() + "";
                            cacheBitmapFromView = DrawImageUtils.getCacheBitmapFromView(civ_beauty);
                            DrawImageUtils.saveBitmapToSdCard(MakeDerivativeActivity.this, cacheBitmapFromView, pathName);
                            localPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathName + ".jpg";
                        }
                        new UploadImagePresenter(new UploadImageView() {
                            @Override
                            public void onUploadSuccess(String url, String path) {
                                new File(path).delete();
                                if (pdSave.isShowing()) {
                                    pdSave.dismiss();
                                }
                                meprintPic = url + "," + url;
                                List<Integer> counts = new ArrayList<Integer>();
                                counts.add(conut);
                                OrderUtils.getInstance().postOrder(MakeDerivativeActivity.this, "3", worksId, "", "", priceId, counts, pic, meprintPic);

                            }

                            @Override
                            public void onFinish(String msg) {
                                if (pdSave.isShowing()) {
                                    pdSave.dismiss();
                                }
                            }
                        }).perform(localPath);

                    }

                    @Override
                    public void onFinish(String msg) {

                    }
                }).perform(localPath);
                break;
            // Increments with no upper bound and recomputes the total. For example, et_count
            // showing 3 with basePrice 29 becomes 4 and shows ¥116.
            case R.id.tv_add:
                conut = Integer.valueOf(et_count.getText().toString());
                conut++;
                et_count.setText(conut + "");
                production_price.setText("¥" + basePrice*conut);
                break;
            // Design-library flow: the same two uploads, then a derivativeSave request carrying
            // both image URLs, the selected priceId, the derivative and works IDs and the
            // logged-in member ID. Success only shows a toast, and the activity stays open.
            case R.id.tv_add_shejiku:
                if (!pdSave.isShowing()) {
                    pdSave.show();
                }
                pathName = System.currentTimeMillis() + "";
                cacheBitmapFromView = DrawImageUtils.getCacheBitmapFromView(rl_content);
                DrawImageUtils.saveBitmapToSdCard(this, cacheBitmapFromView, pathName, 2);
                localPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathName + ".png";
                new UploadImagePresenter(new UploadImageView() {
                    @Override
                    public void onUploadSuccess(String url, String path) {
                        new File(path).delete();
                        pic = url;
                        if (title.indexOf("恤")!=-1){
                            pathName = System.currentTimeMillis() + "";
                            cacheBitmapFromView = DrawImageUtils.getCacheBitmapFromView(civ_beauty);
                            DrawImageUtils.saveBitmapToSdCard(MakeDerivativeActivity.this, cacheBitmapFromView, pathName, 2);
                            localPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathName + ".png";
                        }else {
                            pathName = System.currentTimeMillis() + "";
                            cacheBitmapFromView = DrawImageUtils.getCacheBitmapFromView(civ_beauty);
                            DrawImageUtils.saveBitmapToSdCard(MakeDerivativeActivity.this, cacheBitmapFromView, pathName);
                            localPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathName + ".jpg";
                        }
                        new UploadImagePresenter(new UploadImageView() {
                            @Override
                            public void onUploadSuccess(String url, String path) {
                                new File(path).delete();
                                if (pdSave.isShowing()) {
                                    pdSave.dismiss();
                                }
                                meprintPic = url + "," + url;
                                SortedMap<Object, Object> params = new TreeMap<>();
                                params.put("derivativeId", derivativeId);
                                params.put("memberId", UserKeeper.getUserId());
                                params.put("pic", pic);
                                params.put("priceId", priceId);
                                params.put("remarks", "");
                                params.put("worksId", worksId);
                                params.put("meprintPic", meprintPic);
                                XutilsHttp.getInstance().upLoadJson(URLUtils.derivativeSave, params, new XutilsHttp.XCallBack() {
                                    @Override
                                    public void onResponse(String result) {
                                        Toaster.toastShort("加入设计库成功");
                                    }

                                    @Override
                                    public void onFail(String result) {
                                        Toaster.toastShort(result);
                                    }

                                    @Override
                                    public void onCancel(Callback.CancelledException cex) {

                                    }
                                });

                            }

                            @Override
                            public void onFinish(String msg) {
                                if (pdSave.isShowing()) {
                                    pdSave.dismiss();
                                }
                            }
                        }).perform(localPath);

                    }

                    @Override
                    public void onFinish(String msg) {

                    }
                }).perform(localPath);
                break;
            // Decrements down to a floor of 5 for 杯垫 titles and 1 otherwise. The check is an
            // equality test, so a 杯垫 count of 6 goes to 5 and then stops.
            case R.id.tv_minus:
                conut = Integer.valueOf(et_count.getText().toString());
                if (title.indexOf("杯垫")!=-1){
                    if (conut!=5){
                        conut--;
                        et_count.setText(conut + "");
                        production_price.setText("¥" + basePrice*conut);
                    }
                }else {
                    if (conut!=1){
                        conut--;
                        et_count.setText(conut + "");
                        production_price.setText("¥" + basePrice*conut);
                    }
                }
                break;
        }
    }

    /**
     * Price entries from the last galleryWorksPrice response, in the order the server returned
     * them; null until that response arrives.
     */
    private List<GalleryWorksPriceBean.Data> data;
    /**
     * ID of the selected price entry, sent with orders and design-library saves; null until an
     * entry is selected.
     */
    private String priceId;
    /**
     * Size text of the selected entry, passed to postShopp in the cart flow.
     */
    private String size;

    /**
     * Marks the button at position as selected and every other button as not. It then copies that
     * entry's price, size and ID into basePrice, size and priceId and refreshes the price and size
     * texts. position must be below data.size(), since data.get(position) is called with it.
     */
    private void changePriceSelected(int position) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < materialTvs.length; i++) {
            if (position == i) {
                // For 手机 titles the model list is re-split, and each model equal to the selected
                // size starts a background load of the picture at the same index. With ext "A,B",
                // picBg "u1,u2" and size "B", u2 becomes the background; if no model matches, the
                // background is left as it was.
                if (title.indexOf("手机") != -1) {
                    shoujiPic = picBg.split(",");
                    shoujiXinghao = ext.split(",");
                    for (int j = 0; j < shoujiXinghao.length; j++) {
                        if (shoujiXinghao[j].equals(data.get(position).getSize())) {
                            Glide.with(this)
                                    .asBitmap()
                                    .load(shoujiPic[j])
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            Drawable drawable = new BitmapDrawable(resource);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                                rl_mobanbg.setBackground(drawable);
                                            }
                                        }
                                    });
                        }
                    }

                }
                materialTvs[i].setSelected(true);
                // Integer division keeps the total a whole number: with price 1550 and conut 2,
                // basePrice is 15 and ¥30 is shown.
                basePrice = (data.get(position).getPrice()/100);
                production_price.setText("¥" + basePrice*conut);
                production_size.setText(data.get(position).getSize());
                priceId=String.valueOf(data.get(position).getId());
                size=data.get(position).getSize();
            } else {
                materialTvs[i].setSelected(false);
            }
        }

    }

    /**
     * Two copies of the artwork URL, comma-joined, built in the second upload stage of each save
     * flow.
     */
    private String meprintPic;
    /**
     * Millisecond timestamp used as the file name of the image being saved; each upload stage sets
     * a new one.
     */
    private String pathName;
    /**
     * Bitmap most recently rendered from rl_content or civ_beauty, replaced at each upload stage.
     */
    private Bitmap cacheBitmapFromView;
    /**
     * Path of the file handed to the current upload stage's perform call.
     */
    private String localPath;
    /**
     * URL of the full-preview image uploaded in stage one, read by stage two's order, cart and
     * design-library calls.
     */
    private String pic;
    private ProgressDialog pdSave;
}
