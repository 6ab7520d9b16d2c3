/*
 * Lets the user fill in the text fields of a curated exhibition and submit them, either to save
 * and finish it or to open a web preview. On create, it reads a SaveBean from the intent, starts
 * uploading the three local images it names, and fills the form from the bean. Each upload
 * callback swaps a local path for the returned URL. When the last upload arrives while a save or
 * preview request is waiting, it re-runs postCurator. postCurator only sends once all three image
 * fields start with "http". A finished save opens a dialog whose share buttons post a refresh
 * event, then close this screen and any open selection screens.
 */
package com.brilavel.yijia.activity.curator;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.share_lib.JsonUtils;
import com.brilavel.share_lib.OpenHelper;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.AddressJsonBean;
import com.brilavel.yijia.api.bean.curatorial.SaveBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.event.CuratorEvent;
import com.brilavel.yijia.fragment.base.BaseWebFragment;
import com.brilavel.yijia.mvp.UploadImagePresenter;
import com.brilavel.yijia.mvp.view.UploadImageView;
import com.brilavel.yijia.utils.GetJsonDataUtil;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.utils.ShareUtils;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.SharePopupWindow;
import com.brilavel.yijia.widget.ThirdShareView;
import com.brilavel.yijia.widget.wheelview.WheelPicker;
import com.brilavel.yijia.widget.wheelview.WheelViewPopupWindow;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Handles its own clicks and the day-count wheel selection; every form field it edits is written
 * back into saveBean before submission.
 */
public class EditTextActivity extends BaseActivity implements View.OnClickListener, WheelPicker.OnItemSelectedListener {

    @ViewInject(R.id.iv_back)
    private ImageView    iv_back;
    @ViewInject(R.id.tv_title)
    private TextView     tv_title;
    @ViewInject(R.id.tv_yulan)
    private TextView     tv_yulan;
    @ViewInject(R.id.tv_right)
    private TextView     tv_right;
    @ViewInject(R.id.et_titlename)
    private EditText     et_titlename;
    @ViewInject(R.id.et_username)
    private EditText     et_username;
    @ViewInject(R.id.tv_city)
    private TextView     tv_city;
    @ViewInject(R.id.tv_time)
    private TextView     tv_time;
    @ViewInject(R.id.et_foreword)
    private EditText     et_foreword;
    @ViewInject(R.id.tv_publish_num)
    private TextView     tv_publish_num;

    /**
     * Only shown in the foreword counter as the denominator; nothing in this class caps the text
     * at this length.
     */
    int MAX_LENGTH = 150;
    /**
     * Holds the foreword's current character count, refreshed in onTextChanged and shown by the
     * text watcher.
     */
    int Rest_Length = 0;
    /**
     * Each flag turns true only in its image's upload callback, after the bean field holds the
     * server URL; all three must be true before a callback re-submits.
     */
    boolean isLeftPic=false,isCenterPic=false,isRightPic=false;
    /**
     * Records which button started the pending request, so an upload callback knows whether to
     * re-run postCurator with type 1 (save) or type 2 (preview); the two are kept mutually
     * exclusive.
     */
    boolean isSaveCheck=false,isYulanCheck=false;

