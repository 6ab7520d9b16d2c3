/*
 * Opens the "my comments" screen: on creation it runs BaseActivity's setup and then inflates the
 * activity_my__comments layout.
 */
package com.brilavel.yijia.fragment.tab.my.activity;

import android.os.Bundle;

import com.brilavel.yijia.R;
import com.brilavel.yijia.base.BaseActivity;

/**
* 我的评论界面
*
* */


public class My_CommentsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__comments);

    }
}
