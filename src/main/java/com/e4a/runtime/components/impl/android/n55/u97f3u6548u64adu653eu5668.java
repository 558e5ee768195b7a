/*
 * Declares a sound effect player: 初始化播放器 with 播放路数, 载入音效 returning an int, then 播放音效, 暂停播放 and
 * 停止播放 by number, and 载入完毕.
 */
package com.e4a.runtime.components.impl.android.n55;

/**
 * 音效播放器
 */
public interface u97f3u6548u64adu653eu5668 {

	void 停止播放(int 序号);

	void 初始化播放器(int 播放路数);

	void 播放音效(int 音效序号, int 是否循环);

	void 暂停播放(int 序号);

	void 载入完毕(int 音效序号);

	int 载入音效(String 音效文件);
}
