/*
 * Shows the work-review screen by inflating its layout; it binds no views and loads no data.
 */
package com.brilavel.yijia.activity;

import android.os.Bundle;

import com.brilavel.yijia.R;
import com.brilavel.yijia.base.BaseActivity;

/**
 * 作品评价
 */
public class ProductionCommentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_comment);
    }
}
