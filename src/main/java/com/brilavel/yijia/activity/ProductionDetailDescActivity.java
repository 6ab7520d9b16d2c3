/*
 * Shows a work's description text and a list of picture entries, both passed in by the launching
 * intent. onCreate injects the views, reads the "worksInspiration" string and the "list" string
 * array, then calls initView. initView hides the text when it is empty and builds a vertical
 * RecyclerView only when the list has entries.
 */
package com.brilavel.yijia.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.ProductionDetailNotesAdapter;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.utils.CommonUtils;
import com.brilavel.yijia.utils.Logger;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 作品简介
 */
public class ProductionDetailDescActivity extends BaseActivity {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.tv_detail_desc)
    private TextView tv_detail_desc;
    @ViewInject(R.id.rv_content)
    private RecyclerView rv_content;
    private ArrayList<String> listPic;

    private String worksInspiration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_detail_desc);
        x.view().inject(this);
        worksInspiration = getIntent().getStringExtra("worksInspiration");
        // getStringArrayListExtra returns null when the extra is absent.
        listPic = getIntent().getStringArrayListExtra("list");
        initView();
    }

    private void initView() {
        tv_title.setText("作品简介");
        // TextUtils.isEmpty treats null and "" the same way, so a missing extra also hides the
        // text view.
        if (TextUtils.isEmpty(worksInspiration)) {
            tv_detail_desc.setVisibility(View.GONE);
        } else {
            tv_detail_desc.setVisibility(View.VISIBLE);
            tv_detail_desc.setText(worksInspiration);
        }

        Logger.e("worksPic", "worksPic:" + listPic);
        // With an empty list, no layout manager or adapter is set, so the RecyclerView shows
        // nothing.
        if (!CommonUtils.isEmpty(listPic)) {
            // With nested scrolling off, the RecyclerView does not pass nested scroll events to a
            // scrolling parent.
            rv_content.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_content.setLayoutManager(linearLayoutManager);
            ProductionDetailNotesAdapter notesAdapter = new ProductionDetailNotesAdapter(listPic, this);
            rv_content.setAdapter(notesAdapter);
        }

        // The back arrow just finishes this activity.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
