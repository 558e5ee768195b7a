/*
 * Declares an advanced video player: 打开 an address, play, pause, seek, orientation, indexed string
 * settings, width, height and duration getters, and 打开完毕, 播放位置改变, 缓冲进度改变 and 播放完毕.
 */
package com.e4a.runtime.components.impl.android.n57;

/**
 * 高级播放器
 */
public interface u9ad8u7ea7u64adu653eu5668 {

	void 关闭();

	void 刷新显示();

	int 取视频宽度();

	int 取视频时长();

	int 取视频高度();

	String 取配置(int 配置索引);

	void 打开(String 视频地址);

	void 打开完毕(boolean 成功);

	void 播放();

	void 播放位置改变(int 当前位置);

	void 播放完毕();

	void 暂停();

	void 缓冲进度改变(int 当前进度);

	void 置播放位置(int 播放位置);

	void 置视频方向(int 视频方向);

	void 置配置(int 配置索引, String 配置);
}
