/*
 * Lets the user place up to two works in the left well of a curatorial template, then either go on
 * to the center well or save the curation straight away. The SaveBean passed in by intent is the
 * shared state. initView draws the template background and the work slots from its list. Slot taps
 * send the bean to WorkLibraryActivity, and the copy that comes back replaces it before the view
 * is redrawn. Next and save both render ll_curator_content to a timestamped JPEG and record its
 * path in leftWell. Save then uploads that image, stores the returned string and posts the whole
 * bean, closing the curation screens on success.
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
 * Screen for the left well; it expects a "saveBean" extra, since initView reads its list during
 * onCreate.
 */
public class ChooseProductionLeftActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    /**
     * Bound to R.id.tv_right1 but labelled and used as the next button.
     */
    @ViewInject(R.id.tv_right1)
    private TextView tv_right; //右侧所属名称

    /**
     * Bound to R.id.tv_right but labelled and used as the save button.
     */
    @ViewInject(R.id.tv_right)
    private TextView tv_right1; //右侧所属名称

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.riv_curator)
    private RoundedImageView riv_curator;
    @ViewInject(R.id.tv_add)
    private TextView tv_add;
    @ViewInject(R.id.rl_pic)
    private RelativeLayout rl_pic;
    @ViewInject(R.id.iv_change)
    private ImageView iv_change;
    @ViewInject(R.id.riv_curator2)
    private RoundedImageView riv_curator2;
    @ViewInject(R.id.tv_add2)
    private TextView tv_add2;
    @ViewInject(R.id.rl_pic2)
    private RelativeLayout rl_pic2;
    @ViewInject(R.id.iv_change2)
    private ImageView iv_change2;
    @ViewInject(R.id.iv_curator_content)
    private ImageView iv_curator_content;
    @ViewInject(R.id.iv_left)
    private ImageView iv_left;
    @ViewInject(R.id.iv_center)
    private ImageView iv_center;
    @ViewInject(R.id.iv_right)
    private ImageView iv_right;
    @ViewInject(R.id.iv_next)
    private ImageView iv_next;
    @ViewInject(R.id.rl_bottom)
    private RelativeLayout rl_bottom;
    @ViewInject(R.id.ll_curator_content)
    private RelativeLayout ll_curator_content;

    /**
     * Points at the live screen from onCreate until onDestroy, so the save response can finish it
     * through the class.
     */
    public static ChooseProductionLeftActivity instand;
    /**
     * Working copy of the curation; it is replaced wholesale whenever WorkLibraryActivity returns
     * one.
     */
    private SaveBean saveBean;
    /**
     * Shown while the save upload runs and dismissed by both upload callbacks.
     */
    private ProgressDialog pdSave;

    UploadImagePresenter mUploadImagePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_production_left);
        x.view().inject(this);
        instand = this;
        saveBean = (SaveBean) getIntent().getSerializableExtra("saveBean");
        // Kept up on outside touches so the save cannot be dismissed by a stray tap.
        pdSave = new ProgressDialog(this, 3);
        pdSave.setMessage("策展生成中，请保持网络畅通");
        pdSave.setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    private void initData() {
        mUploadImagePresenter = new UploadImagePresenter(new IRequestView<UploadImageData, String>() {
            @Override
            public void onSuccess(UploadImageData data, String s) {

            }

            @Override
            public void onStart(String s) {

            }

            @Override
            public void onFinish(String s) {

            }
        });


    }

    /**
     * Rebuilds every visible state from saveBean, so it is safe to call again after the bean is
     * replaced.
     */
    private void initView() {
        tv_title.setText(R.string.curator);
        tv_right.setText(R.string.next);
        tv_right1.setText(R.string.save);
        // Only the first two entries of the list are shown; any further works do not change the
        // layout.
        int size = saveBean.list.size();
        x.image().bind(iv_curator_content, saveBean.templateLeftWell);
        // The left well uses only the left and right preview images; the center one stays hidden.
        iv_center.setVisibility(View.GONE);
        iv_left.setVisibility(View.VISIBLE);
        iv_right.setVisibility(View.VISIBLE);
        // With no works, only the first slot is shown, with its add prompt, and next is hidden.
        if (size == 0) {
            rl_pic.setVisibility(View.VISIBLE);
            tv_add.setVisibility(View.VISIBLE);
            iv_change.setVisibility(View.GONE);
            rl_pic2.setVisibility(View.GONE);
            tv_right.setVisibility(View.INVISIBLE);
        } else if (size == 1) {
            rl_pic.setVisibility(View.VISIBLE);
            tv_add.setVisibility(View.GONE);
            iv_change.setVisibility(View.VISIBLE);
            riv_curator.setUrl(this,saveBean.list.get(0).worksPic);
            x.image().bind(iv_left, saveBean.list.get(0).worksPic);
            rl_pic2.setVisibility(View.VISIBLE);
            tv_add2.setVisibility(View.VISIBLE);
            iv_change2.setVisibility(View.GONE);
            tv_right.setVisibility(View.INVISIBLE);
        } else {
            rl_pic.setVisibility(View.VISIBLE);
            tv_add.setVisibility(View.GONE);
            iv_change.setVisibility(View.VISIBLE);
            riv_curator.setUrl(this,saveBean.list.get(0).worksPic);
            x.image().bind(iv_left, saveBean.list.get(0).worksPic);
            rl_pic2.setVisibility(View.VISIBLE);
            tv_add2.setVisibility(View.GONE);
            iv_change2.setVisibility(View.VISIBLE);
            riv_curator2.setUrl(this,saveBean.list.get(1).worksPic);
            tv_right.setVisibility(View.VISIBLE);
            x.image().bind(iv_right, saveBean.list.get(1).worksPic);
        }
        // Listeners are reattached on every redraw; each call replaces the previous ones.
        initCheck();
    }

    private void initCheck() {
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Next button: snapshots the composed well and passes the bean on to the center-well
        // screen without uploading anything.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A millisecond timestamp gives each snapshot a distinct file name.
                String fileNmae = System.currentTimeMillis() + "";
                Bitmap save = DrawImageUtils.getCacheBitmapFromView(ll_curator_content);
                DrawImageUtils.saveBitmapToSdCard(ChooseProductionLeftActivity.this, save, fileNmae);
                // The path is rebuilt here from the same name, so it has to match where
                // saveBitmapToSdCard writes the file.
                saveBean.leftWell = Environment.getExternalStorageDirectory() + "/1000ttt/" + fileNmae + ".jpg";
                Intent intent1 = new Intent(ChooseProductionLeftActivity.this, ChooseProductionCenterActivity.class);
                intent1.putExtra("saveBean", saveBean);
                startActivity(intent1);
            }
        });
        // Slot one asks the work library to fill position 1 of the left well; the result comes
        // back through onActivityResult with request code 0.
        riv_curator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent0 = new Intent(ChooseProductionLeftActivity.this, WorkLibraryActivity.class);
                intent0.putExtra("well","left");
                intent0.putExtra("saveBean", saveBean);
                intent0.putExtra("orderNumber", 1);
                startActivityForResult(intent0, 0);
            }
        });
        riv_curator2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent0 = new Intent(ChooseProductionLeftActivity.this, WorkLibraryActivity.class);
                intent0.putExtra("well","left");
                intent0.putExtra("saveBean", saveBean);
                // Slot two uses the same request code and differs only in orderNumber 2.
                intent0.putExtra("orderNumber", 2);
                startActivityForResult(intent0, 0);
            }
        });
        // Save button: saves the curation from this screen, without visiting the later wells.
        tv_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs at least one work; an empty list only shows a toast.
                if (saveBean.list.size()==0){
                    Toaster.toastShort("当前没有任何作品，无法保存");
                }else {
                    // The dialog goes up before the snapshot is taken, and onFinish takes it down
                    // again whether or not the upload succeeds.
                    pdSave.show();
                    String fileNmae = System.currentTimeMillis()+ "";
                    Bitmap save = DrawImageUtils.getCacheBitmapFromView(ll_curator_content);
                    DrawImageUtils.saveBitmapToSdCard(ChooseProductionLeftActivity.this, save, fileNmae);
                    // Local path first; perform uploads the file at this path, and onUploadSuccess
                    // overwrites it.
                    saveBean.leftWell = Environment.getExternalStorageDirectory() + "/1000ttt/" + fileNmae + ".jpg";
                    new UploadImagePresenter(new UploadImageView() {
                        @Override
                        public void onUploadSuccess(String s, String s1) {
                            pdSave.dismiss();
                            // The string returned by the upload replaces the local path, so the
                            // server receives it rather than the file location.
                            saveBean.leftWell =s;
                            // TreeMap keeps the parameters ordered by key.
                            SortedMap<Object, Object> extraParams = new TreeMap<Object, Object>();
                            extraParams.put("finish", "2");
                            // An id of 0 marks a curation that has not been saved yet, so no id is
                            // sent and the request carries no existing record to update.
                            if (saveBean.id!=0){
                                extraParams.put("id", saveBean.id);
                            }
                            extraParams.put("isRelease", "2");
                            extraParams.put("leftWell", saveBean.leftWell);
                            extraParams.put("templateId", saveBean.templateId);
                            extraParams.put("cover", saveBean.cover);
                            XutilsHttp.getInstance().upLoadJson(URLUtils.curatorialSave, extraParams, saveBean.list, new XutilsHttp.XCallBack() {
                                @Override
                                public void onResponse(String result) {
                                    // On success, listeners are told to refresh, and every
                                    // curation screen still alive is finished so the user returns
                                    // past the whole flow.
                                    EventBus.getDefault().post(CuratorEvent.CURATOR_REFRESH);
                                    if (MadeChooseEndsActivity.instand != null) {
                                        MadeChooseEndsActivity.instand.finish();
                                    }
                                    if (ChooseProductionActivity.instand != null) {
                                        ChooseProductionActivity.instand.finish();
                                    }
                                    // The instance is checked because onDestroy clears it if this
                                    // screen has already gone.
                                    if (instand != null) {
                                        ChooseProductionLeftActivity.instand.finish();
                                    }
                                }
                                @Override
                                public void onFail(String result) {
                                    // On failure the screens stay open, and the message returned
                                    // by the request is shown.
                                    Toaster.toastShort(result);
                                }

                                @Override
                                public void onCancel(Callback.CancelledException cex) {

                                }
                            });
                        }

                        @Override
                        public void onFinish(String responseInfo) {
                            // Logs the upload response whatever the outcome.
                            Logger.e("leftWell",responseInfo+"");
                            pdSave.dismiss();
                        }
                    }).perform(saveBean.leftWell);

                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the work-library request is handled, and the result code is not checked. A missing
        // intent or missing extras leaves the current bean as it is.
        if (requestCode == 0 ) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The returned bean replaces the local one wholesale, including any changes
                    // made to it in the library.
                    saveBean = (SaveBean) bundle.getSerializable("saveBean");
                    Logger.e("saveBean", "" + new Gson().toJson(saveBean));
                    // Redraws the slots, previews and next visibility from the new list.
                    initView();
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the class stops pointing at a destroyed activity, and so the save response
        // skips finishing it.
        instand = null;
    }
}
