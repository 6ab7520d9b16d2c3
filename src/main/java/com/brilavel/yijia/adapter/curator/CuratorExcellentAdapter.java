/*
 * Lists featured curated exhibitions from FineCuratorialBean.DataList entries, showing cover,
 * title, curator, place and a view count. Each row is filled directly from the list passed to the
 * constructor. A tap only shows a toast with the row index.
 */
package com.brilavel.yijia.adapter.curator;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.bean.curatorial.FineCuratorialBean;
import com.brilavel.yijia.utils.NoDoubleClickListener;
import com.brilavel.yijia.utils.UnitConversion;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import java.util.List;

public class CuratorExcellentAdapter extends BaseAdapter {

    Activity activity;
    private List<FineCuratorialBean.DataList> fineCuratorialList;

    public CuratorExcellentAdapter(Activity activity, List<FineCuratorialBean.DataList> fineCuratorialList) {
        this.activity=activity;
        this.fineCuratorialList = fineCuratorialList;
    }

    @Override
    public int getCount() {
        return fineCuratorialList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position is final so the click listener created below can capture it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // 每次都重新创建条目视图
        if (true) {

            holder = new ViewHolder();

            convertView = View.inflate(activity, R.layout.item_curator_excellent, null);
            holder.riv_curator = (RoundedImageView) convertView.findViewById(R.id.riv_curator);
            holder.tv_curator_title = (TextView) convertView.findViewById(R.id.tv_curator_title);
            holder.tv_curator_name = (TextView) convertView.findViewById(R.id.tv_curator_name);
            holder.tv_location = (TextView) convertView.findViewById(R.id.tv_location);
            holder.tv_browse = (TextView) convertView.findViewById(R.id.tv_browse);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // Each field is set without checks, so a null curator makes the line read the prefix
        // followed by null.
        FineCuratorialBean.DataList dataList = fineCuratorialList.get(position);
        holder.riv_curator.setUrl(activity, dataList.cover);
        holder.tv_curator_title.setText(dataList.designName);
        holder.tv_curator_name.setText("策展人:"+ dataList.curator);
        holder.tv_location.setText( dataList.place);
        // The raw view count goes through UnitConversion.divisionForW to become the text shown.
        holder.tv_browse.setText(UnitConversion.divisionForW(dataList.views)  );

        convertView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The index in the toast is zero-based, so the first row reads 点击第0个.
                Toaster.toastShort("点击第" + position + "个");
            }
        });

        return convertView;
    }

    public class ViewHolder {
        RoundedImageView riv_curator;
        TextView tv_curator_title;
        TextView tv_curator_name;
        TextView tv_location;
        TextView tv_browse;
    }
}
