/*
 * Shows completed curated exhibitions in a list, each row with its cover, name and view and share
 * counts. Each row also handles three gestures: sharing from the share icon, opening a web page on
 * tap, and deleting on long press after a confirmation. bindCustomViewHolder stores the bound
 * position in the holder. The listeners are attached once in the ViewHolder constructor and read
 * that position when a gesture happens, so every gesture acts on the item currently shown. After a
 * deletion, the list is refreshed by posting an EventBus event rather than by changing the
 * adapter's data here.
 */
package com.brilavel.yijia.adapter.curator;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.common_lib.app.AppContext;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.share_lib.OpenHelper;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.curatorial.MyCuratorialBean;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.event.CuratorEvent;
import com.brilavel.yijia.fragment.base.BaseWebFragment;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.ShareUtils;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.SharePopupWindow;
import com.brilavel.yijia.widget.ThirdShareView;
import com.brilavel.yijia.widget.roundedimageview.RoundedDrawable;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.pulltorefresh.tyk.library.adapter.MultipleAdapter;
import com.pulltorefresh.tyk.library.adapter.viewholder.BaseViewHolder;

import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

/**
 * 已完成adapter
 */
public class CuratorFinishAdapter extends MultipleAdapter<MyCuratorialBean.MyCuratoriaList, CuratorFinishAdapter.ViewHolder> {
    /**
     * Facebook share dialog supplied by the caller; it is used only by the Facebook branch of the
     * share popup.
     */
    ShareDialog shareDialog;