    private SaveBean saveBean;
    private ProgressDialog pdSave;
    private String[] mTypeArrays;
    CallbackManager callbackManager;
    ShareDialog shareDialog;
    /**
     * Filled by Glide from the uploaded center image and used as the WeChat share thumbnail; it
     * stays null until that load completes.
     */
    private Bitmap wechatBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);
        x.view().inject(this);
        // The bean carries the three image paths, the selected works list and any earlier values;
        // with an id of 0 it describes a new exhibition.
        saveBean= (SaveBean) getIntent().getSerializableExtra("saveBean");
        // Flags are reset before the uploads start, so no callback can see leftover state and
        // submit on its own.
        isLeftPic=false;isCenterPic=false;isRightPic=false;
        isSaveCheck=false;isYulanCheck=false;
        pdSave=new ProgressDialog(this,ProgressDialog.THEME_HOLO_LIGHT);
        pdSave.setMessage("策展生成中，请保持网络畅通");
        pdSave.setCanceledOnTouchOutside(false);
        // The Facebook dialog reports results through this callback manager; shareListener
        // registers the handler on it before any share is shown.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareListener();
        // initData must run after saveBean is read, because each presenter is given one of its
        // image paths.
        initData();
        initView();
    }

    /**
     * Starts three independent uploads, one per image slot; the three callbacks run the same steps
     * and can finish in any order.
     */
    private void initData() {
        new UploadImagePresenter(new UploadImageView() {
            @Override
            public void onUploadSuccess(String url,String serverPath) {
                // Deletes the local cropped file before its path is overwritten; after this line
                // the only reference left is the server URL.
                new File(saveBean.leftWell).delete();//删除裁剪的图片
                saveBean.leftWell=url;
                isLeftPic=true;
                // Submits here only if the user already pressed save; if all three uploads finish
                // before any press, nothing is sent until the button is tapped.
                if(isSaveCheck&&isCenterPic&&isRightPic&&isLeftPic){
                    postCurator(1);//保存并完成跳转
                }
                if(isYulanCheck&&isCenterPic&&isRightPic&&isLeftPic){
                    postCurator(2);//预览按钮
                }
            }

            @Override
            public void onFinish(String url) {
                Logger.e("leftWell", "" + url);
            }
        }).perform(saveBean.leftWell);
        new UploadImagePresenter(new UploadImageView() {
            @Override
            public void onUploadSuccess(String url,String serverPath) {
                new File(saveBean.centerWell).delete();//删除裁剪的图片
                saveBean.centerWell=url;
                // Loads the uploaded center image as a bitmap so a WeChat share has a thumbnail
                // without a separate fetch at share time.
                Glide.with(EditTextActivity.this)
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                wechatBitmap=resource;

                            }
                        });
                // The flag is set after the Glide request is queued; the submission below does not
                // wait for the bitmap.
                isCenterPic=true;
                if(isSaveCheck&&isLeftPic&&isRightPic&&isCenterPic){
                    postCurator(1);//保存并完成跳转
                }
                if(isYulanCheck&&isLeftPic&&isRightPic&&isCenterPic){
                    postCurator(2);//预览按钮
                }
            }

            @Override
            public void onFinish(String url) {
                Logger.e("centerWell", "" + url);
            }
        }).perform(saveBean.centerWell);
        new UploadImagePresenter(new UploadImageView() {
            @Override
            public void onUploadSuccess(String url,String serverPath) {
                new File(saveBean.rightWell).delete();//删除裁剪的图片
                saveBean.rightWell=url;
                isRightPic=true;
                if(isSaveCheck&&isLeftPic&&isCenterPic&&isRightPic){
                    postCurator(1);//保存并完成跳转
                }
                if(isYulanCheck&&isLeftPic&&isCenterPic&&isRightPic){
                    postCurator(2);//预览按钮
                }
            }

            @Override
            public void onFinish(String url) {
                Logger.e("rightWell", "" + url);
            }
        }).perform(saveBean.rightWell);
    }

    //类属变量
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();//一级省份
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//二级
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//三级县

    /**
     * Fills the form from saveBean and wires listeners; the city data is parsed first, so the
     * picker lists are ready before any tap.
     */
    private void initView() {
        initJsonData();
        mTypeArrays = getResources().getStringArray(R.array.curator_data);
        tv_right.setText(R.string.faBu);
        tv_title.setText(R.string.curator_make);
        et_titlename.setText(saveBean.designName);
        et_username.setText(saveBean.curator);
        tv_city.setText(saveBean.place);
        et_foreword.setText(saveBean.preface);
        // An extension of 0 means no duration has been chosen yet, so the label is left as laid
        // out; for example, 7 shows as "7天".
        if(saveBean.extension!=0){
            tv_time.setText(saveBean.extension+"天");
        }
        iv_back.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        tv_yulan.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        // Shows the foreword count as "count/150"; beforeTextChanged repaints the previous count
        // and afterTextChanged the new one, e.g. typing the tenth character shows "10/150".
        et_foreword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tv_publish_num.setText(Rest_Length+"/"+MAX_LENGTH);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Rest_Length = et_foreword.getText().length();

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_publish_num.setText(Rest_Length+"/"+MAX_LENGTH);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Save requires a title, a curator and a city, each checked in that order with its own
            // toast; preview skips these checks.
            case R.id.tv_right:
                if(TextUtils.isEmpty(et_titlename.getText().toString())){
                    Toaster.toastShort("请填写策展主题");
                    return;
                }
                if(TextUtils.isEmpty(et_username.getText().toString())){
                    Toaster.toastShort("请填写策展人");
                    return;
                }
                if(TextUtils.isEmpty(tv_city.getText().toString())){
                    Toaster.toastShort("请填写城市");
                    return;
                }
                // postCurator runs before the flag is set; if uploads are still pending it returns
                // early, and the flag set here lets the last upload callback resubmit.
                postCurator(1);
                isSaveCheck=true;isYulanCheck=false;
                break;
            case R.id.tv_city:
                showPickerView();
                break;
            case R.id.tv_time:
                // The "time" tag given here is the one onItemSelected checks before it treats a
                // selection as a day count.
                new WheelViewPopupWindow(this, Arrays.asList(mTypeArrays), this,"time").show(view);
                break;
            case R.id.tv_yulan:
                postCurator(2);
                isYulanCheck=true;isSaveCheck=false;
                break;
        }
    }
    /**
     * Builds the request from the form and saveBean and posts it as JSON; type is 1 for
     * save-and-finish and 2 for preview.
     */
    public void postCurator(final int type){
        // The dialog is shown before the upload check, so on an early return it stays up until an
        // upload callback re-runs this method and the response or failure dismisses it.
        if(!pdSave.isShowing()){
            pdSave.show();
        }
        // The request is blocked until every image field holds a server URL; a field still holding
        // a local path means its upload has not returned.
        if(!saveBean.centerWell.startsWith("http")||!saveBean.leftWell.startsWith("http")||!saveBean.rightWell.startsWith("http")){
            Toaster.toastShort("图片上传中,请稍后...");
            return;
        }
        // A TreeMap keeps the parameters in key order; keys that stay empty are left out rather
        // than sent blank.
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("centerWell", saveBean.centerWell);//中心图片 服务器返回图片
        // The cover is always the center image, so the two fields always match.
        saveBean.cover=saveBean.centerWell;
        map.put("cover",saveBean.cover );//封面图片 固定是中心图片
        saveBean.curator=et_username.getText().toString();
        if(!TextUtils.isEmpty(saveBean.curator)){
            map.put("curator", saveBean.curator+"" );//策展人
        }
        saveBean.designName=et_titlename.getText().toString();
        if(!TextUtils.isEmpty(saveBean.designName)){
            map.put("designName", saveBean.designName);//策展主题
        }
        map.put("extension",saveBean.extension );//展览天数，从下拉列表获取
        map.put("leftWell", saveBean.leftWell);//左边图片 服务器返回图片参数
        map.put("place",saveBean.place );//城市
        // Including the id is what turns the request into an edit; it works together with the
        // endpoint choice below.
        if(saveBean.id!=0)map.put("id", saveBean.id);//策展id 如果id为空则是新建，如果不为空则修改该策展 ID
        // An empty foreword is replaced by fixed default text, so preface is never sent empty and
        // the share descriptions always have text.
        if(!TextUtils.isEmpty(et_foreword.getText().toString())){
            saveBean.preface=et_foreword.getText().toString();
        }else{
            saveBean.preface="看一个好的展览，就像淋一场大雨！线上展览用全新的环境和体验，为你制造理解的过程！望你寻艺而来，得艺而出。若使众生近翰墨，不失人间一美谈！";
        }
        map.put("preface", saveBean.preface);//简介
        map.put("rightWell", saveBean.rightWell);//右边图片 服务器返回图片
        map.put("templateId",saveBean.templateId );//模板ID
        // finish and isRelease both get the type value, so a save sends 1 for both and a preview
        // sends 2.
        map.put("finish",type );//是否完成
        map.put("isRelease",type );//是否发布
        // A nonzero id selects the update endpoint, otherwise the save endpoint; the works list in
        // saveBean.list goes along with the map.
        XutilsHttp.getInstance().upLoadJson(saveBean.id!=0?URLUtils.curatorialUpdate:URLUtils.curatorialSave, map, saveBean.list, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                // The new exhibition's id is read from the "id" field inside the response's "data"
                // object.
                String id= JsonUtils.getJsonString(result,"data");
                int shareId=JsonUtils.getJsonInt(id,"id");
                if(pdSave.isShowing())pdSave.dismiss();
                // For a save, the dialog gets the known id if this was an edit, otherwise the one
                // the server just assigned.
                if(type==1){
                    showCustomizeDialog(saveBean.id!=0?saveBean.id:shareId);
                }else{
                    // After the first preview of a new exhibition, its assigned id is stored, so
                    // the next save or preview goes to the update endpoint. For example, id 0
                    // posts to save and gets 42 back; the next tap updates 42.
                    if(saveBean.id==0){
                        // The preview link carries the user id, client=0 and the login token,
                        // unlike the share link built in initShare.
                        BaseWebFragment.show(EditTextActivity.this, Constants.CURATOR_SHARE_URL + shareId+"&shareid="+ UserKeeper.getUserId()+"&client=0&token="+ UserKeeper.getToken(),"精品5幅展");
                        saveBean.id=shareId;
                    }else{
                        BaseWebFragment.show(EditTextActivity.this, Constants.CURATOR_SHARE_URL + saveBean.id+"&shareid="+ UserKeeper.getUserId()+"&client=0&token="+ UserKeeper.getToken(),"精品5幅展");
                    }
                }

            }

            @Override
            public void onFail(String result) {
                if(pdSave.isShowing()){
                    pdSave.dismiss();
                }
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                if(pdSave.isShowing()){
                    pdSave.dismiss();
                }
            }
        });
    }

    //选择城市
    private void showPickerView() {// 弹出选择器
        // hintKbTwo runs before the picker opens.
        hintKbTwo();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                prov = options1Items.get(options1).getPickerViewText();
                // The three lists are indexed in parallel: province p, city c and area a map to
                // options2Items[p][c] and options3Items[p][c][a].
                city = options2Items.get(options1).get(options2);
                area = options3Items.get(options1).get(options2).get(options3);
                // The place is the three names joined with no separator; a city without areas has
                // an area of "", so the text ends with the city name.
                tv_city.setText(prov+city+area);
                saveBean.place=prov+city+area;
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private String prov,city,area;
    /**
     * Builds the picker's three levels from province.json; it appends to the list fields, so it
     * must run only once, as it does from initView.
     */
    private void initJsonData() {//解析数据 并设置到类属变量里

        //  获取json数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);
        options1Items = jsonBean;
        //  遍历省份
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            //  遍历该省份的所有城市
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                //  该城市所有地区列表
                ArrayList<String> City_AreaList = new ArrayList<>();
                // A city with a null or empty area list gets one empty string, so the third column
                // always has an entry at index 0 for the picker to return.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null||jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                }else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);
            }
            // Adding per province in step with options1Items keeps the indexes of all three levels
            // aligned.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }

    }

    /**
     * Turns each element of the JSON array into an AddressJsonBean with Gson; on any exception it
     * returns what was parsed so far, possibly an empty list, and the picker is then empty.
     */
    public ArrayList<AddressJsonBean> parseData(String result) {//Gson 解析
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    //选择时间
    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Only selections from the wheel tagged "time" are handled.
        String tag = (String) picker.getTag();
        if ("time".equals(tag)) {
            tv_time.setText(data.toString()+"天");
            // The chosen entry is parsed as the day count; for example, "30" stores extension 30
            // and shows "30天".
            saveBean.extension=Integer.valueOf(data.toString());
        }

    }

    /**
     * Shown after a successful save; it cannot be dismissed by back or outside taps, so the user
     * must pick one of its two actions.
     */
    private void showCustomizeDialog(final int id) {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cura_done, null);
        customizeDialog.setView(dialogView);
        customizeDialog.setCancelable(false);
        final AlertDialog dialog = customizeDialog.show();

        View iv_dialog_dissmiss =dialogView.findViewById(R.id.view_dissmiss);
        TextView tv_queren=(TextView) dialogView.findViewById(R.id.tv_queren) ;
        // Closing the dialog posts a refresh event and finishes every selection screen whose
        // static instance reference is set, then this screen.
        iv_dialog_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(CuratorEvent.CURATOR_REFRESH);//策展刷新
                if(MadeChooseEndsActivity.instand!=null)MadeChooseEndsActivity.instand.finish();
                if(ChooseProductionActivity.instand!=null) ChooseProductionActivity.instand.finish();
                if(ChooseProductionLeftActivity.instand!=null) ChooseProductionLeftActivity.instand.finish();
                if(ChooseProductionCenterActivity.instand!=null) ChooseProductionCenterActivity.instand.finish();
                if(ChooseProductionRightActivity.instand!=null) ChooseProductionRightActivity.instand.finish();
                EditTextActivity.this.finish();
            }
        });
        // Confirm opens the share panel and does not close the screen; that happens inside the
        // share handlers.
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare(id);
                dialog.dismiss();
            }
        });
    }

    /**
     * 初始化分享的各个平台按钮
     */
    private void initShare(final int id) {
        final String url = Constants.CURATOR_SHARE_URL + id+"&shareid="+ UserKeeper.getUserId()+"&client=1";//分享链接
        SharePopupWindow popupWindow = new SharePopupWindow(this, new ThirdShareView.OnShareClickListener() {
            @Override
            public void onWechatShareClick() {
                // The share title is the user's nickname plus "推荐策展《title》", taken from the title
                // field as it is now.
                String title = UserKeeper.getUserInfo().getMemberNickname()+"推荐策展《"+et_titlename.getText().toString()+"》";
                String desc = saveBean.preface;
                // If the Glide load of the center image has not finished, the app logo is used as
                // the thumbnail.
                if (wechatBitmap == null) {
                    wechatBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                }
                OpenHelper.getInstance().getWeChatOpen().shareWeb(url, title, desc, wechatBitmap, 1);
                // Each successful share hand-off records the platform with type 3 and the
                // exhibition id, then runs the same refresh-and-close steps as the dialog's close
                // button.
                ShareUtils.interactsShare("wechat", 3, id+"");
                EventBus.getDefault().post(CuratorEvent.CURATOR_REFRESH);//策展刷新
                if(MadeChooseEndsActivity.instand!=null)MadeChooseEndsActivity.instand.finish();
                if(ChooseProductionActivity.instand!=null) ChooseProductionActivity.instand.finish();
                if(ChooseProductionLeftActivity.instand!=null) ChooseProductionLeftActivity.instand.finish();
                if(ChooseProductionCenterActivity.instand!=null) ChooseProductionCenterActivity.instand.finish();
                if(ChooseProductionRightActivity.instand!=null) ChooseProductionRightActivity.instand.finish();
                EditTextActivity.this.finish();
            }

            @Override
            public void onQQShareClick() {
                // QQ takes an image URL rather than a bitmap, built from the uploaded center
                // image's URL.
                String imgUrl = ImageUrlHelper.getImageUrl(saveBean.centerWell);
                String title = UserKeeper.getUserInfo().getMemberNickname()+"推荐策展《"+et_titlename.getText().toString()+"》";
                String desc = saveBean.preface;
                OpenHelper.getInstance().getQQOpen().shareWeb(EditTextActivity.this, url, title, desc, imgUrl, null);
                ShareUtils.interactsShare("qq", 3, id+"");
                EventBus.getDefault().post(CuratorEvent.CURATOR_REFRESH);//策展刷新
                if(MadeChooseEndsActivity.instand!=null)MadeChooseEndsActivity.instand.finish();
                if(ChooseProductionActivity.instand!=null) ChooseProductionActivity.instand.finish();
                if(ChooseProductionLeftActivity.instand!=null) ChooseProductionLeftActivity.instand.finish();
                if(ChooseProductionCenterActivity.instand!=null) ChooseProductionCenterActivity.instand.finish();
                if(ChooseProductionRightActivity.instand!=null) ChooseProductionRightActivity.instand.finish();
                EditTextActivity.this.finish();
            }

            @Override
            public void onFacebookClick() {
                // The Facebook share only proceeds when the dialog can show link content;
                // otherwise nothing is recorded and the screen stays open.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(url))
                            .build();
                    shareDialog.show(linkContent);
                    ShareUtils.interactsShare("facebook", 3, id+"");
                    EventBus.getDefault().post(CuratorEvent.CURATOR_REFRESH);//策展刷新
                    if(MadeChooseEndsActivity.instand!=null)MadeChooseEndsActivity.instand.finish();
                    if(ChooseProductionActivity.instand!=null) ChooseProductionActivity.instand.finish();
                    if(ChooseProductionLeftActivity.instand!=null) ChooseProductionLeftActivity.instand.finish();
                    if(ChooseProductionCenterActivity.instand!=null) ChooseProductionCenterActivity.instand.finish();
                    if(ChooseProductionRightActivity.instand!=null) ChooseProductionRightActivity.instand.finish();
                    EditTextActivity.this.finish();

                }

            }

            @Override
            public void onTwitterClick() {


            }
        });
        popupWindow.show(tv_title);
    }

    /**
     * Registers the Facebook share callback on callbackManager; only errors are acted on, by
     * logging them.
     */
    private void shareListener() {
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(Sharer.Result result) {

            }

            @Override
            public void onError(FacebookException e) {
                Log.d("ProductionDetail", "onError--------" + e);
            }
        });

    }
}
