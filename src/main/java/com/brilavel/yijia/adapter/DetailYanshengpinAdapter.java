/*
 * Lists the derivative product types of a work, each with a picture and a name. Tapping a row
 * opens MakeDerivativeActivity with that type's name, picture, ext data and id. The intent also
 * carries the work picture and work id given to the constructor. Rows reuse their views through a
 * ViewHolder stored as the tag.
 */
package com.brilavel.yijia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.MakeDerivativeActivity;
import com.brilavel.yijia.api.bean.DerivativeTypeBean;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 作品详情的衍生品类型，点击去制作衍生品
 */
public class DetailYanshengpinAdapter extends BaseAdapter {
    Activity activity;
    List<DerivativeTypeBean.Data> list;
    /**
     * The work picture and work id are the same for every row and are passed on unchanged in each
     * launch intent.
     */
    String workPic;
    String worksId;

    public DetailYanshengpinAdapter(Activity activity, List<DerivativeTypeBean.Data> list, String workPic, String worksId) {
        this.activity = activity;
        this.list = list;
        this.workPic = workPic;
        this.worksId = worksId;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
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
            convertView = View.inflate(activity, R.layout.item_yanshengpin, null);
            holder = new ViewHolder();
            holder.cover = (RoundedImageView) convertView.findViewById(R.id.cover);
            holder.desc_text = (TextView) convertView.findViewById(R.id.desc_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This is final so the click listener can capture the row's data. A new listener replaces
        // the old one on every bind, so a recycled view always opens the type it now shows.
        final DerivativeTypeBean.Data data = list.get(position);
        holder.cover.setUrl(activity, ImageUrlHelper.getImageUrl(data.getPic()));
        holder.desc_text.setText(data.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MakeDerivativeActivity.class);
                intent.putExtra("title", data.getName());
                intent.putExtra("pic", data.getPic());
                intent.putExtra("ext", data.getExt());
                intent.putExtra("workPic", workPic);
                intent.putExtra("worksId", worksId);
                // The type id is sent as a string through String.valueOf, so id 7 becomes "7".
                intent.putExtra("derivativeId", String.valueOf(data.getId()));
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        RoundedImageView cover;
        TextView desc_text;
    }
}
