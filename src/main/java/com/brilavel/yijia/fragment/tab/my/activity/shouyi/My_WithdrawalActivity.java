/*
 * A withdrawal screen: ButterKnife binds the views once the layout is set, and one click handler
 * either closes the screen or checks the typed amount against the number shown in T2. The result
 * is only reported as a toast.
 */
package com.brilavel.yijia.fragment.tab.my.activity.shouyi;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;

public class My_WithdrawalActivity extends AppCompatActivity {

    @BindView(R.id.MyFanHui_Withdrawl)
    ImageView MyFanHuiWithdrawl;
    @BindView(R.id.Tv_1)
    EditText Tv1;
    @BindView(R.id.All_T_x)
    TextView AllTX;
    @BindView(R.id.T2)
    TextView T2;
    @BindView(R.id.WeiXinHao)
    TextView WeiXinHao;
    @BindView(R.id.mTiXianBut)
    TextView mTiXianBut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__withdrawal);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    private void initData() {
        // Trimming makes whitespace-only input count as empty.
        String trim = Tv1.getText().toString().trim();
        String trim1 = T2.getText().toString().trim();
        if (trim.isEmpty()) {
            Toaster.toastShort("提现失败，金额不能为0");
        } else {
            int tiXianJinE;
            int quanBuJinE;
            // Decimals such as "12.5", non-digits or values beyond int range fail to parse and
            // abort here.
            try {
                tiXianJinE = Integer.parseInt(trim);
                quanBuJinE = Integer.parseInt(trim1);
            } catch (NumberFormatException e) {
                Toaster.toastShort("提现失败，金额为0");
                return;
            }
            // Inclusive range, e.g. with T2 "100": "100" passes, while "0" and "101" fail.
            if (tiXianJinE >= 1 && tiXianJinE <= quanBuJinE) {
                Toaster.toastShort("提现成功，金额为0");
            } else {
                Toaster.toastShort("提现失败，金额为0");
            }
        }
    }


    @OnClick({R.id.MyFanHui_Withdrawl, R.id.mTiXianBut, R.id.All_T_x})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.MyFanHui_Withdrawl:
                finish();
                break;
            case R.id.mTiXianBut:
                initData();
                break;
            // This click is bound but has no action.
            case R.id.All_T_x:
                break;
        }
    }
}
