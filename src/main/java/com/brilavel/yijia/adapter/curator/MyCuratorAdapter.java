/*
 * Binds a list of curations to RecyclerView rows, each showing a cover image and a design name.
 * onCreateViewHolder inflates a row and lets the holder look up its two views once.
 * onBindViewHolder then fills those views from the list entry at the given position, and the same
 * holder may be reused for other positions.
 */
package com.brilavel.yijia.adapter.curator;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.bean.curatorial.FineCuratorialBean;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 我的策展 recycleview
 */

public class MyCuratorAdapter extends RecyclerView.Adapter<MyCuratorAdapter.ViewHolder> {
    private Context context;
    List<FineCuratorialBean.DataList> myCuratorList;

    public MyCuratorAdapter(Context context, List<FineCuratorialBean.DataList> myCuratorList) {
        this.context = context;
        this.myCuratorList = myCuratorList;
    }


    //核心 激活 ViewHolder (给View对象变成可操作)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_curator, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    //核心数据绑定
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Overwritten on every bind, because a recycled holder moves between positions.
        holder.position = position;
        holder.riv_mycurator.setUrl(context, myCuratorList.get(position).cover);

        holder.tv_mycurator.setText(myCuratorList.get(position).designName);

    }

    @Override
    public int getItemCount() {
        return myCuratorList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        // 定义的控件
        //圆角图片，图片链接在Url（）设置
        private RoundedImageView riv_mycurator;
        //策展名称
        private TextView tv_mycurator;

        int position;

        public ViewHolder(View itemView) {
            super(itemView);

            riv_mycurator = (RoundedImageView) itemView.findViewById(R.id.riv_mycurator);
            tv_mycurator = (TextView) itemView.findViewById(R.id.tv_mycurator);
        }


    }
}
