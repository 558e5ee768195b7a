/*
 * Declares a video component's methods. The start methods take either single strings or parallel
 * String arrays. The 置…可视 methods take one boolean each, and 收藏被点击, 播放完毕事件 and 下载被点击 take one int
 * each.
 */
package com.e4a.runtime.components.impl.android.Oku767eu5ea6u89c6u9891u7c7bu5e93;

/**
 * ok百度视频
 */
public interface Oku767eu5ea6u89c6u9891 {

	void 初始(String 密钥);

	void 开始播放(String 播放地址);

	void 开始cookie播放(String[] 地址, String[] 标题, String[] cookie);

	void 切换内置解析播放器(String 播放地址);

	void 置收藏可视(boolean 可视);

	void 收藏被点击(int 时间进度);

	void 置截图可视(boolean 可视);

	void 置进度可视(boolean 可视);

	void 置下载可视(boolean 可视);

	void 开始播放3(String[] 标题, String[] 地址);

	void 开始播放2(String 标题, String 地址);

	void 播放完毕事件(int 时间进度);

	void 下载被点击(int 时间进度);
}
