/*
 * Shows the user's comments as a paged list fetched from the server and lets them reply to one
 * through a bottom-sheet dialog. The adapter displays the shared `list` by reference, so every
 * load appends to or clears that list and then notifies the adapter. `initStart` requests page
 * `con` with five items per page; refresh, resume and a successful reply reset `con` to 1 and
 * clear `list` before calling it, while load-more increments `con`. A reply reads its comment id
 * from `list` using the tapped adapter position.
 */
package com.brilavel.yijia.fragment.tab.my.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.adaptes.MyPingLunAdaptes;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben.MyPingLunBen;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.PingLunBen;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class My_PinLun_Activity extends AppCompatActivity {

	@BindView(R.id.my_FanHui)
	ImageView myFanHui;
	@BindView(R.id.my_title)
	TextView myTitle;
	@BindView(R.id.mYRecyclerView)
	RecyclerView mYRecyclerView;
	@BindView(R.id.mSmartRefresh)
	SmartRefreshLayout mSmartRefresh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my__pin_lun_);
		ButterKnife.bind(this);
		// initView must run first, because initData registers a listener on myPingLunAdaptes,
		// which initView creates; reversing the order would throw a NullPointerException.
		initView();
		initData();
	}

	/**
	 * 1-based page number sent as pageNum; the refresh, load-more, resume and reply paths all
	 * change it.
	 */
	private int con = 1;
	/**
	 * Passed to the adapter by reference, so changing this list and then notifying the adapter is
	 * how the screen updates.
	 */
	private List<MyPingLunBen.DataBean.ListBean> list = new ArrayList<>();
	private MyPingLunAdaptes myPingLunAdaptes;

	private void initStart() {
		SortedMap<Object, Object> map = new TreeMap<>();
		map.put("pageNum", con);
		map.put("pageSize", 5);
		// Only a parsed code of 1 counts as success; the failure and cancel callbacks do nothing.
		XutilsHttp.getInstance().upLoadJson(URLUtils.ChaXunPingLun, map, new XutilsHttp.XCallBack() {
			@Override
			public void onResponse(String result) {
				Log.e("wodepinglun", result);
				MyPingLunBen myPingLunBen = new Gson().fromJson(result, MyPingLunBen.class);
				if (myPingLunBen.getCode() == 1) {
					List<MyPingLunBen.DataBean.ListBean> listss = myPingLunBen.getData().getList();
					// An empty page leaves the list unchanged and only shows a toast.
					if (listss.size() == 0) {
						Toaster.toastShort("没有更多数据了");
					} else {
						list.addAll(listss);
						myPingLunAdaptes.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onFail(String result) {

			}

			@Override
			public void onCancel(Callback.CancelledException cex) {

			}
		});
	}

	private BottomSheetDialog dialog;

	/**
	 * pop is the adapter position of the tapped item, later used to index list; each call builds a
	 * new dialog and replaces the field.
	 */
	public void showReplyDialog(int pop) {
		dialog = new BottomSheetDialog(this);
		View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
		final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
		final TextView bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
		dialog.setContentView(commentView);
		bt_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String replyContent = commentText.getText().toString().trim();
				// The text is trimmed first, so whitespace-only input is rejected with a toast and
				// the dialog stays open.
				if (!TextUtils.isEmpty(replyContent)) {
					HuiFuPinLun(replyContent, pop);
					dialog.dismiss();
				} else {
					Toaster.toastShort("回复不能为空");

				}
			}
		});
		dialog.show();
	}

	public void HuiFuPinLun(String s, int pop) {
		SortedMap<Object, Object> map = new TreeMap<>();
		// The id comes from the loaded entry at the tapped position; for example, position 2 sends
		// the id of the third loaded comment.
		map.put("commentId", list.get(pop).getId());
		map.put("content", s);
		XutilsHttp.getInstance().upLoadJson(URLUtils.HuiFuPingLun, map, new XutilsHttp.XCallBack() {
			private int cood;

			@Override
			public void onResponse(String result) {
				PingLunBen pingLunBen = new Gson().fromJson(result, PingLunBen.class);
				cood = pingLunBen.getCode();
				if (cood == 1) {
					Toaster.toastShort("回复评论成功" + cood);
					// After a successful reply the list is reloaded from page 1, so the reply
					// appears in fresh data.
					con = 1;
					list.clear();
					initStart();
				}
			}

			@Override
			public void onFail(String result) {

			}

			@Override
			public void onCancel(Callback.CancelledException cex) {

			}
		});
	}

	private void initData() {
		mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Resetting, clearing and notifying empties the screen before page 1 arrives;
				// finishRefresh(2000) ends the spinner after a fixed delay, not when the response
				// arrives.
				con = 1;
				list.clear();
				myPingLunAdaptes.notifyDataSetChanged();
				initStart();
				mSmartRefresh.finishRefresh(2000);
			}
		});
		mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Advances to the next page; after pages 1 and 2 have loaded, con becomes 3 and
				// the results are appended.
				con++;
				initStart();
				mSmartRefresh.finishLoadMore(2000);
			}
		});
		myPingLunAdaptes.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				showReplyDialog(position);
			}
		});
	}

	private void initView() {
		myTitle.setText("评论");
		mSmartRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
		mSmartRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
		// The adapter wraps the same list instance that initStart fills.
		mYRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		myPingLunAdaptes = new MyPingLunAdaptes(R.layout.ping_lun_buju, list);
		mYRecyclerView.setAdapter(myPingLunAdaptes);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate, so each one reloads from
		// page 1.
		con = 1;
		list.clear();
		myPingLunAdaptes.notifyDataSetChanged();
		initStart();
	}

	@OnClick(R.id.my_FanHui)
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.my_FanHui:
			finish();
			break;
		default:
			break;
		}
	}
}
