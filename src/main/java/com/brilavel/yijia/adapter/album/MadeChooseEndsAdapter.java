/*
 * Fills a grid of album ending templates from a list of TemplateBean.ListData, showing each
 * thumbnail with at most one badge. Tapping a cell opens MadeAlbumContentActivity and passes the
 * cell's list position as mouldType. The order of the list therefore decides which template type
 * each cell starts.
 */
package com.brilavel.yijia.adapter.album;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.album.MadeAlbumContentActivity;
import com.brilavel.yijia.api.bean.curatorial.TemplateBean;
import com.brilavel.yijia.utils.NoDoubleClickListener;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import java.util.List;

public class MadeChooseEndsAdapter extends BaseAdapter {

    Activity activity;
    List<TemplateBean.ListData> list;

    public MadeChooseEndsAdapter(Activity activity, List<TemplateBean.ListData> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count follows the list given to the constructor; changes to that list appear only
        // after the grid is notified.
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // 每次都重新创建条目视图
        if (true) {

            holder = new ViewHolder();

            convertView = View.inflate(activity, R.layout.item_curator_made_choose_end, null);
            holder.riv_curator = (RoundedImageView) convertView.findViewById(R.id.riv_curator);
            holder.iv_tag_hot = (ImageView) convertView.findViewById(R.id.iv_tag_hot);
            holder.iv_tag_new = (ImageView) convertView.findViewById(R.id.iv_tag_new);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        final TemplateBean.ListData listData = list.get(position);
        holder.riv_curator.setUrl(activity, listData.thumbnail);
        // The hot badge wins over new, so an item flagged with both shows only hot. Comparing from
        // the literal keeps a null flag from throwing and treats it as not set.
        if ("1".equals(listData.isHot)) {
            holder.iv_tag_hot.setVisibility(View.VISIBLE);
            holder.iv_tag_new.setVisibility(View.GONE);
        } else if ("1".equals(listData.isNew)) {
            holder.iv_tag_hot.setVisibility(View.GONE);
            holder.iv_tag_new.setVisibility(View.VISIBLE);
        } else {
            holder.iv_tag_hot.setVisibility(View.GONE);
            holder.iv_tag_new.setVisibility(View.GONE);
        }

        // A new listener is attached on each call, capturing this call's position.
        convertView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 点击跳转画册
                Intent intent = new Intent(activity, MadeAlbumContentActivity.class);
                // The index itself is the template type; for example, the third cell sends
                // mouldType 2. No template data goes with it.
                intent.putExtra("mouldType", position);
                activity.startActivity(intent);
            }
        });

        return convertView;
    }

    public class ViewHolder {
        RoundedImageView riv_curator;
        ImageView iv_tag_hot;
        ImageView iv_tag_new;

    }
}
