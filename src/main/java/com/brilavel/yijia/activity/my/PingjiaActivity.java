/*
 * Collects an order review made of a rating, a required text body with a live length counter, and
 * an optional picture chosen through PickAvatarFeature. The radio group maps to a score of 5, 3 or
 * 1, starting at 5. On submit without a picture, it posts orderId, score and content to
 * URLUtils.orderEvaluationOrder. With a picture, it first runs UploadImagePresenter on the local
 * path and posts the same fields plus the returned URL as pic only from onUploadSuccess. Either
 * successful post sends OrderEvent.MYBUY_REFRESH, shows a toast and finishes. The picked path
 * travels from onActivityResult through onPickAvatarResult into onPickAvatarSuccess.
 */
package com.brilavel.yijia.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.event.OrderEvent;
import com.brilavel.yijia.feature.PickAvatarFeature;
import com.brilavel.yijia.mvp.UploadImagePresenter;
import com.brilavel.yijia.mvp.view.UploadImageView;

import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class PingjiaActivity extends BaseActivity implements PickAvatarFeature {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.rg_pingjia)
    private RadioGroup rg_pingjia;
    @ViewInject(R.id.zishu)
    private TextView zishu;
    @ViewInject(R.id.iv_content)
    private ImageView iv_content;
    @ViewInject(R.id.et_content)
    private EditText et_content;
    @ViewInject(R.id.btn_tijiao)
    private Button btn_tijiao;
    /**
     * Used here only in the counter text.
     */
    int MAX_LENGTH = 200;
    /**
     * Set to the text length in beforeTextChanged and shown by the other two watcher callbacks.
     */
    int Rest_Length = 0;
    /**
     * Local path of the picked image; when empty or null, submit sends the review without a
     * picture.
     */
    String path;
    private String orderId;
    /**
     * Starts at 5, so a review submitted without touching the radio group sends 5.
     */
    int score = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingjia);
        orderId = getIntent().getStringExtra("orderId");
        // Must run after setContentView and before initView, which uses the injected views.
        x.view().inject(this);
        initView();
    }

    private void initView() {
        tv_title.setText("评价");
        // Keeps the zishu counter in the form Rest_Length/MAX_LENGTH, for example "12/200".
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Rest_Length = et_content.getText().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                zishu.setText(Rest_Length + "/" + MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
                zishu.setText(Rest_Length + "/" + MAX_LENGTH);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rg_pingjia.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves score unchanged.
                switch (checkedId) {
                    case R.id.rb_haoping:
                            score = 5;
                        break;
                    case R.id.rb_zhongping:
                            score = 3;
                        break;
                    case R.id.rb_chaping:
                            score = 1;
                        break;
                }
            }
        });
        iv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the image pick; the chosen image comes back through onActivityResult.
                pickAvatar(PingjiaActivity.this);
            }
        });
        btn_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty content stops submission before any upload starts.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    Toaster.toastShort("评价内容不能为空");
                    return;
                }
                // With no picture, the review is sent directly.
                if (TextUtils.isEmpty(path)) {
                    SortedMap<Object, Object> map = new TreeMap<>();
                    map.put("orderId", orderId);
                    map.put("score", score);
                    map.put("content", et_content.getText().toString());
                    XutilsHttp.getInstance().upLoadJson(URLUtils.orderEvaluationOrder, map, new XutilsHttp.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            EventBus.getDefault().post(OrderEvent.MYBUY_REFRESH);
                            Toaster.toastShort("评价成功");
                            finish();
                        }

                        @Override
                        public void onFail(String result) {
                            Toaster.toastShort(result);
                        }

                        @Override
                        public void onCancel(Callback.CancelledException cex) {

                        }
                    });

                } else {
                    // With a picture, the image is uploaded first, and the review request is built
                    // only inside onUploadSuccess, using the returned url as pic.
                    new UploadImagePresenter(new UploadImageView() {
                        @Override
                        public void onFinish(String message) {

                        }

                        @Override
                        public void onUploadSuccess(String url, String path) {
                            // score and the content are read when the upload completes, so changes
                            // made while the upload runs are sent.
                            SortedMap<Object, Object> map = new TreeMap<>();
                            map.put("orderId", orderId);
                            map.put("score", score);
                            map.put("content", et_content.getText().toString());
                            map.put("pic", url);
                            XutilsHttp.getInstance().upLoadJson(URLUtils.orderEvaluationOrder, map, new XutilsHttp.XCallBack() {
                                @Override
                                public void onResponse(String result) {
                                    EventBus.getDefault().post(OrderEvent.MYBUY_REFRESH);
                                    Toaster.toastShort("评价成功");
                                    finish();
                                }

                                @Override
                                public void onFail(String result) {
                                    Toaster.toastShort(result);
                                }

                                @Override
                                public void onCancel(Callback.CancelledException cex) {

                                }
                            });

                        }

                    }).perform(path);

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to onPickAvatarResult; a picked image arrives in
        // onPickAvatarSuccess below.
        super.onActivityResult(requestCode,resultCode,data);
        onPickAvatarResult(requestCode,resultCode,data);
    }

    @Override
    public void onPickAvatarSuccess(String path) {
        // Stores the path that decides which submit branch runs and previews the image in
        // iv_content; picking again replaces both.
        PingjiaActivity.this.path = path;
        x.image().bind(iv_content, path);
    }
}
