/*
 * Shows the pictures of a work's description in a RecyclerView, one row per URL, each loaded into
 * the row's image view by xUtils.
 */
package com.brilavel.yijia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.R;

import java.util.ArrayList;

import org.xutils.x;

/**
 * 作品简介的图片
 */
public class ProductionDetailNotesAdapter extends RecyclerView.Adapter<ProductionDetailNotesAdapter.ViewHolder> {

    private ArrayList<String> pictureUrls;
    private Activity activity;

    public ProductionDetailNotesAdapter(ArrayList<String> pictureUrls, Activity activity) {
        this.pictureUrls = pictureUrls;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_width and layout_height set on the item root in XML are
        // ignored, and RecyclerView gives the row default layout params instead.
        View view = View.inflate(activity, R.layout.item_details_image, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        x.image().bind(holder.imageView, pictureUrls.get(position));
    }

    @Override
    public int getItemCount() {
        // The URL list must not be null, because size is called on it directly.
        return pictureUrls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_details_image);
        }
    }
}
