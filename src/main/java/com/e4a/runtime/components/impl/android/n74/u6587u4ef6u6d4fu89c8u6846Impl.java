/*
 * Opens MyDialog and turns its result into a 选择完毕 event. 显示对话框 registers a receiver for the
 * "FileDialog" action, maps 风格 1 to the light Holo theme and anything else to the dark one, then
 * shows the dialog. The receiver hands the "file" extra to 选择完毕, which dispatches the event and
 * unregisters the receiver.
 */
package com.e4a.runtime.components.impl.android.n74;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

public class u6587u4ef6u6d4fu89c8u6846Impl extends ComponentImpl implements
		u6587u4ef6u6d4fu89c8u6846 {
	// 定义类的全局变量
	private BroadcastReceiver mReceiver; // 接收广播

	public u6587u4ef6u6d4fu89c8u6846Impl(ComponentContainer container) {
		super(container);
	}

	// 注册广播
	private void 注册广播() {
		// 已注册的广播在选择完毕注销前继续使用
		if (mReceiver != null) return;
		// 监听广播
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context arg0, Intent intent) {
				if (intent.getAction().equals("FileDialog")) {
					String file = intent.getStringExtra("file");
					选择完毕(file);
				}
			}
		};
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("FileDialog");// 只接收目录编辑框发来的广播
		Context context = mainActivity.getContext();
		context.registerReceiver(mReceiver, myIntentFilter);
	}

	@Override
	public void 显示对话框(int 风格, int 类型, String 初始目录) {
		// Registration is skipped while a receiver from an earlier call is still active, so no
		// duplicate receiver is added.
		注册广播();

		int theme = 0;
		if (风格 == 1) { // 白色风格
			theme = android.R.style.Theme_Holo_Light;
		} else { // 默认黑色
			theme = android.R.style.Theme_Holo;
		}
		MyDialog g = new MyDialog(mainActivity.getContext(), theme, 类型, 初始目录);
		g.show(); // 显示对话框
	}

	@Override
	public void 选择完毕(String 返回的文件名) {
		// 触发选择完毕事件
		EventDispatcher.dispatchEvent(
				this, // 事件源
				"选择完毕", // 事件名称
				返回的文件名); // 事件值
		// 注销广播
		Context context = mainActivity.getContext();
		// Clearing mReceiver lets the next 显示对话框 register a fresh receiver.
		context.unregisterReceiver(mReceiver);
		mReceiver = null;
	}

	
}
