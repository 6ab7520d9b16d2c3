/*
 * Inflates a single layout after the base class's onCreate and adds no bound views or click
 * handling.
 */
package com.brilavel.yijia.fragment.tab.studio;

import android.os.Bundle;

import com.brilavel.yijia.R;
import com.brilavel.yijia.base.BaseActivity;

public class Studio_ZuoPinGuanLi_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio__zuo_pin_guan_li_);
    }
}
