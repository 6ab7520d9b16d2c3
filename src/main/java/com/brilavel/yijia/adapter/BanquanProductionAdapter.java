package com.brilavel.yijia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.bean.GalleryWorksPriceBean;

import java.util.List;

/**
 * 版权的规格价格，单选
 */
public class BanquanProductionAdapter extends BaseAdapter {
    Activity activity;
    List<GalleryWorksPriceBean.Data> list;
    /**
     * Holds -1 until a row is tapped; after that it only changes to another tapped position.
     */
    private int checkPosition = -1;

    public BanquanProductionAdapter(Activity activity, List<GalleryWorksPriceBean.Data> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * 选中的版权规格，没有选时为 null
     */
    public GalleryWorksPriceBean.Data getCheckData() {
        return checkPosition == -1 ? null : list.get(checkPosition);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_banquan_production, null);
            holder = new ViewHolder();
            holder.tv_banquan_size = (TextView) convertView.findViewById(R.id.tv_banquan_size);
            holder.tv_banquan_price = (TextView) convertView.findViewById(R.id.tv_banquan_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GalleryWorksPriceBean.Data data = list.get(position);
        holder.tv_banquan_size.setText(data.getMaterial() + " " + data.getSize());
        // The value from getPrice is divided by 100 before it is shown, so the field holds
        // hundredths of the displayed amount.
        holder.tv_banquan_price.setText("¥" + data.getPrice() / 100);
        // Selection is reapplied on every bind, because a recycled row view would otherwise keep
        // the selected state of its earlier position.
        convertView.setSelected(position == checkPosition);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chosen row again keeps it selected, and nothing here clears the
                // choice.
                checkPosition = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_banquan_size, tv_banquan_price;
    }
}
