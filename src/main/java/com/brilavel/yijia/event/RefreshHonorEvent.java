package com.brilavel.yijia.event;

/**
 * 刷新艺术家荣誉列表
 */
public class RefreshHonorEvent {
}
