/*
 * Album template (head/tail) picker screen. On creation it makes a new empty SaveBean and stores
 * it in the static SaveData.data slot, so the album screens that follow share one draft. It then
 * injects the views with xUtils and wires the click listeners. Tapping the first or second rounded
 * image opens MadeAlbumContentActivity with a "mouldType" of 0 or 1, and the back icon finishes
 * the screen.
 */
package com.brilavel.yijia.activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.album.data.SaveBean;
import com.brilavel.yijia.activity.album.data.SaveData;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 制作-选择版型（头尾）
 */
public class MadeChooseEndsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static pointer to the live screen, set in onCreate and cleared in onDestroy; onClick uses it
     * as the Context for its Intents.
     */
    public static MadeChooseEndsActivity instand = null;
    @ViewInject(R.id.iv_back)
    ImageView iv_back;//返回按钮
    @ViewInject(R.id.iv_tag_hot)
    ImageView iv_tag_hot;
    @ViewInject(R.id.iv_tag_hot2)
    ImageView iv_tag_hot2;
    @ViewInject(R.id.iv_tag_hot3)
    ImageView iv_tag_hot3;
    @ViewInject(R.id.iv_tag_hot4)
    ImageView iv_tag_hot4;
    @ViewInject(R.id.iv_tag_new)
    ImageView iv_tag_new;
    @ViewInject(R.id.iv_tag_new2)
    ImageView iv_tag_new2;
    @ViewInject(R.id.iv_tag_new3)
    ImageView iv_tag_new3;
    @ViewInject(R.id.iv_tag_new4)
    ImageView iv_tag_new4;
    @ViewInject(R.id.tv_title)
    TextView tv_title;//标题
    @ViewInject(R.id.riv_curator)
    RoundedImageView riv_curator;
    @ViewInject(R.id.riv_curator2)
    RoundedImageView riv_curator2;
    @ViewInject(R.id.riv_curator3)
    RoundedImageView riv_curator3;
    @ViewInject(R.id.riv_curator4)
    RoundedImageView riv_curator4;

    /**
     * The draft created for this visit; the same object is published through SaveData.data.
     */
    SaveBean saveBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_made_choose_ends2);
        instand = this;
        // Each creation of this screen replaces whatever draft SaveData.data held before, so an
        // earlier unfinished draft is no longer reachable from there.
        saveBean = new SaveBean();
        SaveData.data = saveBean;
        // Injection must come after setContentView and before initView, because the @ViewInject
        // fields stay null until it runs and initView dereferences them.
        x.view().inject(this);
        initView();
    }
    /**
     * activity初始化的方法
     */
    private void initView() {
        tv_title.setText(R.string.album);
        initCheck();
    }

    /**
     * 点击事件
     */
    private void initCheck() {
        iv_back.setOnClickListener(this);
        riv_curator.setOnClickListener(this);
        riv_curator2.setOnClickListener(this);
        riv_curator3.setOnClickListener(this);
        riv_curator4.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference stops it from holding on to the destroyed activity.
        instand = null;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back://返回按钮
                finish();
                break;
            case R.id.riv_curator://第一张头尾图片
                // The Intent context is instand, which is non-null only between onCreate and
                // onDestroy, when clicks can reach this listener.
                Intent intent=new Intent(instand, MadeAlbumContentActivity.class);
                // mouldType 0 marks the first template; the second image sends 1.
                intent.putExtra("mouldType",0);
                startActivity(intent);
                break;
            case R.id.riv_curator2://第2张头尾图片
                Intent intent2=new Intent(instand, MadeAlbumContentActivity.class);
                intent2.putExtra("mouldType",1);
                startActivity(intent2);
                break;
        }
    }

}
