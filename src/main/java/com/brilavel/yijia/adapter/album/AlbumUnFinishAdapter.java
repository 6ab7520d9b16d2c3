/*
 * Shows saved but unfinished albums as list rows. Each row has a fixed template cover, the album
 * name and prompts to keep creating. A tap stores the row's SaveBean in the static SaveData.data
 * and opens MadeAlbumContentActivity with a mouldType chosen from the ratio of the bean's two
 * content lists. A long press asks for confirmation and posts the album id to the picture-delete
 * endpoint. The adapter never drops the row itself: on success it posts
 * CuratorEvent.CURATOR_REFRESH on the default EventBus, and a subscriber has to reload the data.
 */
package com.brilavel.yijia.adapter.album;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.album.MadeAlbumContentActivity;
import com.brilavel.yijia.activity.album.data.SaveBean;
import com.brilavel.yijia.activity.album.data.SaveData;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.curatorial.FavoriteContent;
import com.brilavel.yijia.event.CuratorEvent;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.pulltorefresh.tyk.library.adapter.MultipleAdapter;
import com.pulltorefresh.tyk.library.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

/**
 * 我的画册(未制作)
 */
public class AlbumUnFinishAdapter extends MultipleAdapter<SaveBean, AlbumUnFinishAdapter.ViewHolder> {

    /**
     * Every row uses the same view type, so one ViewHolder layout serves the whole list.
     */
    @Override
    public int customItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder createCustomViewHolder(ViewGroup parent, int itemType) {
        // Inflates against parent without attaching, then replaces the layout params so each row
        // spans the full width and wraps its own height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_curator_finish, parent, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void bindCustomViewHolder(ViewHolder holder, SaveBean saveBean, int position) {
        // The click listeners read this field when they fire, so they act on the position from the
        // latest bind, not the one at creation.
        holder.position = position;
        // The cover is the same bundled drawable for every unfinished album; nothing from saveBean
        // is used for it.
        holder.cover_image.setRes(getContext(), R.drawable.huace_moban1);
        holder.works_name_text.setText(saveBean.name);
        holder.shoulu.setText("马上就要完成了啊");
        holder.liulan.setText("请继续创作");
        // Unfinished albums offer editing only, so both share controls are hidden.
        holder.tv_bianji.setVisibility(View.VISIBLE);
        holder.iv_fengxiang.setVisibility(View.GONE);
        holder.tv_fenxiang.setVisibility(View.GONE);
    }

    public class ViewHolder extends BaseViewHolder {
        int position;
        RoundedImageView cover_image;
        TextView works_name_text;
        TextView shoulu;
        TextView liulan;
        TextView tv_fenxiang;
        ImageView iv_fengxiang;
        TextView tv_bianji;

        public ViewHolder(View itemView) {
            super(itemView);
            cover_image = (RoundedImageView) itemView.findViewById(R.id.cover_image);
            works_name_text = (TextView) itemView.findViewById(R.id.works_name_text);
            shoulu = (TextView) itemView.findViewById(R.id.shoulu);
            liulan = (TextView) itemView.findViewById(R.id.liulan);
            tv_fenxiang = (TextView) itemView.findViewById(R.id.tv_fenxiang);
            iv_fengxiang = (ImageView) itemView.findViewById(R.id.iv_fengxiang);
            tv_bianji = (TextView) itemView.findViewById(R.id.tv_bianji);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 前往制作画册单品
                    Intent intent = new Intent(getContext(), MadeAlbumContentActivity.class);
                    // The bean goes through the static SaveData.data, not an intent extra, so this
                    // assignment has to happen before startActivity.
                    SaveBean saveBean2 = getItem(position);
                    SaveData.data = saveBean2;
                    List<FavoriteContent> result = saveBean2.result;
                    List<FavoriteContent> works = saveBean2.works;

                    // Equal sizes give mouldType 0. Works being one and a half times result gives
                    // 1; for example, result 4 and works 6 make 12 on both sides. Any other ratio
                    // adds no extra. Two empty lists fall into the first case.
                    if (result.size() == works.size()) {
                        intent.putExtra("mouldType", 0);
                    } else if ((result.size() * 3) == (works.size() * 2)) {
                        intent.putExtra("mouldType", 1);
                    }
                    getContext().startActivity(intent);
                }
            });
            // Returning true consumes the long press, so the plain click listener does not fire as
            // well.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    //执行删除功能
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("是否确认删除该画册");
                    // A null listener on the no button just dismisses the dialog.
                    builder.setNegativeButton(R.string.no, null);
                    builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 删除画册
                            SortedMap<Object, Object> maps = new TreeMap<>();
                            List<String> strings = new ArrayList<>();
                            strings.add("" + getItem(position).id);
                            maps.put("ids", strings);

                            XutilsHttp.getInstance().upLoadJson(URLUtils.pictureDelete, maps, new XutilsHttp.XCallBack() {
                                @Override
                                public void onResponse(String msg) {
                                    // Only an event is posted; the row stays in this adapter until
                                    // a subscriber reloads the list.
                                    EventBus.getDefault().post(CuratorEvent.CURATOR_REFRESH);
                                }

                                @Override
                                public void onFail(String msg) {
                                    // The failure message is shown as it arrives, and no retry is
                                    // made.
                                    Toaster.toastShort(msg);
                                }

                                @Override
                                public void onCancel(Callback.CancelledException cex) {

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
