/*
 * Loads a list of templates from the server and shows them in a non-scrolling grid. onCreate
 * stores the activity in the static instand, injects the views, and sets the title and back
 * button. It then calls initData, which posts a request and builds the grid adapter when the
 * response arrives. One SaveBean is created with the activity and passed to that adapter.
 */
package com.brilavel.yijia.activity.curator;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.curator.MadeChooseEndsAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.curatorial.SaveBean;
import com.brilavel.yijia.api.bean.curatorial.TemplateBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.utils.NoDoubleClickListener;
import com.brilavel.yijia.widget.NoScrollGridView;
import com.google.gson.Gson;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MadeChooseEndsActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.nsgv_made_choose_end)
    private NoScrollGridView nsgv_made_choose_end;
    /**
     * Static reference to the current instance, set in onCreate and reset to null in onDestroy.
     */
    public static MadeChooseEndsActivity instand = null;
    /**
     * Created once per activity and handed to the grid adapter each time a load succeeds.
     */
    SaveBean saveBean = new SaveBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_made_choose_ends);
        instand = this;
        x.view().inject(this);
        initView();
        initData();
    }

    private void initData() {
        // TreeMap keeps the keys in sorted order: lang, pageNum, pageSize. A pageNum of 1 with a
        // pageSize of 1000 asks for the first page of up to 1000 templates in a single request.
        SortedMap<Object, Object> map = new TreeMap<Object, Object>();
        map.put("lang", "cn");
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        XutilsHttp.getInstance().upLoadJson(URLUtils.template, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Logger.e("onResponse",""+ result);
                // Parses the JSON into TemplateBean and takes data.list. The adapter is created
                // here in the callback, so the grid stays empty until a response arrives.
                TemplateBean templateBean = new Gson().fromJson(result,TemplateBean.class);
                List<TemplateBean.ListData> list = templateBean.data.list;
                MadeChooseEndsAdapter madeChooseEndsAdapter = new MadeChooseEndsAdapter(MadeChooseEndsActivity.this, list, saveBean);
                nsgv_made_choose_end.setAdapter(madeChooseEndsAdapter);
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
        tv_title.setText(R.string.curator);
        initCheck();
    }

    private void initCheck() {
        iv_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instand = null;
    }
}