    public CuratorFinishAdapter(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    /**
     * Every row uses the same layout, so a single view type of 0 is returned for all positions.
     */
    @Override
    public int customItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, so the adapter can add the view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_curator_finish, parent, false);
        // Replaces the inflated params so each row fills the list width and wraps its content
        // height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void bindCustomViewHolder(final ViewHolder holder, MyCuratorialBean.MyCuratoriaList item, int position) {
        // Records which item this recycled holder now shows; the click, long-click and share
        // listeners rely on this instead of capturing an item.
        holder.position = position;
        holder.cover_image.setUrl(getContext(), item.getCenterWell());
        holder.works_name_text.setText(item.getDesignName());
        holder.shoulu.setText("共收录5个作品");
        // Numbers are concatenated into the label, e.g. getViews() of 12 gives "被浏览12次".
        holder.liulan.setText("被浏览" + item.getViews() + "次");
        holder.tv_fenxiang.setText("被分享" + item.getSize() + "次");
    }


    /**
     * Holds the row's views and wires its gesture listeners once per holder; position is rewritten
     * on every bind.
     */
    public class ViewHolder extends BaseViewHolder {
        RoundedImageView cover_image;
        TextView works_name_text;
        TextView shoulu;
        TextView liulan;
        TextView tv_fenxiang;
        ImageView iv_fengxiang;
        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            cover_image = (RoundedImageView) itemView.findViewById(R.id.cover_image);
            works_name_text = (TextView) itemView.findViewById(R.id.works_name_text);
            shoulu = (TextView) itemView.findViewById(R.id.shoulu);
            liulan = (TextView) itemView.findViewById(R.id.liulan);
            tv_fenxiang = (TextView) itemView.findViewById(R.id.tv_fenxiang);
            iv_fengxiang = (ImageView) itemView.findViewById(R.id.iv_fengxiang);

            // Share requires a logged-in user; otherwise only a short toast is shown and no popup
            // opens.
            iv_fengxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (UserKeeper.isLogin()) {
                        final MyCuratorialBean.MyCuratoriaList item = getItem(ViewHolder.this.position);
                        // Share link built from the item id and current user id, e.g. id 42 and
                        // user 7 append "42&shareid=7&client=1" to CURATOR_SHARE_URL; the item and
                        // url are final so each share callback below captures them.
                        final String url = Constants.CURATOR_SHARE_URL + item.getId() + "&shareid="+ UserKeeper.getUserId()+"&client=1";
                        final SharePopupWindow popupWindow = new SharePopupWindow((Activity) getContext(), new ThirdShareView.OnShareClickListener() {
                            @Override
                            public void onWechatShareClick() {

                                // Title combines the sharer's nickname with the exhibition name in
                                // 《》; the description is the item's preface.
                                String title = UserKeeper.getUserInfo().getMemberNickname() + "推荐策展《" + item.getDesignName() + "》";
                                String desc = item.getPreface();

                                Bitmap thumbBitmap = null;
                                // Tries to reuse the bitmap already loaded into the cover view as
                                // the share thumbnail, which is only possible when the drawable is
                                // a RoundedDrawable.
                                Drawable mDrawable = cover_image.getDrawable();
                                if (mDrawable != null && mDrawable instanceof RoundedDrawable) {
                                    RoundedDrawable drawable = (RoundedDrawable) mDrawable;
                                    thumbBitmap = drawable.getSourceBitmap();
                                }
                                // Falls back to the app logo when the cover has not loaded or its
                                // drawable is another type, so shareWeb always receives a bitmap.
                                if (thumbBitmap == null) {
                                    thumbBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.logo);
                                }

                                OpenHelper.getInstance().getWeChatOpen().shareWeb(url, title, desc, thumbBitmap, 1);

                                // Records the share with the item id converted to a string; this
                                // happens right after the share call is issued.
                                ShareUtils.interactsShare("wechat", 3, item.getId() + "");
                            }

                            @Override
                            public void onQQShareClick() {
                                // The QQ branch passes an image URL resolved from the cover path
                                // instead of a bitmap.
                                String imageUrl = ImageUrlHelper.getImageUrl(item.getCenterWell());
                                String title = UserKeeper.getUserInfo().getMemberNickname() + "推荐策展《" + item.getDesignName() + "》";
                                String desc = item.getPreface();
                                OpenHelper.getInstance().getQQOpen().shareWeb((Activity) getContext(), url, title, desc, imageUrl, null);
                                ShareUtils.interactsShare("qq", 3, item.getId() + "");
                            }

                            @Override
                            public void onFacebookClick() {
                                // When the dialog cannot show link content, nothing is displayed
                                // and the share is not recorded.
                                if (ShareDialog.canShow(ShareLinkContent.class)) {
                                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                            .setContentUrl(Uri.parse(url))
                                            .build();
                                    shareDialog.show(linkContent);
                                    ShareUtils.interactsShare("facebook", 3, item.getId() + "");
                                }
                            }

                            @Override
                            public void onTwitterClick() {
                            }
                        });
                        popupWindow.show(v);
                    } else {
                        // Uses the application context, so the toast does not depend on this row's
                        // activity.
                        Toaster.toastShort(AppContext.getContext(), "登录之后才能分享");
                    }

                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //获取webView展示的URL

                    MyCuratorialBean.MyCuratoriaList content = getItem(position);
                    // Opens a web page with the same base URL as the share link but with client=0
                    // and the user's token appended, titled "精品5幅展".
                    BaseWebFragment.show((Activity) getContext(), Constants.CURATOR_SHARE_URL + content.getId() + "&shareid="+ UserKeeper.getUserId()+"&client=0&token="+ UserKeeper.getToken(), "精品5幅展");

                }
            });

            // Returning true consumes the long press, so a normal click is not also delivered.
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
                            // The item is looked up when the user confirms, using the holder's
                            // current position.
                            MyCuratorialBean.MyCuratoriaList item = getItem(ViewHolder.this.position);
                            maps.put("id", item.getId());
                            // Sends the item id in a sorted map to the delete endpoint.
                            XutilsHttp.getInstance().upLoadJson(URLUtils.curatorialDelete, maps,
                                    new XutilsHttp.XCallBack() {
                                        @Override
                                        public void onCancel(Callback.CancelledException cex) {

                                        }

                                        // On success, no item is removed from this adapter;
                                        // posting CURATOR_REFRESH lets subscribers reload the
                                        // list.
                                        @Override
                                        public void onResponse(String result) {
                                            //刷新页面
                                            EventBus.getDefault().post(CuratorEvent.CURATOR_REFRESH);
                                        }

                                        @Override
                                        public void onFail(String result) {
                                            // Failure shows the server's result text as a toast.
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
