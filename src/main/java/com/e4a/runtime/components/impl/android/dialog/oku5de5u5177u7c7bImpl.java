/*
 * Implements a utility component that offers an SDK-version query, a package-name query, a
 * network-card query, a substring helper, an immersive-mode switch and four SweetAlertDialog
 * message boxes. Each box registers a callback whose confirm handler calls a matching method, and
 * for the warning box so does its cancel handler. That method dispatches an event of the same name
 * carrying the caller's 标识, so one handler can tell several open boxes apart. The boxes share no
 * state, and every call builds and shows a fresh dialog.
 */
package com.e4a.runtime.components.impl.android.dialog;

import cn.pedant.SweetAlert.widget.Oku5f39u51fau8fd4u56de;
import cn.pedant.SweetAlert.widget.SweetAlertDialog;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u6587u672cu64cdu4f5c;

public class oku5de5u5177u7c7bImpl extends ComponentImpl implements oku5de5u5177u7c7b {

	public oku5de5u5177u7c7bImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	public int 取SDK版本() {
		// A new Okgongjv is created on each call from the main activity's context, and nothing is
		// cached between calls.
		Okgongjv ok = new Okgongjv(mainActivity.getContext());
		return ok.取SDK版本();
	}

	// 取文本1与文本2之间的文本，找不到时返回空文本
	@Override
	public String 取中间文本(String 被取文本, String 文本1, String 文本2) {
		// Null input is replaced with empty text before any search.
		if (被取文本 == null) 被取文本 = "";
		// 位置1 is the position just past the first 文本1. It is computed before the not-found check
		// and is only used once that check passes.
		int 位置1 = u6587u672cu64cdu4f5c.寻找文本(被取文本, 文本1, 0) + u6587u672cu64cdu4f5c.取文本长度(文本1);
		int 位置2;
		if (u6587u672cu64cdu4f5c.寻找文本(被取文本, 文本1, 0) == -1) {
			return "";
		} else {
			// Searching from 位置1 skips any 文本2 that sits before or inside the first 文本1. A result
			// of -1 is treated as not found.
			位置2 = u6587u672cu64cdu4f5c.寻找文本(被取文本, 文本2, 位置1);
			if (u6587u672cu64cdu4f5c.寻找文本(被取文本, 文本2, 位置1) == -1 || 位置1 > 位置2) {
				return "";
			} else {
				// The length 位置2 - 位置1 covers exactly the characters between the end of 文本1 and
				// the start of 文本2, so neither marker is included.
				return u6587u672cu64cdu4f5c.取文本中间(被取文本, 位置1, 位置2 - 位置1);
			}
		}
	}

	@Override
	public String 取当前连接网络网卡() {
		// Delegates to oku7f51u5361.getMac, which yields empty text when no matching interface has
		// a hardware address.
		return oku7f51u5361.getMac();
	}

	@Override
	public String 取自身包名() {
		return mainActivity.getContext().getPackageName();
	}

	@Override
	public void 失败信息框(final int 标识, String 标题, String 内容) {
		// Every box follows the same steps: new dialog, callback, title, optional content, show.
		// Only the constructor argument differs from the other boxes.
		SweetAlertDialog pDialog = new SweetAlertDialog(mainActivity.getContext(), 1);
		pDialog.seton弹出返回(new Oku5f39u51fau8fd4u56de() {
			// Cancel is ignored here, so only confirmation raises an event.
			public void On取消() {
			}

			public void On确定() {
				失败信息框确定(标识);
			}
		});
		pDialog.setTitleText(标题);
		// Content is set only when non-empty. 内容 must not be null, because length() is called on
		// it.
		if (内容.length() > 0) {
			pDialog.setContentText(内容);
		}
		pDialog.show();
	}

	@Override
	public void 失败信息框确定(int 标识) {
		// The event name matches the method name, and 标识 is passed through unchanged.
		EventDispatcher.dispatchEvent(this, "失败信息框确定", 标识);

	}

	@Override
	public void 开启沉浸模式(String 设置) {
		new Okgongjv(mainActivity.getContext()).开启沉浸模式(设置);
	}

	@Override
	public void 成功信息框(final int 标识, String 标题, String 内容) {
		SweetAlertDialog pDialog = new SweetAlertDialog(mainActivity.getContext(), 2);
		pDialog.seton弹出返回(new Oku5f39u51fau8fd4u56de() {
			public void On取消() {
			}

			public void On确定() {
				成功信息框确定(标识);
			}
		});
		pDialog.setTitleText(标题);
		if (内容.length() > 0) {
			pDialog.setContentText(内容);
		}
		pDialog.show();
	}

	@Override
	public void 成功信息框确定(int 标识) {
		EventDispatcher.dispatchEvent(this, "成功信息框确定", 标识);

	}

	@Override
	public void 简单信息框(final int 标识, String 标题, String 内容) {
		// Uses the constructor without a second argument.
		SweetAlertDialog pDialog = new SweetAlertDialog(mainActivity.getContext());
		pDialog.seton弹出返回(new Oku5f39u51fau8fd4u56de() {
			public void On取消() {
			}

			public void On确定() {
				简单信息框确定(标识);
			}
		});
		pDialog.setTitleText(标题);
		if (内容.length() > 0) {
			pDialog.setContentText(内容);
		}
		pDialog.show();
	}

	@Override
	public void 简单信息框确定(int 标识) {
		EventDispatcher.dispatchEvent(this, "简单信息框确定", 标识);

	}

	@Override
	public void 警告信息框(final int 标识, String 标题, String 内容, String 取消, String 确定) {
		SweetAlertDialog pDialog = new SweetAlertDialog(mainActivity.getContext(), 3);
		pDialog.seton弹出返回(new Oku5f39u51fau8fd4u56de() {
			public void On取消() {
				警告信息框取消(标识);
			}

			public void On确定() {
				警告信息框确定(标识);
			}
		});
		pDialog.setTitleText(标题);
		if (内容.length() > 0) {
			pDialog.setContentText(内容);
		}
		// Unlike the other boxes, the warning box shows a cancel button with caller-supplied
		// labels, and both of its buttons raise events.
		pDialog.setCancelText(取消);
		pDialog.setConfirmText(确定);
		pDialog.showCancelButton(true);
		pDialog.show();
	}

	@Override
	public void 警告信息框取消(int 标识) {
		EventDispatcher.dispatchEvent(this, "警告信息框取消", 标识);

	}

	@Override
	public void 警告信息框确定(int 标识) {
		EventDispatcher.dispatchEvent(this, "警告信息框确定", 标识);

	}


}
