package com.brilavel.yijia.activity;

import com.brilavel.yijia.base.BaseActivity;

/**
 * 确认订单 (issue 11 writes the screen; OrderUtils opens it with extras "id" (int) and "status").
 * Only here so the works detail, which places orders through OrderUtils, compiles in branch h-i7:
 * at merge keep issue 11's file instead of this one.
 */
public class ConfirmOrderActivity extends BaseActivity {
}
