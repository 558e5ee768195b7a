/*
 * Declares a video player component: 初始化 with an access and a secret key, 播放视频 or 切换播放 with a URL
 * and a subtitle address, header, user agent, subtitle and position setters, returning to or
 * leaving the play screen, and 上一个被点击, 下一个被点击, 准备就绪, 出现错误, 按下某键, 播放完毕 and 播放界面被关闭.
 */
package com.e4a.runtime.components.impl.android.n86;

/**
 * VideoPlayer
 */
public interface VideoPlayer {

	void 上一个被点击();

	void 下一个被点击();

	void 准备就绪();

	void 出现错误();

	void 切换播放(String url, String zimudizhi);

	void 初始化(String AccessKey, String SecretKey);

	void 按下某键(int KeyCode);

	void 播放完毕();

	void 播放界面被关闭(int YUAN, int WZ);

	void 播放视频(String url, String zimudizhi);

	void 置HttpHeader(String content);

	void 置UserAgent(String content);

	void 置字幕大小(int daxiao);

	void 置字幕颜色(int color);

	void 置播放位置(double 毫秒);

	void 返回播放界面();

	void 退出播放界面();
}
