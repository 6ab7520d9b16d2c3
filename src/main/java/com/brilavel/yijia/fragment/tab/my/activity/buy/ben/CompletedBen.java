package com.brilavel.yijia.fragment.tab.my.activity.buy.ben;

/** 我买到的: 已完成 (order/selectOrder), the same list as {@link All_Ben} */
public class CompletedBen extends All_Ben {
}
