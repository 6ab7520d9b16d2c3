package com.brilavel.yijia.fragment.tab.my.activity.shouyi.ben;

import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.ChaXunPingLunBen;

/** 我的作品收到的评论 (interact/selectComment), the same list as {@link ChaXunPingLunBen} */
public class MyPingLunBen extends ChaXunPingLunBen {
}
