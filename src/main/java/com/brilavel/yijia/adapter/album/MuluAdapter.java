/*
 * Builds a table of contents for an album. Each row is one page, an inner list of FavoriteContent,
 * and shows up to two work names with page labels. Rows come straight from the nested list passed
 * in, one per inner list.
 */
package com.brilavel.yijia.adapter.album;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.bean.curatorial.FavoriteContent;

import java.util.List;

public class MuluAdapter extends BaseAdapter {
    List<List<FavoriteContent>> favorites;
    Activity activity;

    public MuluAdapter(Activity activity, List<List<FavoriteContent>> favorites) {
        this.favorites=favorites;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return favorites.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // 每次都重新创建条目视图
        if (true) {

            holder = new ViewHolder();

            convertView = View.inflate(activity, R.layout.item_model_muli, null);
            holder.tv_workname = (TextView) convertView.findViewById(R.id.tv_workname);
            holder.tv_yema = (TextView) convertView.findViewById(R.id.tv_yema);
            holder.tv_workname2 = (TextView) convertView.findViewById(R.id.tv_workname2);
            holder.tv_yema2 = (TextView) convertView.findViewById(R.id.tv_yema2);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // Every inner list must hold at least two entries, because indexes 0 and 1 are read
        // without checks.
        List<FavoriteContent> favoriteList = favorites.get(position);

        // An empty or null worksName hides both the label and the name for that slot, leaving half
        // the row blank.
        if (!TextUtils.isEmpty(favoriteList.get(0).worksName)){
          // The int sum is taken before the string join, so position 2 gives the label 3-1. Pages
          // count from one, and the suffix marks the slot.
          holder.tv_yema.setText(position+1+"-1");
            holder.tv_workname.setText(favoriteList.get(0).worksName);

            holder.tv_yema.setVisibility(View.VISIBLE);
            holder.tv_workname.setVisibility(View.VISIBLE);
        }else {
            holder.tv_yema.setVisibility(View.GONE);
            holder.tv_workname.setVisibility(View.GONE);
        }

        // The second slot mirrors the first, with the suffix -2.
        if (!TextUtils.isEmpty(favoriteList.get(1).worksName)){
            holder.tv_yema2.setText(position+1+"-2");
            holder.tv_workname2.setText(favoriteList.get(1).worksName);

            holder.tv_yema2.setVisibility(View.VISIBLE);
            holder.tv_workname2.setVisibility(View.VISIBLE);
        }else {
            holder.tv_yema2.setVisibility(View.GONE);
            holder.tv_workname2.setVisibility(View.GONE);
        }

        return convertView;
    }
    public class ViewHolder {
        TextView tv_workname;
        TextView tv_yema;
        TextView tv_workname2;
        TextView tv_yema2;
    }

}
