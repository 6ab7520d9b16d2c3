/*
 * Loads one album by the "id" intent extra and pages through its pictures with a stacked page
 * transformer. initData posts the id to the picture endpoint and parses the reply with Gson into
 * GetPictureBean. It keeps the returned SaveBean and its picture list, splits the list into pairs
 * with dealBySubList, and only then sets MyPagerAdapter, so the pager has no adapter until a reply
 * arrives. MyPagerAdapter puts two preface-picture pages before one page per pair. Failed and
 * cancelled requests leave the pager empty.
 */
package com.brilavel.yijia.activity.album;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.album.data.SaveBean;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.album.GetPictureBean;
import com.brilavel.yijia.api.bean.curatorial.FavoriteContent;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.widget.transformer.StackTransformer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class AlbumInfoActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.vpfsv_content)
    private ViewPager vpfsv_content;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    private String id;
    private SaveBean data;
    private List<FavoriteContent> resultPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_info);
        x.view().inject(this);
        // getStringExtra returns null when the extra is absent, and that null is sent as the id.
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    private void initData() {
        // The TreeMap keeps its keys in sorted order, and only the single "id" key is put here.
        SortedMap<Object, Object> maps = new TreeMap<>();
        maps.put("id", id);
        XutilsHttp.getInstance().upLoadJson(URLUtils.pictureGet, maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                // Parsing runs in the response callback, and data is read by MyPagerAdapter later,
                // so the adapter must not exist before this assignment.
                GetPictureBean saveData = new Gson().fromJson(result, GetPictureBean.class);
                data = saveData.getData();
                resultPic = data.result;
                // A batch of 2 turns the pictures into pairs; five pictures become chunks of sizes
                // 2, 2 and 1.
                List<List<FavoriteContent>> lists = dealBySubList(resultPic, 2);
                //初始化视图
                MyPagerAdapter adapter = new MyPagerAdapter(lists);
                // Passing true draws pages in reverse order, which the stacked transformer relies
                // on to layer them.
                vpfsv_content.setPageTransformer(true, new StackTransformer());
                vpfsv_content.setAdapter(adapter);
            }

            @Override
            public void onFail(String result) {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    private void initView() {
        iv_back.setOnClickListener(this);
        tv_title.setText(R.string.album_info);
    }

    @Override
    public void onClick(View view) {
    }


    /**
     * 通用分割List方法
     *
     * @param sourList   原始List
     * @param batchCount 按多少个元素进行分割，每次batchCount元素个数
     */
    public List<List<FavoriteContent>> dealBySubList(List<FavoriteContent> sourList, int batchCount) {
        // subCount is the ceiling of size over batchCount, and stopIndext advances one batch per
        // chunk except the last, which takes the remainder or a full batch. For size 5 and batch
        // 2: 5 % 2 is 1, so subCount is 3, stops are 2, 4, then 4 + 1 = 5, giving [0,2), [2,4) and
        // [4,5). For size 4, the last stop is 0 + 2 + 2 = 4. An empty list gives subCount 0 and an
        // empty result, and a batchCount of 0 throws ArithmeticException on the modulo.
        int sourListSize = sourList.size();
        List<List<FavoriteContent>> favorites = new ArrayList<>();
        int subCount;
        if (sourListSize % batchCount == 0) {
            subCount = sourListSize / batchCount;
        } else {
            subCount = sourListSize / batchCount + 1;
        }
        int startIndext = 0;
        int stopIndext = 0;
        for (int i = 0; i < subCount; i++) {
            if (i == subCount - 1) {
                if (sourListSize % batchCount != 0) {
                    stopIndext += sourListSize % batchCount;
                } else {
                    stopIndext = sourListSize % batchCount + stopIndext + batchCount;
                }
            } else {
                stopIndext += batchCount;
            }

            // Copying each subList into a new ArrayList keeps the chunk from staying a view backed
            // by sourList.
            List<FavoriteContent> tempList = new ArrayList<FavoriteContent>(sourList.subList(
                    startIndext, stopIndext));
            favorites.add(tempList);
            startIndext = stopIndext;
        }
        return favorites;
    }

    class ViewAdapter extends PagerAdapter {

        private List<View> viewList;

        public ViewAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        /**
         * 判断instantiateItem()返回的和传入的参数view（当前view）是否为同一个View
         *
         * @param view   要显示的view
         * @param object instantiateItem()返回的对象
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so identity comparison matches a page
            // to its view.
            return view == object;
        }

        /**
         * 1.找到要显示的view
         * 2.把view加入到ViewPager容器
         *
         * @param container 容器， 即当前的viewPager
         * @param position  item的位置
         * @return 新的view
         */
        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds a view that already exists in viewList; nothing is inflated here, so the list
            // must hold one view per page.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        /**
         * 删除保存在viewPage中的view
         *
         * @param container 要删除的view所在的容器，即viewPager
         * @param position  要删除的viewd所在的位置
         * @param object    instantiateItem()返回值
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(viewList.get(position));
        }
    }

    public class MyPagerAdapter extends PagerAdapter {

        List<List<FavoriteContent>> lists;

        public MyPagerAdapter(List<List<FavoriteContent>> lists) {
            this.lists = lists;
        }

        @Override
        public int getCount() {
            // Two leading pages come before the pair pages, so five pictures giving three pairs
            // yield five pages.
            return lists.size() + 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh layout is inflated for every page, and views are not reused between
            // positions.
            View view = View.inflate(AlbumInfoActivity.this, R.layout.view_album_content, null);
            ImageView iv_picture = (ImageView) view.findViewById(R.id.iv_picture);
            ImageView iv_left = (ImageView) view.findViewById(R.id.iv_left);
            ImageView iv_right = (ImageView) view.findViewById(R.id.iv_right);
            LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            // Pages 0 and 1 take the single-image branch and bind the same prefacePic.
            if (position == 0) {
                iv_picture.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                x.image().bind(iv_picture, data.prefacePic);
            } else if (position == 1) {
                iv_picture.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                x.image().bind(iv_picture, data.prefacePic);
            } else {
                iv_picture.setVisibility(View.GONE);
                ll_content.setVisibility(View.VISIBLE);
                // position - 2 maps page 2 onward to chunk 0 onward, and get(0) is present because
                // dealBySubList never produces an empty chunk.
                x.image().bind(iv_left, lists.get(position - 2).get(0).pic);
                // the last page holds a single picture when the count is odd
                if (lists.get(position - 2).size() > 1) {
                    x.image().bind(iv_right, lists.get(position - 2).get(1).pic);
                }
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view inflated in instantiateItem, so it is removed directly
            // without re-finding it by position.
            container.removeView((View) object);
        }
    }
}
