/*
 * Lists unfinished curated exhibitions, reusing the completed-row layout but hiding the share and
 * count views and showing an edit label. Tapping a row fetches that exhibition's saved data from
 * the server and opens ChooseProductionActivity with it. A long press confirms and then deletes
 * the exhibition, and a refresh event is posted on success. As in the other adapter, bind stores
 * the position in the holder and the listeners, set once in the constructor, read it at gesture
 * time.
 */
package com.brilavel.yijia.adapter.curator;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.curator.ChooseProductionActivity;
import com.brilavel.yijia.activity.curator.data.SaveData;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.curatorial.MyCuratorialBean;
import com.brilavel.yijia.api.bean.curatorial.SaveBean;
import com.brilavel.yijia.event.CuratorEvent;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.google.gson.Gson;
import com.pulltorefresh.tyk.library.adapter.MultipleAdapter;
import com.pulltorefresh.tyk.library.adapter.viewholder.BaseViewHolder;

import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

/**
 * 未完成
 */
public class CuratorUnFinishAdapter extends MultipleAdapter<MyCuratorialBean.MyCuratoriaList, CuratorUnFinishAdapter.ViewHolder> {

    /**
     * One layout for all rows, so the view type is always 0.
     */
    @Override
    public int customItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        // Reuses the completed-item layout; the views that do not apply to drafts are hidden in
        // bindCustomViewHolder.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_curator_finish, parent, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void bindCustomViewHolder(final ViewHolder holder, MyCuratorialBean.MyCuratoriaList item, int position) {
        holder.position = position;
        // An empty or null cover path hides the image but keeps its space (INVISIBLE, not GONE).
        // The else branch must restore VISIBLE because recycled holders may carry the hidden state
        // from an earlier item.
        if (TextUtils.isEmpty(item.getCenterWell())) {
            holder.cover_image.setVisibility(View.INVISIBLE);
        } else {
            holder.cover_image.setVisibility(View.VISIBLE);
            holder.cover_image.setUrl(getContext(), item.getCenterWell());
        }

        holder.works_name_text.setText(item.getDesignName());
        // Fixed prompt texts replace the collection and view counts used for completed items.
        holder.shoulu.setText("马上就要完成了啊");
        holder.liulan.setText("请继续创作");
        holder.tv_bianji.setVisibility(View.VISIBLE);//编辑

        // Share icon and share count are removed from the layout for drafts, so no share listener
        // is attached in this holder.
        holder.iv_fengxiang.setVisibility(View.GONE);


        holder.tv_fenxiang.setVisibility(View.GONE);


    }


    public class ViewHolder extends BaseViewHolder {
        RoundedImageView cover_image;
        TextView works_name_text;
        TextView shoulu;
        TextView liulan;
        TextView tv_fenxiang;
        ImageView iv_fengxiang;
        TextView tv_bianji;//编辑

        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            cover_image = (RoundedImageView) itemView.findViewById(R.id.cover_image);
            works_name_text = (TextView) itemView.findViewById(R.id.works_name_text);
            shoulu = (TextView) itemView.findViewById(R.id.shoulu);
            liulan = (TextView) itemView.findViewById(R.id.liulan);
            tv_fenxiang = (TextView) itemView.findViewById(R.id.tv_fenxiang);
            iv_fengxiang = (ImageView) itemView.findViewById(R.id.iv_fengxiang);
            tv_bianji = (TextView) itemView.findViewById(R.id.tv_bianji);

            // A tap does not reuse the list item; it asks the server for the full saved exhibition
            // by id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //未完成rv需要获取数据源

                    SortedMap<Object, Object> map = new TreeMap<>();
                    // position is the holder field written at bind time, so the id belongs to the
                    // row currently shown.
                    map.put("id", getItem(position).getId());
                    XutilsHttp.getInstance().upLoadJson(URLUtils.curatorialGetCuratorial, map, new XutilsHttp.XCallBack() {
                        @Override
                        public void onCancel(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onResponse(String result) {

                            // Parses the whole response into SaveData and forwards only its data
                            // payload. putExtra accepting SaveBean means it is Serializable or
                            // Parcelable.
                            SaveData saveDatas = new Gson().fromJson(result, SaveData.class);
                            SaveBean saveBean = saveDatas.getData();
                            Intent intent = new Intent(getContext(), ChooseProductionActivity.class);
                            intent.putExtra("saveBean", saveBean);
                            getContext().startActivity(intent);

                        }

                        @Override
                        public void onFail(String result) {

                        }
                    });
                }
            });


            // Same confirm-then-delete flow as the completed list: return true consumes the long
            // press, and success posts CURATOR_REFRESH instead of editing this adapter's data.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("是否确认删除该策展");
                    builder.setNegativeButton(R.string.no, null);
                    builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //删除接口
                            SortedMap<Object, Object> maps = new TreeMap<>();
                            // The item is resolved when the user confirms, not when the dialog
                            // opens.
                            MyCuratorialBean.MyCuratoriaList item = getItem(ViewHolder.this.position);
                            maps.put("id", item.getId());
                            XutilsHttp.getInstance().upLoadJson(URLUtils.curatorialDelete, maps,
                                    new XutilsHttp.XCallBack() {
                                        @Override
                                        public void onCancel(Callback.CancelledException cex) {

                                        }

                                        @Override
                                        public void onResponse(String result) {
                                            //刷新页面
                                            EventBus.getDefault().post(CuratorEvent.CURATOR_REFRESH);
                                        }

                                        @Override
                                        public void onFail(String result) {
                                            // Shows the failure text returned by the request as a
                                            // toast.
                                            Toaster.toastShort(result);
                                        }
                                    });
                        }
                    });
                    builder.show();
                    return true;
                }
            });
        }
    }
}
