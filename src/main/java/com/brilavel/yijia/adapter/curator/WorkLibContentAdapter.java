/*
 * Shows favorite works as thumbnails and keeps track of a single selected entry. A tap records the
 * row's index and item, then redraws the list so that only the tapped row shows its tag. getChecks
 * returns the selected item, which stays null until a row is tapped or setCheckData is called.
 */
package com.brilavel.yijia.adapter.curator;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.bean.curatorial.FavoriteContent;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 选择作品
 *
 */

public class WorkLibContentAdapter extends BaseAdapter {
    private List<FavoriteContent> list;
    Activity activity;
    /**
     * -1 matches no row index, so no tag shows until the first tap.
     */
    int checkPostion = -1;
    /**
     * Kept apart from checkPostion: calling setCheckData directly changes what getChecks returns
     * but does not move the tag.
     */
    FavoriteContent checkData;

    public WorkLibContentAdapter(List<FavoriteContent> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public FavoriteContent getChecks() {
        return checkData;
    }

    public void setCheckData(FavoriteContent checkData) {
        this.checkData = checkData;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        //作品覆盖部分
        RoundedImageView riv_content;

        //标签
        ImageView iv_tag;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 每次都重新创建条目视图，不复用convertView
        ViewHolder holder = null;
        if (true) {
            holder = new ViewHolder();
            convertView = View.inflate(activity, R.layout.item_work_lib, null);
            holder.iv_tag = (ImageView) convertView.findViewById(R.id.iv_tag);
            holder.riv_content = (RoundedImageView) convertView.findViewById(R.id.riv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final FavoriteContent listData = list.get(position);
        // The stored thumbnail value goes through ImageUrlHelper before it is loaded.
        holder.riv_content.setUrl(activity, ImageUrlHelper.getImageUrl(listData.worksThumb));

        //选中的条目显示标签
        if(checkPostion==position){
            holder.iv_tag.setVisibility(View.VISIBLE);
        }else{
            holder.iv_tag.setVisibility(View.GONE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is stored before notifyDataSetChanged so the redraw reads the new
                // selection. Tapping the selected row again keeps it selected.
                checkPostion = position;
                notifyDataSetChanged();
                setCheckData(listData);
            }
        });

        return convertView;
    }
}
