package com.e4a.runtime.components.impl.android.Oku767eu5ea6u89c6u9891u7c7bu5e93;

import android.os.Handler;

/**
 * The built-in parsing player: plays the intent's address, with the favourite and screenshot controls
 * that its own flags allow. No parsing service is reachable here, so the address is played as it is given.
 */
public class VideoViewPlayingActivity2 extends VideoViewPlayingActivity4 {

	/**
	 * These hide the fields of the same name in VideoViewPlayingActivity4. 读取参数 reads these, not
	 * the parent's.
	 */
	public static boolean 收藏可视 = true;
	public static boolean 截图可视 = true;
	public static Handler fanhui;
	public static Handler fanhui3;

	@Override
	protected void 读取参数() {
		// The screen plays one address and uses it as its own title. cookie and 下载 stay null and
		// 显示下载 stays false, so no header is sent and the download button is hidden.
		地址 = new String[] {getIntent().getDataString()};
		标题 = 地址;
		显示收藏 = 收藏可视;
		显示截图 = 截图可视;
		显示进度 = true;
		完毕 = fanhui;
		收藏 = fanhui3;
	}
}
