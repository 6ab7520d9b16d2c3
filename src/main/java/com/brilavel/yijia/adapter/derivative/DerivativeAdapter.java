/*
 * Binds a list of design exhibition entries to rows that each show a cover image and a name, and
 * gives every row three gestures. The share icon opens a share popup for a logged-in user, a tap
 * opens the exhibition page in a web fragment, and a long press asks for confirmation and then
 * sends a delete request. The share link and the opened link are both built from the entry id and
 * the current user id; they differ in the client parameter, and only the opened link carries the
 * token. A successful delete does not remove the entry from this adapter's list; it posts a
 * refresh event on the default EventBus.
 */
package com.brilavel.yijia.adapter.derivative;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.common_lib.app.AppContext;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.share_lib.OpenHelper;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.derivative.DerivativeListBean;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.event.DerivaticeEvent;
import com.brilavel.yijia.fragment.base.BaseWebFragment;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.ShareUtils;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.SharePopupWindow;
import com.brilavel.yijia.widget.ThirdShareView;
import com.brilavel.yijia.widget.roundedimageview.RoundedDrawable;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

/**
 * 衍生品设计展
 */
public class DerivativeAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, load covers, build the dialog and popup, and open the web fragment.
     */
    Activity activity;
    /**
     * Held by reference, not copied, and getCount and getView read it directly, so callers that
     * change it must call notifyDataSetChanged.
     */
    List<DerivativeListBean.ContentList> list;

    public DerivativeAdapter(Activity activity, List<DerivativeListBean.ContentList> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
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
        final ViewHolder holder;
        // 每次都重新创建条目视图，不复用 convertView
        if (true) {
            convertView = View.inflate(activity, R.layout.item_yanshengpin, null);
            holder = new ViewHolder();
            holder.cover = (RoundedImageView) convertView.findViewById(R.id.cover);
            holder.desc_text = (TextView) convertView.findViewById(R.id.desc_text);
            holder.iv_fengxiang = (ImageView) convertView.findViewById(R.id.iv_fengxiang);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set visible on every bind, so the icon shows whatever visibility the layout declares.
        holder.iv_fengxiang.setVisibility(View.VISIBLE);
        // Declared final and captured by all the listeners below, so each row's handlers act on
        // the entry bound at this position.
        final DerivativeListBean.ContentList contentList = list.get(position);
        holder.cover.setUrl(activity, ImageUrlHelper.getImageUrl(contentList.getPic()));
        holder.desc_text.setText(contentList.getName());

        // Captured so the WeChat handler can read the cover's drawable when the share button is
        // clicked, not when the row is bound.
        final ViewHolder finalHolder = holder;

        holder.iv_fengxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check comes before the link is built because both the link and the share
                // title need the user's id and nickname.
                if (!UserKeeper.isLogin()) {
                    Toaster.toastShort(AppContext.getContext(), "登录之后才能分享");
                    return;
                }
                // 链接
                final String url = Constants.DERIVA_SHARE_URL + contentList.getId() + "&shareid=" + UserKeeper.getUserId() + "&client=1";

                SharePopupWindow window = new SharePopupWindow(activity, new ThirdShareView.OnShareClickListener() {
                    @Override
                    public void onWechatShareClick() {
                        String title = UserKeeper.getUserInfo().getMemberNickname() + "推荐设计展《" + contentList.getName() + "》";
                        String desc = contentList.getName();
                        Bitmap bitmap = null;
                        // The thumbnail is the bitmap behind the rounded cover, if it has loaded.
                        // If the drawable is null, is not a RoundedDrawable, or yields no bitmap,
                        // the app logo resource is used instead.
                        Drawable drawable = finalHolder.cover.getDrawable();
                        if(drawable != null){
                            if(drawable instanceof RoundedDrawable){
                                RoundedDrawable roundedDrawable = (RoundedDrawable)drawable;
                                bitmap = roundedDrawable.getSourceBitmap();
                            }
                        }
                        if(bitmap == null){
                            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo);
                        }

                        OpenHelper.getInstance().getWeChatOpen().shareWeb(url, title, desc, bitmap, 1);

                        // The share is recorded after the handoff to WeChat, keyed by the entry id
                        // as a string.
                        ShareUtils.interactsShare("wechat", 4,"" + contentList.getId());
                    }

                    @Override
                    public void onQQShareClick() {
                        // The QQ share passes the cover's image URL rather than a bitmap, so it
                        // does not depend on whether the cover has finished loading.
                        String headUrl = ImageUrlHelper.getImageUrl(contentList.getPic());
                        String title = UserKeeper.getUserInfo().getMemberNickname() + "推荐设计展《" + contentList.getName() + "》";
                        String desc = contentList.getName();
                        OpenHelper.getInstance().getQQOpen().shareWeb(activity, url, title, desc, headUrl, null);

                        ShareUtils.interactsShare("qq", 4,"" + contentList.getId());
                    }

                    @Override
                    public void onTwitterClick() {

                    }

                    @Override
                    public void onFacebookClick() {

                    }
                });

                // The popup is anchored to the clicked share icon.
                window.show(view);
            }
        });



        // 显示
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the share link, this one uses client=0 and appends the user's token. It
                // is built without a login check.
                BaseWebFragment.show(activity, Constants.DERIVA_SHARE_URL + contentList.getId() + "&shareid=" + UserKeeper.getUserId() + "&client=0&token=" + UserKeeper.getToken(), "衍生品设计展");

            }
        });

        // 长按删除
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("是否确认删除该设计展");
                // The negative button has no listener, so choosing it only dismisses the dialog.
                builder.setNegativeButton(R.string.no, null);
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The request body is a sorted map with a single "ids" key that holds a
                        // one-element list of the id as a string; for example, id 42 gives {"ids":
                        // ["42"]}.
                        SortedMap<Object, Object> maps = new TreeMap<>();
                        final List<String> ids = new ArrayList<>();
                        ids.add(contentList.getId() + "");
                        maps.put("ids", ids);
                        XutilsHttp.getInstance().upLoadJson(URLUtils.derivativeDeleteShow, maps, new XutilsHttp.XCallBack() {
                            @Override
                            public void onResponse(String result) {
                                Toaster.toastShort("删除成功");
                                // Nothing is removed from the list here; subscribers to the
                                // REFRESH event are what reload it.
                                EventBus.getDefault().post(DerivaticeEvent.REFRESH);
                            }

                            @Override
                            public void onFail(String result) {
                                // A failure shows the returned text as a toast, and a cancelled
                                // request is ignored.
                                Toaster.toastShort(result);
                            }

                            @Override
                            public void onCancel(Callback.CancelledException cex) {

                            }
                        });
                    }
                });
                builder.show();
                // Returning true consumes the long press, so the row's tap listener does not also
                // fire.
                return true;
            }
        });


        return convertView;
    }

    /**
     * Stored as the row view's tag, holding the cover, the name label and the share icon.
     */
    public class ViewHolder {
        RoundedImageView cover;
        TextView desc_text;
        ImageView iv_fengxiang;
    }

}
