/*
 * Shows a fixed notice page for an order that has been paid and is waiting to ship, with a title
 * and a back arrow that closes the page.
 */
package com.brilavel.yijia.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.base.BaseActivity;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 已支付、卖家准备发货中的说明页
 */
public class OrderReadyActivity extends BaseActivity {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ready);
        // Injection must come after setContentView, because the annotated fields are filled from
        // the layout that was just set; until then iv_back and tv_title are null.
        x.view().inject(this);
        tv_title.setText(R.string.order_ready);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
