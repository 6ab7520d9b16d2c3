/*
 * Lets the user lay out album pages from a template, then either save the album or go on to the
 * next editing step. onCreate reads the template type, and initFragment pads the works in
 * SaveData.data to a fixed slot count, splits them into page lists stored back into SaveData.data,
 * and creates one template fragment per page for the ViewPager. Both toolbar actions count filled
 * slots, then render the left and right panels of the page on screen to image files and record
 * those paths on the slot entries. Saving continues in savePost, which rebuilds the works and
 * result lists, uploads each rendered image and counts successes in postPicCount against
 * maxPicSize. postAlbum sends the album only when the two counts match, and SaveData.data is a
 * static holder, so the lists rewritten here outlive this activity.
 */
package com.brilavel.yijia.activity.album;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.album.data.SaveData;
import com.brilavel.yijia.adapter.ViewPagerAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.curatorial.FavoriteContent;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.event.AlbumMouldEvent;
import com.brilavel.yijia.event.CuratorEvent;
import com.brilavel.yijia.fragment.album.mould.AlbumMouldFragment1;
import com.brilavel.yijia.fragment.album.mould.AlbumMouldFragment2;
import com.brilavel.yijia.mvp.UploadImagePresenter;
import com.brilavel.yijia.mvp.view.UploadImageView;
import com.brilavel.yijia.utils.DrawImageUtils;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.widget.NoScrollViewPager;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MadeAlbumContentActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.tv_right)
	private TextView tv_right;
	@ViewInject(R.id.tv_right1)
	private TextView tv_right1;
	@ViewInject(R.id.vp_view)
	private NoScrollViewPager vp_view;

	/**
	 * Fixed page count; fragments is sized from it but filled at hard-coded indices 0 to 9, so a
	 * value below 10 throws ArrayIndexOutOfBoundsException and a value above 10 leaves null
	 * fragments.
	 */
	public int MAXPAGER = 10;// 页数
	/**
	 * Slots per page; initFragment overwrites it with 2 for template 0 and 3 for template 1, and
	 * the counting loops in onClick and savePost read that value.
	 */
	public int MAXSIZE = 2;// 一页内有个内容
	private Fragment[] fragments;
	/**
	 * Read from the "mouldType" intent extra with default 0; only 0 and 1 have a case that builds
	 * pages and fragments.
	 */
	private int mouldType;// 模板类型
	/**
	 * Set in onCreate and cleared in onDestroy; onClick uses it to finish the screen and as the
	 * context for writing bitmaps.
	 */
	public static MadeAlbumContentActivity instand = null;// 所在页面对象
	/**
	 * Shown by savePost and dismissed only in the network callbacks of postAlbum; touching outside
	 * it does not close it.
	 */
	private ProgressDialog pdSave;// 提交中loading

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_made_album_content);
		// Must be read before initView, because initFragment switches on it.
		mouldType = getIntent().getIntExtra("mouldType", 0);

		// Fills the @ViewInject fields; initView runs after it because every view field is null
		// until then.
		x.view().inject(this);
		instand = this;
		pdSave = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
		pdSave.setMessage("画册生成中，请保持网络畅通");
		pdSave.setCanceledOnTouchOutside(false);
		initView();
	}


	private void initView() {
		tv_title.setText(R.string.made_album);
		tv_right1.setText(R.string.next);
		tv_right.setText(R.string.save);
		iv_back.setOnClickListener(this);
		tv_right1.setOnClickListener(this);
		tv_right.setOnClickListener(this);
		// 初始化ViewPager
		initFragment();
		vp_view.setNoScroll(true);
		ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
		vp_view.setAdapter(adapter);
	}

	/**
	 * Returns the pic of the entry in SaveData.data.result with the same worksId, so an image
	 * already produced by an earlier save replaces the work's own pic. Example: work 7 with pic A
	 * and a result entry for work 7 with pic B gives B. With result null or no match, it returns
	 * work.pic unchanged.
	 */
	private String findResultPic(FavoriteContent work) {
		if (SaveData.data.result == null) {
			return work.pic;
		}
		for (FavoriteContent r : SaveData.data.result) {
			if (r.worksId == work.worksId) {
				return r.pic;
			}
		}
		return work.pic;
	}

	/**
	 * Builds exactly MAXPAGER * MAXSIZE slots, 20 for template 0 and 30 for template 1, with real
	 * works first and blank FavoriteContent objects after. Example: 5 works in template 0 give 5
	 * works plus 15 blanks, which dealBySubList turns into 10 pages of 2. With more works than
	 * slots no padding is added and the split yields more page lists than the ten fragments.
	 */
	private void initFragment() {
		List<FavoriteContent> contents = null;
		switch (mouldType) {
			case 0:
				MAXSIZE = 2;
				List<FavoriteContent> works = SaveData.data.works;
				contents = new ArrayList<>();
				if (works != null) {
					for (int j = 0; j < works.size(); j++) {
						FavoriteContent favoriteContent = works.get(j);
						// Writes the looked-up pic onto the object taken from SaveData.data.works,
						// so the shared list itself is changed.
						favoriteContent.pic = findResultPic(favoriteContent);
						contents.add(favoriteContent);
					}
					// Starts counting at works.size() so the padded total comes to MAXPAGER *
					// MAXSIZE.
					for (int i = works.size(); i < MAXPAGER * MAXSIZE; i++) {// 凑齐
						contents.add(new FavoriteContent());
					}
					// The page lists go to SaveData.data through setFavorites; the fragments below
					// receive only their page index.
					dealBySubList(contents, MAXSIZE);
				} else {
					for (int i = 0; i < MAXPAGER * MAXSIZE; i++) {
						contents.add(new FavoriteContent());
					}
					dealBySubList(contents, MAXSIZE);
				}
				fragments = new Fragment[MAXPAGER];
				fragments[0] = AlbumMouldFragment1.newInstance(0);
				fragments[1] = AlbumMouldFragment1.newInstance(1);
				fragments[2] = AlbumMouldFragment1.newInstance(2);
				fragments[3] = AlbumMouldFragment1.newInstance(3);
				fragments[4] = AlbumMouldFragment1.newInstance(4);
				fragments[5] = AlbumMouldFragment1.newInstance(5);
				fragments[6] = AlbumMouldFragment1.newInstance(6);
				fragments[7] = AlbumMouldFragment1.newInstance(7);
				fragments[8] = AlbumMouldFragment1.newInstance(8);
				fragments[9] = AlbumMouldFragment1.newInstance(9);

				break;
			case 1:
				// Same layout as template 0, but with three slots per page (30 in total) and
				// AlbumMouldFragment2 pages.
				MAXSIZE = 3;
				works = SaveData.data.works;
				contents = new ArrayList<>();
				if (works != null) {
					for (int j = 0; j < works.size(); j++) {
						FavoriteContent favoriteContent = works.get(j);
						favoriteContent.pic = findResultPic(favoriteContent);
						contents.add(favoriteContent);
					}
					for (int i = works.size(); i < MAXPAGER * MAXSIZE; i++) {// 凑齐
						contents.add(new FavoriteContent());
					}
					dealBySubList(contents, MAXSIZE);
				} else {
					for (int i = 0; i < MAXPAGER * MAXSIZE; i++) {
						contents.add(new FavoriteContent());
					}
					dealBySubList(contents, MAXSIZE);
				}
				fragments = new Fragment[MAXPAGER];
				fragments[0] = AlbumMouldFragment2.newInstance(0);
				fragments[1] = AlbumMouldFragment2.newInstance(1);
				fragments[2] = AlbumMouldFragment2.newInstance(2);
				fragments[3] = AlbumMouldFragment2.newInstance(3);
				fragments[4] = AlbumMouldFragment2.newInstance(4);
				fragments[5] = AlbumMouldFragment2.newInstance(5);
				fragments[6] = AlbumMouldFragment2.newInstance(6);
				fragments[7] = AlbumMouldFragment2.newInstance(7);
				fragments[8] = AlbumMouldFragment2.newInstance(8);
				fragments[9] = AlbumMouldFragment2.newInstance(9);
				break;
		}
		Logger.e("contents", new Gson().toJson(contents));

	}


	@Override
	public void onClick(View view) {
		// Save and next both capture the current page before acting; the back button only closes
		// the screen.
		switch (view.getId()) {
			case R.id.iv_back:
				instand.finish();
				break;
			case R.id.tv_right:// 保存
				// Counts filled slots (worksId != 0) over every page. get(j) up to MAXSIZE relies
				// on each page list holding MAXSIZE entries, which the padding in initFragment
				// provides.
				int worksSize1 = 0;
				List<List<FavoriteContent>> favorites1 = SaveData.data.getFavorites();
				for (int i = 0; i < favorites1.size(); i++) {
					for (int j = 0; j < MAXSIZE; j++) {
						if (favorites1.get(i).get(j).worksId != 0) {
							worksSize1++;
						}
					}
				}
				// An album with no filled slot is not saved.
				if (worksSize1 == 0) {
					Toaster.toastShort("当前没有任何作品，无法保存");
					break;
				}
				// Renders only the page now shown, and only slots 0 and 1, to bitmaps. Each file
				// name is the current time in milliseconds, and loaclPath is set to that name
				// under a fixed folder of external storage; savePost later uploads whatever
				// loaclPath points to.
				switch (mouldType) {
					case 0:
						if (SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(0).worksId != 0) {
							String pathleft = System.currentTimeMillis() + "";
							Bitmap cacheBitmapFromViewleft = DrawImageUtils.getCacheBitmapFromView(((AlbumMouldFragment1) fragments[vp_view.getCurrentItem()]).ll_left);
							DrawImageUtils.saveBitmapToSdCard(instand, cacheBitmapFromViewleft, pathleft);
							SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(0).loaclPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathleft + ".jpg";
						}
						if (SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(1).worksId != 0) {
							String pathright = System.currentTimeMillis() + "";
							Bitmap cacheBitmapFromViewright = DrawImageUtils.getCacheBitmapFromView(((AlbumMouldFragment1) fragments[vp_view.getCurrentItem()]).ll_right);
							DrawImageUtils.saveBitmapToSdCard(instand, cacheBitmapFromViewright, pathright);
							SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(1).loaclPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathright + ".jpg";
						}
						break;
					case 1:
						if (SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(0).worksId != 0) {
							String pathleft = System.currentTimeMillis() + "";
							Bitmap cacheBitmapFromViewleft = DrawImageUtils.getCacheBitmapFromView(((AlbumMouldFragment2) fragments[vp_view.getCurrentItem()]).ll_left);
							DrawImageUtils.saveBitmapToSdCard(instand, cacheBitmapFromViewleft, pathleft);
							SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(0).loaclPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathleft + ".jpg";
						}
						if (SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(1).worksId != 0) {
							String pathright = System.currentTimeMillis() + "";
							Bitmap cacheBitmapFromViewright = DrawImageUtils.getCacheBitmapFromView(((AlbumMouldFragment2) fragments[vp_view.getCurrentItem()]).ll_right);
							DrawImageUtils.saveBitmapToSdCard(instand, cacheBitmapFromViewright, pathright);
							SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(1).loaclPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathright + ".jpg";
						}
						break;
				}
				// Uploading and the album request continue asynchronously from here.
				savePost();
				break;
			case R.id.tv_right1:// 下一步 校验
				int worksSize = 0;
				List<List<FavoriteContent>> favorites = SaveData.data.getFavorites();
				for (int i = 0; i < favorites.size(); i++) {
					for (int j = 0; j < MAXSIZE; j++) {
						if (favorites.get(i).get(j).worksId != 0) {
							worksSize++;
						}
					}
				}
				// At least six filled slots are required; for example, five filled slots show the
				// toast and the screen stays open.
				if (worksSize < 6) {
					Toaster.toastShort("最少添加六幅作品");
					break;
				}
				// Same page capture as the save branch, so the next screen finds loaclPath set for
				// the current page's filled left and right slots; nothing is uploaded on this
				// path.
				switch (mouldType) {
					case 0:
						if (SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(0).worksId != 0) {
							String pathleft = System.currentTimeMillis() + "";
							Bitmap cacheBitmapFromViewleft = DrawImageUtils.getCacheBitmapFromView(((AlbumMouldFragment1) fragments[vp_view.getCurrentItem()]).ll_left);
							DrawImageUtils.saveBitmapToSdCard(instand, cacheBitmapFromViewleft, pathleft);
							SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(0).loaclPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathleft + ".jpg";
						}
						if (SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(1).worksId != 0) {
							String pathright = System.currentTimeMillis() + "";
							Bitmap cacheBitmapFromViewright = DrawImageUtils.getCacheBitmapFromView(((AlbumMouldFragment1) fragments[vp_view.getCurrentItem()]).ll_right);
							DrawImageUtils.saveBitmapToSdCard(instand, cacheBitmapFromViewright, pathright);
							SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(1).loaclPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathright + ".jpg";
						}
						break;
					case 1:
						if (SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(0).worksId != 0) {
							String pathleft = System.currentTimeMillis() + "";
							Bitmap cacheBitmapFromViewleft = DrawImageUtils.getCacheBitmapFromView(((AlbumMouldFragment2) fragments[vp_view.getCurrentItem()]).ll_left);
							DrawImageUtils.saveBitmapToSdCard(instand, cacheBitmapFromViewleft, pathleft);
							SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(0).loaclPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathleft + ".jpg";
						}
						if (SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(1).worksId != 0) {
							String pathright = System.currentTimeMillis() + "";
							Bitmap cacheBitmapFromViewright = DrawImageUtils.getCacheBitmapFromView(((AlbumMouldFragment2) fragments[vp_view.getCurrentItem()]).ll_right);
							DrawImageUtils.saveBitmapToSdCard(instand, cacheBitmapFromViewright, pathright);
							SaveData.data.getFavorites().get(vp_view.getCurrentItem()).get(1).loaclPath = Environment.getExternalStorageDirectory() + "/1000ttt/" + pathright + ".jpg";
						}
						break;
				}
				Intent intent = new Intent(MadeAlbumContentActivity.this, EditTextAlbumActivity.class);
				startActivity(intent);
				break;
		}
	}


	/**
	 * Shared between savePost and the upload callbacks: maxPicSize is the number of images
	 * expected, and postPicCount counts those already uploaded or just finished.
	 */
	int postPicCount = 0;
	int maxPicSize = 0;


	/**
	 * 提交
	 */
	private void savePost() {
		if (!pdSave.isShowing()) {
			pdSave.show();
		}
		// Reset on every call, so a repeated save starts counting from zero.
		postPicCount = 0;
		maxPicSize = 0;
		final List<List<FavoriteContent>> favorites = SaveData.data.getFavorites();
		// Expected images are the entries in slots 0 and 1 of each page that have a loaclPath.
		for (int i = 0; i < favorites.size(); i++) {
			for (int j = 0; j < 2; j++) {
				if (!TextUtils.isEmpty(favorites.get(i).get(j).loaclPath)) {
					maxPicSize++;
				}
			}
		}
		final List<FavoriteContent> result = new ArrayList<>();
		final List<FavoriteContent> works = new ArrayList<>();
		int worksSize = 0;
		// Rebuilds works from filled slots in page order, numbering them from 1; for example, a
		// filled page 0 slot 1 and page 2 slot 0 get orderNumber 1 and 2.
		for (int i = 0; i < favorites.size(); i++) {
			for (int j = 0; j < MAXSIZE; j++) {
				FavoriteContent favoriteContent = favorites.get(i).get(j);
				if (favoriteContent.worksId != 0) {
					worksSize++;
					favoriteContent.orderNumber = worksSize;
					works.add(favoriteContent);
				}
			}
		}
		SaveData.data.works = works;
		int resultSize = 0;
		// Result entries get their own numbering from 1. They are the same objects held in works,
		// so this also changes the orderNumber those items carry in works.
		for (int i = 0; i < favorites.size(); i++) {
			for (int j = 0; j < 2; j++) {
				final FavoriteContent content = favorites.get(i).get(j);
				if (!TextUtils.isEmpty(content.loaclPath)) {
					resultSize++;
					content.orderNumber = resultSize;
					result.add(content);
					// A slot that has a pic and whose local file is gone counts as uploaded; the
					// success callback deletes the file and sets pic, so a second save skips
					// images from the first.
					if (!TextUtils.isEmpty(content.pic) && !new File(content.loaclPath).exists()) {// 已上传
						postPicCount++;
						continue;
					}
				} else {
					continue;
				}
				// Starts one upload per remaining image. Only onUploadSuccess advances
				// postPicCount, and the success that makes the counts equal triggers postAlbum.
				new UploadImagePresenter(new UploadImageView() {
					@Override
					public void onFinish(String msg) {
					}

					@Override
					public void onUploadSuccess(String data, String url) {
						// 删除文件
						File file = new File(url);
						file.delete();
						postPicCount++;
						content.pic = data;
						SaveData.data.result = result;
						if (maxPicSize == postPicCount) {
							postAlbum(2);
						}
					}
				}).perform(content.loaclPath);
			}
		}
		// Covers the case where no upload was started, because every image was done already or
		// none had a loaclPath.
		if (maxPicSize == postPicCount) {
			SaveData.data.result = result;
			postAlbum(2);
		}
	}

	/**
	 * 保存
	 *
	 * @param isRelease 是否是发布 1-是 2-否
	 */
	public void postAlbum(int isRelease) {
		Logger.e("postPicCount:", postPicCount + "");
		Logger.e("maxPicSize:", maxPicSize + "");
		if (maxPicSize != postPicCount) {
			Toaster.toastShort("图片上传中,请稍后...");
		} else {
			// TreeMap keeps the parameter keys in sorted order.
			SortedMap<Object, Object> parameters = new TreeMap<>();
			SaveData.data.cover = "http://img.gallery.example/tmp/1641/76650f0a-4186-47ed-b329-fc28b33f38ce.tmp.jpg,http://img.gallery.example/tmp/1641/56e48484-fba4-4696-b1a8-efb2a23f85de.tmp.jpg";
			parameters.put("cover", SaveData.data.cover);
			parameters.put("finish", isRelease);
			if (SaveData.data.id != 0) {
				parameters.put("id", SaveData.data.id);
			}
			parameters.put("isRelease", isRelease);
			parameters.put("memberId", SaveData.data.memberId);
			parameters.put("result", SaveData.data.result);
			parameters.put("works", SaveData.data.works);
			XutilsHttp.getInstance().upLoadJson(SaveData.data.id != 0 ? URLUtils.pictureUpdate : URLUtils.pictureSave, parameters, new XutilsHttp.XCallBack() {
				@Override
				public void onResponse(String result) {
					// On success, it notifies listeners with CURATOR_REFRESH, closes the previous
					// step's activity if it is still alive, and then closes this one.
					if (pdSave.isShowing()) {
						pdSave.dismiss();
					}
					Toaster.toastShort("保存成功");
					EventBus.getDefault().post(CuratorEvent.CURATOR_REFRESH);
					if (MadeChooseEndsActivity.instand != null) {
						MadeChooseEndsActivity.instand.finish();
					}
					finish();
				}

				@Override
				public void onFail(String result) {
					if (pdSave.isShowing()) {
						pdSave.dismiss();
					}
					// The failure text from the callback is shown as-is, and the screen stays open
					// so the user can try again.
					Toaster.toastShort(result);
				}

				@Override
				public void onCancel(Callback.CancelledException cex) {
					if (pdSave.isShowing()) {
						pdSave.dismiss();
					}
				}
			});
		}
	}

	/**
	 * Only logs the position carried by the event; it changes no state.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(AlbumMouldEvent albumMouldEvent) {
		Logger.e("position", "event:" + albumMouldEvent.getPosition());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static reference keeps later uses from reaching a destroyed activity.
		instand = null;
	}

	/**
	 * 切换ViewPager
	 *
	 * @param flag 0/1 0-向右 1-向左
	 */
	public void viewPageCurrent(int flag, int currentPosition) {
		if (flag == 0) {
			if (currentPosition != 0) {
				vp_view.setCurrentItem(currentPosition - 1);
			}
		} else if (flag == 1) {
			if (currentPosition != MAXPAGER - 1) {
				vp_view.setCurrentItem(currentPosition + 1);
			}
		}

	}

	/**
	 * 集合等量拆分
	 * sourList 要拆分的集合
	 * batchCount 拆分的大小
	 */
	public void dealBySubList(List<FavoriteContent> sourList, int batchCount) {
		int sourListSize = sourList.size();
		int count;
		List<List<FavoriteContent>> favorites = new ArrayList<>();
		if (sourListSize % batchCount == 0) {
			count = sourListSize / batchCount;
		} else {
			//如果数据不够一个inerval，则多加1 方便循环
			count = sourListSize / batchCount + 1;
		}
		int startIndext = 0;
		int stopIndext = 0;
		for (int i = 0; i < count; i++) {
			if (i == count - 1) {
				//如果是最后一次循环，则数据只遍历到最后一个元素
				if (sourListSize % batchCount != 0) {
					stopIndext += sourListSize % batchCount;
				} else {
					stopIndext = sourListSize % batchCount + stopIndext + batchCount;
				}
			} else {
				stopIndext += batchCount;
			}
			// Copies each subList view into its own ArrayList, so page lists are independent lists
			// while still holding the same FavoriteContent objects.
			List<FavoriteContent> tempList = new ArrayList<>(sourList.subList(startIndext, stopIndext));
			favorites.add(tempList);
			startIndext = stopIndext;
			SaveData.data.setFavorites(favorites);
		}

	}

	/**
	 * 等量拆分集合
	 * sourList 要拆分的集合
	 * batchCount 拆分的大小
	 */
	public void dealByRemove(List<FavoriteContent> sourList, int batchCount) {
		List<FavoriteContent> tempList = new ArrayList<>();
		List<List<FavoriteContent>> favorites = new ArrayList<>();
		for (int i = 0; i < sourList.size(); i++) {
			tempList.add(sourList.get(i));
			//尾数不足batch_num的时候，集合最后一个直接构成一组
			if ((i + 1) % batchCount == 0 || (i + 1) == sourList.size()) {
				favorites.add(tempList);
				tempList = new ArrayList<>();
			}
		}
		SaveData.data.setFavorites(favorites);
	}
}
