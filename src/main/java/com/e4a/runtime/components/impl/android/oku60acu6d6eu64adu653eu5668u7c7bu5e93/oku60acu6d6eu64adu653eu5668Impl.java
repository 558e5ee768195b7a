/*
 * Wraps a floating video player as a component. 创建悬浮播放器 sets the BVideoView key and hands the main
 * activity context to u60acu6d6eu6309u94aeu7c7b. It then creates that class's floating button with
 * the given button and player sizes, registering a callback that raises the 播放完毕 event when
 * playback finishes. The remaining methods forward straight to static methods of the same helper
 * class, and this component holds no fields of its own.
 */
package com.e4a.runtime.components.impl.android.oku60acu6d6eu64adu653eu5668u7c7bu5e93;

import com.baidu.cyberplayer.core.BVideoView;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.example.com.ok.xuanfubofangqi.Bofangwancheng;
import com.example.com.ok.xuanfubofangqi.u60acu6d6eu6309u94aeu7c7b;

public class oku60acu6d6eu64adu653eu5668Impl extends ComponentImpl implements oku60acu6d6eu64adu653eu5668 {

	public oku60acu6d6eu64adu653eu5668Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	public void 创建悬浮播放器(String AK, int 悬浮按钮宽度, int 悬浮按钮高度, int 播放器宽度, int 播放器高度) {
		BVideoView.setAK(AK);
		// The same context object is passed for both parameters.
		u60acu6d6eu6309u94aeu7c7b.setcon(mainActivity.getContext(),mainActivity.getContext());
		u60acu6d6eu6309u94aeu7c7b.创建悬浮按钮(new Bofangwancheng() {
				public void OnBofangwancheng() {
					播放完毕();
				}
			},悬浮按钮宽度,悬浮按钮高度,播放器宽度,播放器高度);
	}

	@Override
	public void 播放完毕() {
		EventDispatcher.dispatchEvent(this, "播放完毕");
	}

	@Override
	public void 播放普通视频(String 视频地址) {
		u60acu6d6eu6309u94aeu7c7b.播放普通视频(视频地址);
	}

	@Override
	public void 播放解析视频(String 视频地址) {
		u60acu6d6eu6309u94aeu7c7b.播放解析视频(视频地址);
	}

	@Override
	public void 显示悬浮播放() {
		u60acu6d6eu6309u94aeu7c7b.显示悬浮按钮();
	}

	@Override
	public void 隐藏悬浮播放() {
		u60acu6d6eu6309u94aeu7c7b.隐藏悬浮按钮();
	}


}
