/*
 * Shows a grid of image URLs passed in the "list" extra. onCreate binds the annotated views, falls
 * back to an empty list when the extra is missing and attaches the inner PicAdapter. The adapter
 * reads that same list for its count and items, and each cell loads its URL into a rounded image
 * view.
 */
package com.brilavel.yijia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 查看图片：把传入的图片地址（extra "list"）排成宫格
 */
public class GridViewItemsActivity extends BaseActivity {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.gv_content)
    private GridView gv_content;
    /**
     * Never null after onCreate, because a missing extra is replaced by an empty list, which the
     * adapter then reports as zero items.
     */
    private ArrayList<String> listPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_view_items);
        // Must run after setContentView so that the annotated fields find their views.
        x.view().inject(this);
        listPic = getIntent().getStringArrayListExtra("list");
        if (listPic == null) {
            listPic = new ArrayList<>();
        }
        tv_title.setText("查看图片");
        gv_content.setAdapter(new PicAdapter());
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class PicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listPic.size();
        }

        @Override
        public Object getItem(int position) {
            return listPic.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused; a new one is inflated only when the grid has none to give
            // back.
            if (convertView == null) {
                convertView = View.inflate(GridViewItemsActivity.this, R.layout.item_grid_view_items, null);
            }
            // The image view is looked up on every call, whether the cell is new or recycled.
            RoundedImageView riv_content = (RoundedImageView) convertView.findViewById(R.id.riv_content);
            // Each call sets the URL for the current position, so a recycled cell shows the right
            // image.
            riv_content.setUrl(GridViewItemsActivity.this, listPic.get(position));
            return convertView;
        }
    }
}
