/*
 * Builds the screen where the user fills the right-hand slots of a curation and saves or continues
 * it. The SaveBean passed in the intent drives everything: initView shows the template picture and
 * the works at list indexes 3 and 4 according to the list size. Tapping a slot opens
 * WorkLibraryActivity, and the returned bean replaces the current one and redraws the screen.
 * "Next" snapshots the layout into rightWell and opens EditTextActivity. "Save" snapshots it too,
 * uploads the right, left and center images one after another, then posts the save request and
 * finishes the earlier flow screens.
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

public class ChooseProductionRightActivity extends BaseActivity {
    @ViewInject(R.id.ll_curator_content)
    private RelativeLayout ll_curator_content;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    /**
     * The field tv_right is injected from R.id.tv_right1 and shows "next". The field tv_right1 is
     * injected from R.id.tv_right and shows "save".
     */
    @ViewInject(R.id.tv_right1)
    private TextView tv_right;
    @ViewInject(R.id.tv_right)
    private TextView tv_right1;
    @ViewInject(R.id.iv_curator_content)
    private ImageView iv_curator_content;
    @ViewInject(R.id.iv_left)
    private ImageView iv_left;
    @ViewInject(R.id.iv_right)
    private ImageView iv_right;
    @ViewInject(R.id.riv_curator)
    private RoundedImageView riv_curator;
    @ViewInject(R.id.riv_curator2)
    private RoundedImageView riv_curator2;
    @ViewInject(R.id.rl_pic)
    private RelativeLayout rl_pic;
    @ViewInject(R.id.rl_pic2)
    private RelativeLayout rl_pic2;
    @ViewInject(R.id.iv_center)
    private ImageView iv_center;
    @ViewInject(R.id.rl_bottom)
    private RelativeLayout rl_bottom;
    @ViewInject(R.id.tv_add)
    private TextView tv_add;
    @ViewInject(R.id.tv_add2)
    private TextView tv_add2;
    @ViewInject(R.id.iv_change)
    private ImageView iv_change;
    @ViewInject(R.id.iv_change2)
    private ImageView iv_change2;
    @ViewInject(R.id.iv_next)
    private ImageView iv_next;
    /**
     * This bean is carried between the flow screens, mutated by the click handlers, and replaced
     * wholesale when a picker returns.
     */
    private SaveBean saveBean;
    /**
     * Shown when a save starts. It is dismissed on any upload failure, in the upload onFinish
     * callbacks, and just before the save request.
     */
    private ProgressDialog pdSave;
    /**
     * Static handle set in onCreate and cleared in onDestroy. Other screens can use it the same
     * way this screen calls finish() through their instand fields after a save.
     */
    public static  ChooseProductionRightActivity instand = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_production_right);
        // Injection must run before initView, since every view field is null until xUtils fills
        // it.
        x.view().inject(this);
        instand = this;
        // initView dereferences saveBean.list right away, so the launching intent has to carry a
        // "saveBean" extra.
        saveBean = (SaveBean) getIntent().getSerializableExtra("saveBean");
        // The dialog is built with instand, which was set to this on the line just before.
        pdSave = new ProgressDialog(instand, ProgressDialog.THEME_HOLO_LIGHT);
        pdSave.setMessage("策展生成中，请保持网络畅通");
        pdSave.setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    UploadImagePresenter mUploadImagePresenter;

    private void initData() {
        // Every callback here is empty, so requests made through mUploadImagePresenter report
        // nothing back to the screen.
        mUploadImagePresenter = new UploadImagePresenter(new IRequestView<UploadImageData, String>() {
            @Override
            public void onStart(String flag) {
            }

            @Override
            public void onSuccess(UploadImageData data, String flag) {
            }

            @Override
            public void onFinish(String flag) {

            }
        });

    }

    private void initView() {
        tv_title.setText(R.string.curator);
        tv_right.setText(R.string.next);
        tv_right1.setText(R.string.save);

        // The list size picks the layout; sizes other than 3, 4 or 5 leave the slot views as the
        // layout file defines them.
        int size = saveBean.list.size();
        x.image().bind(iv_curator_content, saveBean.templateRightWell);
        iv_center.setVisibility(View.GONE);
        iv_left.setVisibility(View.VISIBLE);iv_right.setVisibility(View.VISIBLE);
        // With 3 works, only the first slot shows, as an "add" prompt. The "next" button stays
        // invisible, so the user must add a work first.
        if(size == 3) {
            rl_pic.setVisibility(View.VISIBLE);
            tv_add.setVisibility(View.VISIBLE);iv_change.setVisibility(View.GONE);
            rl_pic2.setVisibility(View.GONE);
            tv_right.setVisibility(View.INVISIBLE);
        } else if(size==4) {
            rl_pic.setVisibility(View.VISIBLE);tv_add.setVisibility(View.GONE);iv_change.setVisibility(View.VISIBLE);
            riv_curator.setUrl(this,saveBean.list.get(3).worksPic);
            x.image().bind(iv_left,saveBean.list.get(3).worksPic);
            rl_pic2.setVisibility(View.VISIBLE);tv_add2.setVisibility(View.VISIBLE);iv_change2.setVisibility(View.GONE);
            tv_right.setVisibility(View.INVISIBLE);
        } else if(size == 5) {
            rl_pic.setVisibility(View.VISIBLE);tv_add.setVisibility(View.GONE);iv_change.setVisibility(View.VISIBLE);
            riv_curator.setUrl(this,saveBean.list.get(3).worksPic);
            x.image().bind(iv_left,saveBean.list.get(3).worksPic);
            rl_pic2.setVisibility(View.VISIBLE);tv_add2.setVisibility(View.GONE);iv_change2.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.VISIBLE);
            riv_curator2.setUrl(this,saveBean.list.get(4).worksPic);
            x.image().bind(iv_right,saveBean.list.get(4).worksPic);
        }
        // initView runs again after each picker result. Each setOnClickListener call replaces the
        // earlier listener, so handlers do not pile up.
        initCheck();
    }

    private void initCheck() {
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The millisecond timestamp names the snapshot. The same string is passed to
                // saveBitmapToSdCard and used to build rightWell, so both refer to one file name.
                String time = "" + System.currentTimeMillis();
                // The whole ll_curator_content layout, template plus chosen works, is captured as
                // one bitmap.
                Bitmap bitmap = DrawImageUtils.getCacheBitmapFromView(ll_curator_content);
                DrawImageUtils.saveBitmapToSdCard(ChooseProductionRightActivity.this, bitmap, time);
                saveBean.rightWell = Environment.getExternalStorageDirectory()
                        + "/1000ttt/" + time + ".jpg";
                Intent intent = new Intent(ChooseProductionRightActivity.this,EditTextActivity.class);
                intent.putExtra("saveBean", saveBean);
                startActivity(intent);
            }
        });
        riv_curator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // orderNumber 4 pairs with list index 3, the first slot. Request code 0 is the one
                // onActivityResult checks.
                Intent intent = new Intent(ChooseProductionRightActivity.this,WorkLibraryActivity.class);
                intent.putExtra("well", "right");
                intent.putExtra("saveBean", saveBean);
                intent.putExtra("orderNumber", 4);
                startActivityForResult(intent,0);
            }
        });
        riv_curator2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the first slot, but orderNumber 5 targets list index 4.
                Intent intent = new Intent(ChooseProductionRightActivity.this,WorkLibraryActivity.class);
                intent.putExtra("well", "right");
                intent.putExtra("saveBean", saveBean);
                intent.putExtra("orderNumber", 5);
                startActivityForResult(intent,0);
            }
        });
        tv_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog goes up before the snapshot and the uploads start, since the whole
                // chain runs asynchronously.
                pdSave.show();
                String time = "" + System.currentTimeMillis();
                Bitmap bitmap = DrawImageUtils.getCacheBitmapFromView(ll_curator_content);
                DrawImageUtils.saveBitmapToSdCard(ChooseProductionRightActivity.this, bitmap, time);
                saveBean.rightWell = Environment.getExternalStorageDirectory()
                        + "/1000ttt/" + time + ".jpg";
                // 依次上传右、左、中三幅图，全部成功后保存策展
                UploadImagePresenter uploadImagePresenter = new UploadImagePresenter(new UploadImageView() {
                    // The local snapshot path in rightWell is overwritten with the imgPath the
                    // presenter reports. This is what later goes into the save map.
                    @Override
                    public void onUploadSuccess(String imgPath, String uploadPath) {
                        saveBean.rightWell = imgPath;
                        // Each upload starts only inside the previous one's success callback. A
                        // failure at any step stops the chain and nothing is saved.
                        UploadImagePresenter uploadImagePresenter = new UploadImagePresenter(new UploadImageView() {
                            @Override
                            public void onUploadSuccess(String imgPath, String uploadPath) {
                                saveBean.leftWell = imgPath;
                                UploadImagePresenter uploadImagePresenter = new UploadImagePresenter(new UploadImageView() {
                                    @Override
                                    public void onUploadSuccess(String imgPath, String uploadPath) {
                                        // The dialog closes before the save request, so it is no
                                        // longer visible while that request runs.
                                        pdSave.dismiss();
                                        saveBean.centerWell = imgPath;
                                        // TreeMap keeps the request fields in key order.
                                        SortedMap<Object, Object> map = new TreeMap<>();
                                        // finish is sent as "2", not finished, because this path
                                        // saves a draft instead of completing the curation.
                                        map.put("finish", "2");//1完成   2未完成
                                        // id is included only when the bean already has a nonzero
                                        // id; with id 0 the field is left out of the request.
                                        if(saveBean.id != 0) {
                                            map.put("id", saveBean.id);
                                        }
                                        map.put("isRelease", "2");//  1发布  2未发布
                                        map.put("centerWell", saveBean.centerWell);
                                        map.put("leftWell", saveBean.leftWell);
                                        map.put("rightWell", saveBean.rightWell);
                                        map.put("templateId", saveBean.templateId);
                                        map.put("cover", saveBean.cover);
                                        // The field map and the works list go out together in one
                                        // request.
                                        XutilsHttp.getInstance().upLoadJson(URLUtils.curatorialSave, map, saveBean.list, new XutilsHttp.XCallBack() {
                                            @Override
                                            public void onResponse(String result) {
                                                // The refresh event is posted first. Then each
                                                // earlier flow screen that is still alive is
                                                // finished through its static instand, and finally
                                                // this screen.
                                                EventBus.getDefault().post(CuratorEvent.CURATOR_REFRESH);
                                                if (MadeChooseEndsActivity.instand != null) {
                                                    MadeChooseEndsActivity.instand.finish();
                                                }
                                                if (ChooseProductionActivity.instand != null) {
                                                    ChooseProductionActivity.instand.finish();
                                                }
                                                if(ChooseProductionLeftActivity.instand != null) {
                                                    ChooseProductionLeftActivity.instand.finish();
                                                }
                                                if(ChooseProductionCenterActivity.instand != null) {
                                                    ChooseProductionCenterActivity.instand.finish();
                                                }
                                                finish();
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

                                    // onFinish also dismisses the dialog, so it closes even when
                                    // onUploadSuccess is not reached.
                                    @Override
                                    public void onFinish(String flag) {
                                        Logger.e("leftWell",""+ flag);
                                        pdSave.dismiss();
                                    }
                                });
                                uploadImagePresenter.perform(saveBean.centerWell);
                            }

                            // The middle step's onFinish only logs; its failure callbacks close
                            // the dialog.
                            @Override
                            public void onFinish(String flag) {
                                Logger.e("leftWell",""+ flag);

                            }

                            @Override
                            public void onFail(String error) {
                                pdSave.dismiss();
                                Toaster.toastShort(R.string.uploading_fail);
                            }

                            @Override
                            public void onDataFail(String error) {
                                pdSave.dismiss();
                                Toaster.toastShort(error);
                            }
                        } );
                        uploadImagePresenter.perform(saveBean.leftWell);
                    }

                    @Override
                    public void onFail(String error) {
                        pdSave.dismiss();
                        Toaster.toastShort(R.string.uploading_fail);
                    }

                    @Override
                    public void onDataFail(String error) {
                        pdSave.dismiss();
                        Toaster.toastShort(error);
                    }
                } );
                // The chain starts with the right image, whose rightWell still holds the local
                // snapshot path set above.
                uploadImagePresenter.perform(saveBean.rightWell);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both slot pickers use request code 0. data is null when the picker closes without
        // setting a result, and the current bean is then kept.
        if(requestCode == 0 && data != null) {
            Bundle bundle = data.getExtras();
            if(bundle != null) {
                // The returned bean replaces the whole current one, including any slot the picker
                // changed. initView then redraws every slot from it.
                saveBean = (SaveBean) bundle.getSerializable("saveBean");
                Logger.e("saveBean",""+ new Gson().toJson(saveBean));
                initView();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field stops other screens from finishing this screen after it is
        // destroyed, and keeps the static from holding onto it.
        instand = null;
    }
}
