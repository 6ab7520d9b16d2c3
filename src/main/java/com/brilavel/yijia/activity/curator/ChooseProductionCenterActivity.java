/*
 * Shows the center panel of a curation layout (选择版型) and lets the user either continue to the
 * right-panel screen or save the whole curation. It reads a serialized SaveBean from the launching
 * intent and shows the template background. It then shows either an add prompt or the third work's
 * picture, and a work picked in WorkLibraryActivity comes back through onActivityResult, replaces
 * saveBean and redraws the view. Both the next and save buttons first snapshot the layout area
 * into a JPEG on external storage. Saving then uploads the leftWell image, then the center
 * snapshot, and finally posts the curation JSON to curatorialSave. When that succeeds it finishes
 * the earlier curation screens through their static instand references.
 */
package com.brilavel.yijia.activity.curator;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.curatorial.SaveBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.event.CuratorEvent;
import com.brilavel.yijia.model.response.UploadImageData;
import com.brilavel.yijia.mvp.UploadImagePresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.mvp.view.UploadImageView;
import com.brilavel.yijia.utils.DrawImageUtils;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.utils.NoDoubleClickListener;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.google.gson.Gson;

import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 选择版型
 */
public class ChooseProductionCenterActivity extends BaseActivity {
    /**
     * Set in onCreate and reset to null in onDestroy, so it is non-null only while this activity
     * is alive.
     */
    public static ChooseProductionCenterActivity instand = null;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.riv_curator)
    private RoundedImageView riv_curator;
    @ViewInject(R.id.riv_curator2)
    private RoundedImageView riv_curator2;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.ll_curator_content)
    private RelativeLayout ll_curator_content;//版型区域
    @ViewInject(R.id.iv_curator_content)
    private ImageView iv_curator_content;//版型区域背景
    @ViewInject(R.id.tv_right1)
    private TextView tv_right;//下一页
    @ViewInject(R.id.tv_add)
    private TextView tv_add;//添加图片1
    @ViewInject(R.id.iv_change)
    private ImageView iv_change;//店图片1

    @ViewInject(R.id.rl_pic)
    private RelativeLayout rl_pic;//第一张
    @ViewInject(R.id.tv_add2)
    private TextView tv_add2;//添加图片2
    @ViewInject(R.id.iv_change2)
    private ImageView iv_change2;//店图片2
    @ViewInject(R.id.rl_pic2)
    private RelativeLayout rl_pic2;//第二张
    @ViewInject(R.id.tv_right)
    private TextView tv_right1;//保存
    @ViewInject(R.id.rl_bottom)
    private RelativeLayout rl_bottom;//底部
    @ViewInject(R.id.iv_center)
    private ImageView iv_center;//中间大图
    @ViewInject(R.id.iv_left)
    private ImageView iv_left;//第一张图
    @ViewInject(R.id.iv_right)
    private ImageView iv_right;//第二张图
    @ViewInject(R.id.iv_next)
    private ImageView iv_next;// 下一步
    /**
     * Curation state carried between screens; initView reads it directly, and onActivityResult
     * replaces it with the copy returned from the work library.
     */
    private SaveBean saveBean;
    /**
     * Shown when save starts and dismissed when an upload fails or the second upload finishes or
     * succeeds.
     */
    private ProgressDialog pdSave;
    UploadImagePresenter mUploadImagePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_production2);
        x.view().inject(this);
        instand = this;
        // instand equals this here, so the dialog is bound to this activity.
        pdSave=new ProgressDialog(instand,ProgressDialog.THEME_HOLO_LIGHT);
        pdSave.setMessage("策展生成中，请保持网络畅通");
        pdSave.setCanceledOnTouchOutside(false);
        // initView dereferences saveBean.list immediately, so the launching screen must supply
        // this extra or onCreate throws.
        saveBean = (SaveBean) getIntent().getSerializableExtra("saveBean"); // 传来值
        initView();
        initData();
    }

    private void initData() {
        mUploadImagePresenter=new UploadImagePresenter(new IRequestView<UploadImageData, String>() {
            @Override
            public void onStart(String data) {

            }

            @Override
            public void onSuccess(UploadImageData data, String page) {

            }

            @Override
            public void onFinish(String page) {

            }
        });
    }

    /**
     * 初始化方法
     */
    private void initView() {
        tv_title.setText(R.string.curator);
        tv_right.setText(R.string.next);
        tv_right1.setText(R.string.save);
        // With exactly 2 works only the add prompt shows and next stays hidden. With 3 or more,
        // the work at index 2 (the third entry) is treated as the center piece and shown in both
        // the thumbnail and the large image. Fewer than 2 leaves the layout's own visibility.
        int listSize=saveBean.list.size();
        x.image().bind(iv_curator_content, saveBean.templateCenterWell);
        iv_center.setVisibility(View.VISIBLE);
        iv_left.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
        if (listSize==2){
            rl_pic.setVisibility(View.VISIBLE);
            tv_add.setVisibility(View.VISIBLE);
            iv_change.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the title bar spacing while blocking the next step
            // until a center work exists.
            tv_right.setVisibility(View.INVISIBLE);
        }else if (listSize>2){
            rl_pic.setVisibility(View.VISIBLE);
            tv_add.setVisibility(View.GONE);
            iv_change.setVisibility(View.VISIBLE);
            riv_curator.setUrl(this, saveBean.list.get(2).worksPic);
            x.image().bind(iv_center, saveBean.list.get(2).worksPic);
            tv_right.setVisibility(View.VISIBLE);
        }
        // The second picture slot is never used on this screen.
        rl_pic2.setVisibility(View.GONE);
        initCheck();
    }

    /**
     * 点击事件
     */
    private void initCheck() {
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });


        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The millisecond timestamp gives each snapshot a distinct file name.
                String filename =System.currentTimeMillis()+"";
                // Captures the template area as drawn, including the background and the center
                // picture, so the saved image matches what the user sees.
                Bitmap bitmap = DrawImageUtils.getCacheBitmapFromView(ll_curator_content);
                DrawImageUtils.saveBitmapToSdCard(ChooseProductionCenterActivity.this, bitmap,filename);
                // The path is rebuilt here from the same filename, so it has to agree with the
                // folder and extension saveBitmapToSdCard writes to.
                saveBean.centerWell=Environment.getExternalStorageDirectory()+"/1000ttt/"+filename+".jpg";
                Intent intent = new Intent(ChooseProductionCenterActivity.this, ChooseProductionRightActivity.class);
                intent.putExtra("saveBean", saveBean);
                startActivity(intent);
            }
        });

        riv_curator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChooseProductionCenterActivity.this, WorkLibraryActivity.class);
                intent.putExtra("well", "center");// 此页面选择作品作为中井
                intent.putExtra("saveBean", saveBean);
                // "center" and orderNumber 3 tell the library which slot is being filled; the
                // result comes back with request code 0.
                intent.putExtra("orderNumber", 3);
                startActivityForResult(intent, 0);
            }
        });
        tv_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving runs as a chain: snapshot, upload leftWell, upload centerWell, then post
                // the JSON. Each step starts only from the previous step's success callback.
                pdSave.show();
                String filename =System.currentTimeMillis()+"";
                Bitmap bitmap = DrawImageUtils.getCacheBitmapFromView(ll_curator_content);
                DrawImageUtils.saveBitmapToSdCard(ChooseProductionCenterActivity.this, bitmap,filename);
                saveBean.centerWell=Environment.getExternalStorageDirectory()+"/1000ttt/"+filename+".jpg";
                // Uploads the local leftWell path; on success the returned value replaces
                // saveBean.leftWell before the center upload begins.
                new UploadImagePresenter(new UploadImageView() {
                    @Override
                    public void onFinish(String data) {
                        // This outer onFinish only logs, so the dialog stays up until the inner
                        // upload reports back.
                        Logger.e("leftWell", "" + data);
                    }

                    @Override
                    public void onFail(String error) {
                        pdSave.dismiss();
                    }

                    @Override
                    public void onDataFail(String error) {
                        pdSave.dismiss();
                    }

                    @Override
                    public void onUploadSuccess(final String data, String path) {
                        saveBean.leftWell = data;
                        // Second upload of the snapshot path stored in centerWell just above.
                        new UploadImagePresenter(new UploadImageView() {
                            @Override
                            public void onFinish(String data) {
                                Logger.e("leftWell", "" + data);
                                pdSave.dismiss();
                            }

                            @Override
                            public void onUploadSuccess(final String data, String path) {
                                // The dialog is dismissed before the save request starts, so it is
                                // not shown while that request runs.
                                pdSave.dismiss();
                                saveBean.centerWell=data;
                                // TreeMap keeps the keys sorted: centerWell, cover, finish, id,
                                // isRelease, leftWell, templateId.
                                SortedMap<Object, Object> parames = new TreeMap<>();
                                parames.put("finish", "2");
                                // An id of 0 is treated as no id, so the key is left out entirely
                                // rather than sent as 0.
                                if (saveBean.id != 0) {
                                    parames.put("id", saveBean.id);
                                }
                                parames.put("isRelease", "2");
                                parames.put("centerWell", saveBean.centerWell);
                                parames.put("leftWell", saveBean.leftWell);
                                parames.put("templateId", saveBean.templateId);
                                parames.put("cover", saveBean.cover);
                                // The work list travels alongside the sorted parameters in the
                                // same JSON upload.
                                XutilsHttp.getInstance().upLoadJson(URLUtils.curatorialSave, parames, saveBean.list, new XutilsHttp.XCallBack() {
                                    @Override
                                    public void onResponse(String result) {
                                        // Posts a refresh event, then finishes each earlier
                                        // curation screen whose static instance is still alive,
                                        // then this one.
                                        EventBus.getDefault().post(CuratorEvent.CURATOR_REFRESH);
                                        if (MadeChooseEndsActivity.instand != null) {
                                            MadeChooseEndsActivity.instand.finish();
                                        }
                                        if (ChooseProductionActivity.instand != null) {
                                            ChooseProductionActivity.instand.finish();
                                        }
                                        if (ChooseProductionLeftActivity.instand != null) {
                                            ChooseProductionLeftActivity.instand.finish();
                                        }
                                        finish();
                                    }

                                    @Override
                                    public void onFail(String ex) {
                                        // Failure only shows a toast; the screen stays open with
                                        // the uploaded URLs already written into saveBean, so
                                        // pressing save again re-uploads from those values.
                                        Toaster.toastShort(ex);
                                    }

                                    @Override
                                    public void onCancel(Callback.CancelledException cex) {

                                    }
                                });
                            }
                        }).perform(saveBean.centerWell);
                    }
                }).perform(saveBean.leftWell);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent with extras replaces saveBean.
        if (requestCode == 0 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                saveBean = (SaveBean) bundle.getSerializable("saveBean");
                Logger.e("saveBean", "" + new Gson().toJson(saveBean));
                // Re-running initView also calls initCheck, which replaces the click listeners
                // rather than adding more.
                initView();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so finished activities are not finished again or kept in
        // memory.
        instand = null;
    }
}
