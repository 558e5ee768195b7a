/*
 * Declares a floating player: 创建悬浮播放器 with a key and button and player sizes, playing plain or
 * parsed video, showing, hiding, and 播放完毕.
 */
package com.e4a.runtime.components.impl.android.oku60acu6d6eu64adu653eu5668u7c7bu5e93;

/**
 * ok悬浮播放器
 */
public interface oku60acu6d6eu64adu653eu5668 {

	void 创建悬浮播放器(String AK, int 悬浮按钮宽度, int 悬浮按钮高度, int 播放器宽度, int 播放器高度);

	void 播放完毕();

	void 播放普通视频(String 视频地址);

	void 播放解析视频(String 视频地址);

	void 显示悬浮播放();

	void 隐藏悬浮播放();
}
