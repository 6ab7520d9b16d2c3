/*
 * Shows a screen whose only behavior is inflating its layout resource in onCreate, with no state
 * and no input handling.
 */
package com.brilavel.yijia.fragment.tab.my.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.brilavel.yijia.R;

public class My_ShouCang_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__shou_cang_);


    }
}
