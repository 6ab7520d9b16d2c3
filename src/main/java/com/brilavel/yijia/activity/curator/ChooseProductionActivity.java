/*
 * First step in making a curation. The screen receives a curatorial SaveBean as the "saveBean"
 * Intent extra and shows its cover image. Tapping the content area forwards the same bean, under
 * the same key, to ChooseProductionLeftActivity. The static instand is set in onCreate and cleared
 * in onDestroy.
 */
package com.brilavel.yijia.activity.curator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.bean.curatorial.SaveBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.utils.NoDoubleClickListener;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 制作策展-选择编辑形式
 */
public class ChooseProductionActivity extends BaseActivity {
    public static ChooseProductionActivity instand = null;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.ll_curator_content)
    private LinearLayout rl_curator_content;//版型内容区域
    @ViewInject(R.id.iv_content)
    private ImageView iv_content;
    /**
     * This is the curatorial SaveBean class, not the album one shared through SaveData.
     */
    private SaveBean saveBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_production);
        instand=this;
        x.view().inject(this);
        // The caller must supply this extra, because initView reads saveBean.cover right away.
        saveBean = (SaveBean) getIntent().getSerializableExtra("saveBean"); // 传来值
        initView();
    }

    /**
     * 初始化方法
     */
    private void initView() {
        tv_title.setText(R.string.curator);
        // xUtils loads the cover URL into iv_content without blocking onCreate.
        x.image().bind(iv_content, saveBean.cover);
        initCheck();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        instand=null;
    }
    /**
     * 监听事件
     */
    private void initCheck() {
        // The back handler overrides onNoDoubleClick instead of onClick, so the close goes through
        // NoDoubleClickListener.
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        rl_curator_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChooseProductionActivity.this, ChooseProductionLeftActivity.class);
                // The bean is re-sent as a Serializable extra, so the next screen works on its own
                // deserialized copy rather than this instance.
                intent.putExtra("saveBean", saveBean);
                startActivity(intent);
            }
        });
    }

}
