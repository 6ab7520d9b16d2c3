/*
 * Lists the user's coupons page by page. initData posts pageNum and pageSize to scoreMyCoupon,
 * appends the page to the list shared with the adapter and advances pageNum. The scroll listener
 * calls initData again when the last item comes into view. The loading and noMore flags prevent
 * overlapping requests and stop paging. The "nomore" view is shown only when nothing at all has
 * loaded.
 */
package com.brilavel.yijia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.ScoreMyCouponAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.ScoreMyCouponBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.common_lib.utils.Toaster;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.lv_content)
    private ListView lv_content;
    @ViewInject(R.id.nomore)
    private TextView nomore;
    private ScoreMyCouponAdapter couponAdapter;
    /**
     * Shared with the adapter; it is changed in place and then notifyDataSetChanged is called.
     */
    private List<ScoreMyCouponBean.ContentData> list = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and advances only after a successful response.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * True while a request is in flight, so repeated scroll callbacks do not send the same page
     * twice.
     */
    private boolean loading;
    /**
     * Once true, scrolling no longer requests pages for the rest of this screen's life.
     */
    private boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        x.view().inject(this);
        initView();
        initData();
    }

    private void initView() {
        tv_title.setText(R.string.my_coupon);
        iv_back.setOnClickListener(this);
        couponAdapter = new ScoreMyCouponAdapter(this, list);
        lv_content.setAdapter(couponAdapter);
        lv_content.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 滑到底部加载下一页
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !loading && !noMore) {
                    initData();
                }
            }
        });
    }

    private void initData() {
        // Set before the request so that scroll events during it are ignored.
        loading = true;
        SortedMap<Object, Object> map = new TreeMap<Object, Object>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        XutilsHttp.getInstance().upLoadJson(URLUtils.scoreMyCoupon, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                loading = false;
                ScoreMyCouponBean couponBean = new Gson().fromJson(result, ScoreMyCouponBean.class);
                List<ScoreMyCouponBean.ContentData> data = couponBean.getData().getList();
                // A short page ends paging; for example, 7 items against a page size of 10. An
                // exactly full last page costs one more request that returns fewer than 10 items.
                if (data.size() < pageSize) {
                    noMore = true;
                }
                list.addAll(data);
                pageNum++;
                nomore.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                couponAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String result) {
                loading = false;
                // A failure stops paging for good, while a cancel below clears only loading, so
                // scrolling can still retry.
                noMore = true;
                nomore.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                Toaster.toastShort(result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                loading = false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
