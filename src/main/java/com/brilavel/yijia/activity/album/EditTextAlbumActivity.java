/*
 * Lets the user fill in an album's title, planner, organisation and preface, then uploads the
 * album and either publishes it or previews it. onCreate counts the expected pictures, and
 * initData starts uploading local images while numbering the works and the result list in the
 * shared SaveData.data. postAlbum runs in three phases, each re-entering itself when its uploads
 * finish. The first phase snapshots and uploads the two preface pages, the second does the same
 * for the two directory pages, and the third sends the JSON request. The flags isQianyan, isMulu,
 * isSaveCheck and isYulanCheck, plus the pair postPicCount/maxPicSize, are the state that links
 * these asynchronous callbacks.
 */
package com.brilavel.yijia.activity.album;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.share_lib.JsonUtils;
import com.brilavel.share_lib.OpenHelper;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.album.data.SaveData;
import com.brilavel.yijia.adapter.album.ArtIconAdapter;
import com.brilavel.yijia.adapter.album.MuluAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.curatorial.FavoriteContent;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.event.CuratorEvent;
import com.brilavel.yijia.fragment.base.BaseWebFragment;
import com.brilavel.yijia.model.response.UploadImageData;
import com.brilavel.yijia.mvp.UploadImagePresenter;
import com.brilavel.yijia.mvp.base.IRequestView$$CC;
import com.brilavel.yijia.mvp.view.UploadImageView;
import com.brilavel.yijia.mvp.view.UploadImageView$$CC;
import com.brilavel.yijia.utils.DrawImageUtils;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.utils.ShareUtils;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.SharePopupWindow;
import com.brilavel.yijia.widget.ThirdShareView;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class EditTextAlbumActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the most recently created instance; onCreate assigns it, and nothing here clears it.
     */
    public static EditTextAlbumActivity instand = null;

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.tv_right)
    private TextView tv_right;

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.tv_yulan)
    private TextView tv_yulan;

    @ViewInject(R.id.et_titlename)
    private EditText et_titlename;

    @ViewInject(R.id.et_username)
    private EditText et_username;

    @ViewInject(R.id.et_jigou)
    private EditText et_jigou;

    @ViewInject(R.id.et_foreword)
    private EditText et_foreword;

    @ViewInject(R.id.rl_qianyan_left)
    private RelativeLayout rl_qianyan_left;

    @ViewInject(R.id.rl_qianyan_right)
    private RelativeLayout rl_qianyan_right;

    @ViewInject(R.id.tv_qianyan_right)
    private TextView tv_qianyan_right;

    @ViewInject(R.id.rl_mulu_left)
    private RelativeLayout rl_mulu_left;

    @ViewInject(R.id.rl_mulu_right)
    private RelativeLayout rl_mulu_right;

    @ViewInject(R.id.lv_mulu)
    private ListView lv_mulu;


    @ViewInject(R.id.lv_mulu_yishujia)
    private GridView lv_mulu_yishujia;

    @ViewInject(R.id.user_icon)
    private RoundedImageView user_icon;


    @ViewInject(R.id.tv_qianyan_username)
    private TextView tv_qianyan_username;

    @ViewInject(R.id.tv_publish_num)
    private TextView tv_publish_num;

    private ProgressDialog pdSave;

    /**
     * Used only as the denominator of the preface counter shown in tv_publish_num.
     */
    int MAX_LENGTH = 200;
    /**
     * Current length of the preface text, updated in onTextChanged and shown by the other two
     * watcher callbacks.
     */
    int Rest_Length = 0;

    /**
     * Record which action the user last requested (1 submit, 2 preview), so upload callbacks that
     * finish later can start postAlbum with the matching type.
     */
    boolean isSaveCheck = false;
    boolean isYulanCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text_album);
        x.view().inject(this);
        instand = this;
        isSaveCheck = false;
        isYulanCheck = false;

        // maxPicSize counts the pictures expected in the first two slots of each page that have a
        // nonzero worksId; for example, 3 pages with 4 such slots give 4. Each inner list must
        // have at least two entries, or get(k) throws.
        List<List<FavoriteContent>> favorites = SaveData.data.getFavorites();

        for (int j = 0; j < favorites.size(); j++) {
            for (int k = 0; k < 2; k++) {
                FavoriteContent favoriteContent = favorites.get(j).get(k);
                if (favoriteContent.worksId != 0) {
                    maxPicSize++;
                }
            }
        }

        // Counts uploads that have finished or need no upload; postAlbum's final phase runs only
        // once this equals maxPicSize.
        postPicCount = 0;

        // A blocking progress dialog that stays open while the album is built; touching outside it
        // does not dismiss it.
        pdSave = new ProgressDialog(this, 3);
        pdSave.setMessage("画册生成中，请保持网络畅通");
        pdSave.setCanceledOnTouchOutside(false);

        // The callback manager and share dialog must exist before shareListener registers the
        // callback on them.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareListener();

        // initView must run first. initData's setText on et_foreword then fires the watcher, which
        // fills the preface preview page and the character counter.
        initView();
        initData();

    }

    /**
     * Registers the Facebook share result handler; success and cancel do nothing, and an error is
     * only logged.
     */
    private void shareListener() {
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

            @Override
            public void onSuccess(Sharer.Result result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                Log.d("ProductionDetail", "onError--------" + error);
            }
        });
    }

    /**
     * Copies the saved album fields into the editors and preview views, then builds the works list
     * and the result list and starts uploading local images.
     */
    private void initData() {
        et_titlename.setText(SaveData.data.name);
        et_username.setText(SaveData.data.memberName);
        et_jigou.setText(SaveData.data.org);
        et_foreword.setText(SaveData.data.preface);

        List<List<FavoriteContent>> favorites = SaveData.data.getFavorites();
        // Fills the preface page with the current user's portrait and nickname, which are later
        // captured in the page snapshot.
        user_icon.setUrl(this, UserKeeper.getUserInfo().getMemberPortrait());
        tv_qianyan_username.setText("姓名：" + UserKeeper.getUserInfo().getMemberNickname());

        // Both adapters receive the same favorites list, so the directory pages show the pages as
        // they are now.
        MuluAdapter adapter = new MuluAdapter(this, favorites);
        lv_mulu.setAdapter(adapter);

        ArtIconAdapter adapter1 = new ArtIconAdapter(this, favorites);
        lv_mulu_yishujia.setAdapter(adapter1);

        Logger.e("favorites", new Gson().toJson(favorites) + "");
        List<FavoriteContent> result = new ArrayList<FavoriteContent>();
        List<FavoriteContent> works = new ArrayList<FavoriteContent>();

        int work_num = 0;
        int result_num = 0;

        // Numbers every slot with a nonzero worksId from 1 upward across pages, writing
        // orderNumber into the shared objects and storing the list as SaveData.data.works.
        for (int j = 0; j < favorites.size(); j++) {

            // The slot count comes from MadeAlbumContentActivity.instand, so that instance must
            // still exist when this screen opens.
            for (int k = 0; k < MadeAlbumContentActivity.instand.MAXSIZE; k++) {
                FavoriteContent favoriteContent = favorites.get(j).get(k);

                if (favoriteContent.worksId != 0) {
                    work_num++;
                    favoriteContent.orderNumber = work_num;
                    works.add(favoriteContent);
                }

            }
        }
        SaveData.data.works = works;

        // Numbers the first two slots of each page in a separate sequence for the result list;
        // orderNumber is overwritten here for any slot also counted in the works loop.
        for (int j = 0; j < favorites.size(); j++) {

            for (int k = 0; k < 2; k++) {
                final FavoriteContent favoriteContent = favorites.get(j).get(k);

                // A slot with a local path is uploaded first, and its pic becomes the returned URL
                // once the upload completes.
                if (!TextUtils.isEmpty(favoriteContent.loaclPath)) {//本地图片

                    result_num++;
                    favoriteContent.orderNumber = result_num;

                    result.add(favoriteContent);
                    new UploadImagePresenter(new UploadImageView() {
                        @Override
                        public void onFinish(String result) {
                        }

                        @Override
                        public void onUploadSuccess(String url, String path) {

                            //start deleting file
                            File file = new File(path);

                            // Removes the local source file after a successful upload.
                            if (file.exists()) {

                                file.delete();

                            }
                            //end
                            postPicCount++;

                            // Sets the server URL on the same object that is already in the result
                            // list, so SaveData.data.result sees the change.
                            favoriteContent.pic = url;
                            SaveData.data.result = result;

                            // Both check flags are false during onCreate, so this starts postAlbum
                            // only when an upload finishes after the user has tapped submit or
                            // preview.
                            if (isSaveCheck && maxPicSize == postPicCount) {
                                postAlbum(1);
                            }

                            if (isYulanCheck && maxPicSize == postPicCount) {
                                postAlbum(2);
                            }

                        }
                    }).perform(favoriteContent.loaclPath);

                } else {
                    // A slot that already has a remote pic needs no upload and counts as done
                    // immediately.
                    if (!TextUtils.isEmpty(favoriteContent.pic)) {//上架作品
                        result_num++;
                        favoriteContent.orderNumber = result_num;

                        result.add(favoriteContent);
                        postPicCount++;
                        SaveData.data.result = result;
                        // These checks cannot fire during onCreate because both flags were just
                        // cleared there.
                        if (isSaveCheck && maxPicSize == postPicCount) {
                            postAlbum(1);
                        }

                        if (isYulanCheck && maxPicSize == postPicCount) {
                            postAlbum(2);
                        }
                    }
                }

            }
        }

    }

    /**
     * Phase flags for postAlbum: true once the preface pages (isQianyan) or directory pages
     * (isMulu) have been uploaded for the current action.
     */
    boolean isQianyan = false;
    boolean isMulu = false;

    int maxPicSize = 0;

    int postPicCount = 0;

    /**
     * type is 1 to submit or 2 to preview. Each phase that still has work uploads its two page
     * snapshots and calls postAlbum(type) again from the last callback. The flow therefore runs
     * preface, then directory, then the request, with the progress dialog shown throughout.
     */
    public void postAlbum(final int type) {//1 提交，2预览

        Logger.e("postPicCount:", postPicCount + "");
        Logger.e("maxPicSize:", maxPicSize + "");
        // Re-entry calls find the dialog already showing, so it is not shown twice.
        if (!pdSave.isShowing()) {
            pdSave.show();
        }

        if (!isQianyan) {//前言

            // The current time in milliseconds is used as the snapshot file name; the same name is
            // used to save the file and to build the upload path.
            final String pathleft = System.currentTimeMillis() + "";
            Bitmap cacheBitmapFromViewleft = DrawImageUtils.getCacheBitmapFromView(rl_qianyan_left);

            // Renders the left preface layout as it is now drawn into a bitmap and writes it to
            // storage before its upload starts.
            DrawImageUtils.saveBitmapToSdCard(this, cacheBitmapFromViewleft, pathleft);
            new UploadImagePresenter(new UploadImageView() {
                @Override
                public void onFinish(String result) {
                }

                @Override
                public void onUploadSuccess(String url, final String path) {

                    //start deleting file
                    File file = new File(path);

                    if (file.exists()) {

                        file.delete();


                    }
                    //end

                    final String prefacePicleft = url;

                    // The right page is captured only after the left upload succeeds, so the two
                    // uploads run in sequence and their URLs join in left,right order.
                    final String pathright = System.currentTimeMillis() + "";

                    Bitmap cacheBitmapFromViewright = DrawImageUtils.getCacheBitmapFromView(rl_qianyan_right);

                    DrawImageUtils.saveBitmapToSdCard(EditTextAlbumActivity.this, cacheBitmapFromViewright, pathright);
                    new UploadImagePresenter(new UploadImageView() {
                        @Override
                        public void onFinish(String result) {
                        }

                        @Override
                        public void onUploadSuccess(String url, String path) {

                            //start deleting file
                            File file = new File(path);

                            if (file.exists()) {

                                file.delete();


                            }
                            //end

                            SaveData.data.prefacePic = prefacePicleft + "," + url;

                            // Setting the flag before re-entering sends the next call to the
                            // directory phase instead of repeating this one.
                            isQianyan = true;

                            postAlbum(type);
                        }
                    }).perform(Environment.getExternalStorageDirectory() + "/" + "1000ttt/" + pathright + ".jpg");

                }
            }).perform(Environment.getExternalStorageDirectory() + "/" + "1000ttt/" + pathleft + ".jpg");


        } else if (!isMulu) {//目录

            // Same two-step capture and upload as the preface phase, applied to the directory
            // pages; the result is stored as SaveData.data.dirPic.
            final String pathleft = System.currentTimeMillis() + "";
            Bitmap cacheBitmapFromViewleft = DrawImageUtils.getCacheBitmapFromView(rl_mulu_left);

            DrawImageUtils.saveBitmapToSdCard(this, cacheBitmapFromViewleft, pathleft);
            new UploadImagePresenter(new UploadImageView() {
                @Override
                public void onFinish(String result) {
                }

                @Override
                public void onUploadSuccess(String url, String path) {
                    //start deleting file
                    File file = new File(path);

                    if (file.exists()) {

                        file.delete();


                    }
                    //end


                    final String dirPicLeft = url;

                    final String pathright = System.currentTimeMillis() + "";
                    Bitmap cacheBitmapFromViewright = DrawImageUtils.getCacheBitmapFromView(rl_mulu_right);
                    DrawImageUtils.saveBitmapToSdCard(EditTextAlbumActivity.this, cacheBitmapFromViewright, pathright);
                    new UploadImagePresenter(new UploadImageView() {
                        @Override
                        public void onFinish(String result) {
                        }

                        @Override
                        public void onUploadSuccess(String url, String path) {
                            //start deleting file

                            File file = new File(path);

                            if (file.exists()) {

                                file.delete();


                            }
                            //end
                            SaveData.data.dirPic = dirPicLeft + "," + url;

                            // Marks the directory pages done so the next call reaches the request
                            // phase.
                            isMulu = true;

                            postAlbum(type);
                        }
                    }).perform(Environment.getExternalStorageDirectory() + "/" + "1000ttt/" + pathright + ".jpg");

                }
            }).perform(Environment.getExternalStorageDirectory() + "/" + "1000ttt/" + pathleft + ".jpg");


        } else {//上传画册
            // If images are still uploading, the call returns with the dialog still open. The last
            // upload callback calls postAlbum again, because isSaveCheck or isYulanCheck is set.
            if (maxPicSize != postPicCount) {
                Toaster.toastShort("图片上传中,请稍后...");
            } else {
                // TreeMap keeps the request keys in sorted order.
                SortedMap<Object, Object> map = new TreeMap();

                // The cover is set to a fixed pair of image addresses joined by a comma, whatever
                // the user chose.
                SaveData.data.cover = "http://images.example/tmp/1641/76650f0a-4186-47ed-b329-fc28b33f38ce.tmp.jpg," + "http://images.example/tmp/1641/56e48484-fba4-4696-b1a8-efb2a23f85de.tmp.jpg";

                map.put("cover", SaveData.data.cover);

                map.put("prefacePic", SaveData.data.prefacePic);
                map.put("dirPic", SaveData.data.dirPic);
                // finish and isRelease both carry the action type, so a preview sends 2 and a
                // submit sends 1.
                map.put("finish", type);

                // An id is sent only for an album that already exists; the same test at the
                // request chooses the update endpoint over the save endpoint.
                if (SaveData.data.id != 0) {
                    map.put("id", SaveData.data.id);
                }
                map.put("isRelease", type);
                map.put("memberId", SaveData.data.memberId);

                // The edited text fields are written back into SaveData.data before they are sent,
                // so the shared state matches the request.
                SaveData.data.memberName = et_username.getText().toString();
                map.put("memberName", SaveData.data.memberName);

                SaveData.data.name = et_titlename.getText().toString();
                map.put("name", SaveData.data.name);

                SaveData.data.org = et_jigou.getText().toString();
                map.put("org", SaveData.data.org);

                // An empty preface is replaced by the same default text that the preview page
                // shows when the editor is empty.
                if(!TextUtils.isEmpty(et_foreword.getText().toString())){
                    SaveData.data.preface = et_foreword.getText().toString();
                }else{
                    SaveData.data.preface = "巨著之所以能完成，不是因为力量，而是因为执着！\n路漫漫其修远兮，吾将上下而求索。在物欲繁荣昌盛的时刻，有这么一群人，不去画纸醉金迷的蓝图，只专注于绘画内心状态。不百般讨好，也不百般推脱，执着地略显笨拙地行走在艺术的小路上，直接面对人生的逆转和契机，不心生璀璨和落寞，永不退而求其次，这本身，已经说明了一切。\n在这个时代，有大义，有认真，总是一件好事！";
                }

                map.put("preface", SaveData.data.preface);
                map.put("result", SaveData.data.result);
                map.put("works", SaveData.data.works);

                XutilsHttp.getInstance().upLoadJson(SaveData.data.id != 0 ? URLUtils.pictureUpdate : URLUtils.pictureSave, map, new XutilsHttp.XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        // Reads the integer "data" field of the response as the album id.
                        int id = JsonUtils.getJsonInt(result, "data");


                        if (pdSave.isShowing()) {
                            pdSave.dismiss();
                        }


                        // For a submit, the dialog gets the existing id if there is one and
                        // otherwise the newly returned id.
                        if (type == 1) {
                            showCustomizeDialog(SaveData.data.id != 0 ? SaveData.data.id : id);
                        } else {
                            // For a first preview, the returned id is stored so that later submits
                            // or previews go to the update endpoint instead of creating another
                            // album.
                            if (SaveData.data.id == 0) {
                                BaseWebFragment.show(EditTextAlbumActivity.this, Constants.ALBUM_SHARE_URL + id + "&token=" + UserKeeper.getToken(), "画册详情");
                                SaveData.data.id = id;
                            } else
                                BaseWebFragment.show(EditTextAlbumActivity.this, Constants.ALBUM_SHARE_URL + SaveData.data.id + "&token=" + UserKeeper.getToken(), "画册详情");
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        if (pdSave.isShowing()) {
                            pdSave.dismiss();
                        }

                        Toaster.toastShort(result);
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {
                        if (pdSave.isShowing()) {
                            pdSave.dismiss();
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the non-cancellable completion dialog after a submit. Its close view ends the flow,
     * and its confirm button opens the share popup for the given album id.
     */
    private void showCustomizeDialog(int id) {
        final AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cura_done, null);

        customizeDialog.setView(dialogView);
        customizeDialog.setCancelable(false);

        final AlertDialog dialog = customizeDialog.show();

        View iv_dialog_dissmiss = dialogView.findViewById(R.id.view_dissmiss);
        TextView tv_queren = (TextView) dialogView.findViewById(R.id.tv_queren);

        iv_dialog_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Posts the refresh event, then finishes the earlier screens of the flow through
                // their static instances if they are still alive, and finally this screen.
                EventBus.getDefault().post(CuratorEvent.CURATOR_REFRESH);
                if (MadeChooseEndsActivity.instand != null)
                    MadeChooseEndsActivity.instand.finish();
                if (MadeAlbumContentActivity.instand != null)
                    MadeAlbumContentActivity.instand.finish();
                finish();
            }
        });

        // Confirm dismisses only the dialog, so the share popup opens over this still-running
        // screen.
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initShare(id);
                dialog.dismiss();
            }
        });


    }


    /**
     * Each share channel builds its message from the album title and the saved preface, reports
     * the share for this id, and closes the flow's screens.
     */
    private void initShare(final int id) {
        // Unlike the preview page, the shared URL carries no token.
        final String url = Constants.ALBUM_SHARE_URL + id;
        new SharePopupWindow(this, new ThirdShareView.OnShareClickListener() {
            @Override
            public void onWechatShareClick() {
                String text = UserKeeper.getUserInfo().getMemberNickname() + "推荐画册《" + et_titlename.getText().toString() + "》";
                String desc = SaveData.data.preface;

                // The WeChat thumbnail is a bundled drawable, not the album cover.
                wechatBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.huace_moban1);



                OpenHelper.getInstance().getWeChatOpen()
                        .shareWeb(url, text, desc, wechatBitmap, 1);
                ShareUtils.interactsShare("wechat", 2, id + "");
                EventBus.getDefault().post(CuratorEvent.CURATOR_REFRESH);
                if (MadeChooseEndsActivity.instand != null)
                    MadeChooseEndsActivity.instand.finish();
                if (MadeAlbumContentActivity.instand != null)
                    MadeAlbumContentActivity.instand.finish();
                finish();

            }

            @Override
            public void onQQShareClick() {
                String imageUrl = null;
                // QQ receives the cover string as its image URL; the cover holds two addresses
                // joined by a comma.
                imageUrl = SaveData.data.cover;
                String text = UserKeeper.getUserInfo().getMemberNickname() + "推荐画册《" + et_titlename.getText().toString() + "》";
                String desc = SaveData.data.preface;

                OpenHelper.getInstance().getQQOpen()
                        .shareWeb(EditTextAlbumActivity.this, url, text, desc, imageUrl, null);
                ShareUtils.interactsShare("qq", 2, id + "");
                EventBus.getDefault().post(CuratorEvent.CURATOR_REFRESH);
                if (MadeChooseEndsActivity.instand != null)
                    MadeChooseEndsActivity.instand.finish();
                if (MadeAlbumContentActivity.instand != null)
                    MadeAlbumContentActivity.instand.finish();
                finish();
            }

            @Override
            public void onFacebookClick() {
                // The share runs only when the Facebook dialog can show link content; otherwise
                // the click does nothing. This branch does not post the refresh event.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(url))
                            .build();

                    shareDialog.show(linkContent);

                    ShareUtils.interactsShare("facebook", 2, id + "");


                    if (MadeChooseEndsActivity.instand != null)
                        MadeChooseEndsActivity.instand.finish();
                    if (MadeAlbumContentActivity.instand != null)
                        MadeAlbumContentActivity.instand.finish();
                    finish();

                }
            }

            // No action is bound to the Twitter option.
            @Override
            public void onTwitterClick() {

            }
        }).show(tv_title);
    }

    private Bitmap wechatBitmap;

    CallbackManager callbackManager;
    ShareDialog shareDialog;

    /**
     * Sets up the title bar and clicks, and adds the watcher that mirrors the preface editor into
     * the preface preview page.
     */
    private void initView() {
        tv_title.setText(R.string.made_album);

        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_yulan.setOnClickListener(this);

        tv_right.setText(R.string.faBu);

        et_foreword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Shows the length from the previous change, so the counter is up to date even
                // before the new text is measured.
                tv_publish_num.setText(Rest_Length + "/" + MAX_LENGTH);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty editor shows the default preface on the preview page, the same text
                // postAlbum sends when the field is empty.
                if (TextUtils.isEmpty(et_foreword.getText().toString())) {
                    tv_qianyan_right.setText("巨著之所以能完成，不是因为力量，而是因为执着！\n路漫漫其修远兮，吾将上下而求索。在物欲繁荣昌盛的时刻，有这么一群人，不去画纸醉金迷的蓝图，只专注于绘画内心状态。不百般讨好，也不百般推脱，执着地略显笨拙地行走在艺术的小路上，直接面对人生的逆转和契机，不心生璀璨和落寞，永不退而求其次，这本身，已经说明了一切。\n在这个时代，有大义，有认真，总是一件好事！");
                } else {
                    tv_qianyan_right.setText(et_foreword.getText().toString());
                }

                // Measured after every edit; afterTextChanged then shows it as, for example,
                // 35/200.
                Rest_Length = et_foreword.getText().length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_publish_num.setText(Rest_Length + "/" + MAX_LENGTH);

            }
        });
    }

    /**
     * Submit checks that title, planner and organisation are filled in before it starts; preview
     * starts without any checks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right://提交
                if(TextUtils.isEmpty(et_titlename.getText().toString())){
                    Toaster.toastShort("请填写画册名称");
                }else if(TextUtils.isEmpty(et_username.getText().toString())){
                    Toaster.toastShort("请填写总策划");
                }else if(TextUtils.isEmpty(et_jigou.getText().toString())){
                    Toaster.toastShort("请填写出品机构");
                }else {
                    // Clearing isQianyan and isMulu on every tap makes postAlbum capture and
                    // upload the preface and directory pages again, so edits made since the last
                    // attempt are included.
                    isSaveCheck = true;
                    isYulanCheck = false;
                    isQianyan = false;
                    isMulu = false;
                    postAlbum(1);
                }
                break;
            // Preview sets only its own check flag, so any upload callback that finishes later
            // starts postAlbum(2) instead of a submit.
            case R.id.tv_yulan:
                isYulanCheck = true;
                isSaveCheck = false;
                isQianyan = false;
                isMulu = false;
                postAlbum(2);
                break;
        }
    }
}
