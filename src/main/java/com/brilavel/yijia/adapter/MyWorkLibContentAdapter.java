/*
 * Shows favourite works as thumbnails and opens the full picture on tap. getView inflates a fresh
 * row, loads the work's thumbnail into the rounded image and hides the tag icon. It then attaches
 * a listener that starts GridViewItemsActivity with the work's full picture URL as a one-item
 * string list.
 */
package com.brilavel.yijia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.GridViewItemsActivity;
import com.brilavel.yijia.api.bean.curatorial.FavoriteContent;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MyWorkLibContentAdapter extends BaseAdapter {
    private List<FavoriteContent> list;
    Activity activity;

    public MyWorkLibContentAdapter(List<FavoriteContent> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the FavoriteContent; callers that need the entry must
        // index the list they passed in.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // a new row view is inflated on every call
        if (true) {
            holder = new ViewHolder();
            view = View.inflate(activity, R.layout.item_work_lib, null);
            holder.iv_tag = (ImageView) view.findViewById(R.id.iv_tag);
            holder.riv_content = (RoundedImageView) view.findViewById(R.id.riv_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Final so the click listener captures this row's entry; since the view is new on each
        // call, no listener from another row remains on it.
        final FavoriteContent listData = list.get(i);
        holder.riv_content.setUrl(activity, ImageUrlHelper.getImageUrl(listData.worksThumb));
        holder.iv_tag.setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GridViewItemsActivity.class);
                ArrayList<String>list=new ArrayList<>();
                // Only worksPic is sent, resolved through ImageUrlHelper, while the row itself
                // shows worksThumb.
                list.add(ImageUrlHelper.getImageUrl(listData.worksPic));
                intent.putStringArrayListExtra("list",list);
                activity.startActivity(intent);
            }
        });
        return view;
    }


    public class ViewHolder {
        ImageView iv_tag;
        RoundedImageView riv_content;
    }
}
