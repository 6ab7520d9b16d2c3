/*
 * Shows a list of templates, each row with a thumbnail, its name and at most one of a hot or new
 * tag. Tapping a row copies that template's fields into the SaveBean given to the constructor and
 * opens ChooseProductionActivity with it. The same SaveBean object is changed in place on every
 * tap, so it carries whatever template was picked last.
 */
package com.brilavel.yijia.adapter.curator;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.curator.ChooseProductionActivity;
import com.brilavel.yijia.api.bean.curatorial.SaveBean;
import com.brilavel.yijia.api.bean.curatorial.TemplateBean;
import com.brilavel.yijia.utils.NoDoubleClickListener;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import java.util.List;

public class MadeChooseEndsAdapter extends BaseAdapter {
    Activity activity;
    List<TemplateBean.ListData> list;
    /**
     * Held by reference from the caller; each row tap overwrites its template fields rather than
     * making a copy.
     */
    SaveBean saveBean;

    public MadeChooseEndsAdapter(Activity activity, List<TemplateBean.ListData> list, SaveBean saveBean) {
        this.activity = activity;
        this.list = list;
        this.saveBean = saveBean;
    }

    @Override
    public int getCount() {
        // Row count follows the list directly, so a null list throws here.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the index boxed as an Integer, not the ListData; rows read their data from
        // the list in getView instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        //图片覆盖部分
        RoundedImageView riv_curator;

        //hot标签
        ImageView iv_tag_hot;
        //new标签
        ImageView iv_tag_new;

        //模板名字
        TextView tv_moban_name;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 每次都重新创建条目视图，不复用convertView
        ViewHolder holder = null;
        if (true) {
            holder = new ViewHolder();
            convertView = View.inflate(activity, R.layout.item_curator_made_choose_end, null);

            holder.riv_curator = (RoundedImageView) convertView.findViewById(R.id.riv_curator);
            holder.iv_tag_hot = (ImageView) convertView.findViewById(R.id.iv_tag_hot);
            holder.iv_tag_new = (ImageView) convertView.findViewById(R.id.iv_tag_new);
            holder.tv_moban_name = (TextView) convertView.findViewById(R.id.tv_moban_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Relies on position staying below getCount, so the list must not shrink without the
        // adapter being told.
        final TemplateBean.ListData listData = list.get(position);
        holder.riv_curator.setUrl(activity,listData.thumbnail);

        holder.tv_moban_name.setText(listData.templateName);

        //判断
        //isHot == "1"就显示    否则隐藏
        //isNew == "1"就显示    否则隐藏

        if("1".equals(listData.isHot)){
			holder.iv_tag_hot.setVisibility(View.VISIBLE);
			holder.iv_tag_new.setVisibility(View.GONE);
        }else{
            if("1".equals(listData.isNew)){
				holder.iv_tag_hot.setVisibility(View.GONE);
				holder.iv_tag_new.setVisibility(View.VISIBLE);
            }else{
				holder.iv_tag_hot.setVisibility(View.GONE);
				holder.iv_tag_new.setVisibility(View.GONE);
            }
        }

        // The listener captures this row's listData, so a tap always acts on the template shown in
        // the row that was tapped.
        convertView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                //选择模板

                saveBean.templateId = listData.id;
                saveBean.cover = listData.background;
                saveBean.templateLeftWell = listData.leftWell;
                saveBean.templateCenterWell = listData.centerWell;
                saveBean.templateRightWell = listData.rightWell;
                saveBean.extension = 3;

                Intent intent = new Intent(activity, ChooseProductionActivity.class);
                // The receiving activity must read the extra under the same "saveBean" key.
                // putExtra only accepts the bean if it is Serializable or Parcelable.
                intent.putExtra("saveBean", saveBean);
                activity.startActivity(intent);
            }
        });

        return convertView;
    }
}
