/*
 * Shows the chosen item in a TextView; tapping it opens a SelectPicPopupWindow over the
 * component's item list. As that popup's okdundongfanhui listener, it turns the popup's callbacks
 * into 取消被点击, 确定被点击 and 选择框被关闭 events. Items live in arrProvinces and the selected index in 现行选中项;
 * on confirm, the index is found again by comparing text. Font size and color are stored in fields
 * so their getters return the last values set.
 */
package com.e4a.runtime.components.impl.android.oku6edau52a8u9009u62e9u7c7bu5e93;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.components.impl.android.util.TextViewUtil;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.u6587u672cu64cdu4f5c;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;

import java.util.ArrayList;

public class oku6edau52a8u9009u62e9Impl extends ViewComponent implements oku6edau52a8u9009u62e9,okdundongfanhui {
	TextView textView;
	SelectPicPopupWindow popupWindow;
	int 现行选中项=0;
	int 字体颜色=Color.parseColor("#717171");
	private ArrayList<String> arrProvinces = new ArrayList<>();
	/**
	 * Stored in the unit the caller gave, before any adaptive conversion.
	 */
	float fontsize=9;

	public oku6edau52a8u9009u62e9Impl(ComponentContainer container) {
		super(container);

	}

	@Override
	protected View createView() {
		textView = new TextView(mainActivity.getContext());
		textView.setFocusable(true);//设置是否可以获取焦点
		textView.setBackgroundResource(u7cfbu7edfu76f8u5173u7c7b.取资源索引("xinwen_beijing2","drawable"));
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				弹出滚动选择框();
			}
		});
		// textView must already exist here, since both setters call its methods.
		置字体大小(9);
		置字体颜色(Color.parseColor("#717171"));
		TextViewUtil.setJustification(textView,4);
		textView.invalidate();
		return textView;
	}

	@Override
	public void on关闭(String datas) {
		选择框被关闭(datas);
	}

	@Override
	public void on取消(String datas) {
		取消被点击(datas);
		// Closed here because SelectPicPopupWindow does not dismiss itself on its buttons.
		popupWindow.dismiss();
	}

	@Override
	public void on确定(String datas) {
		确定被点击(datas);
		textView.setText(datas);
		// The loop does not stop at the first match, so with duplicate texts the last match wins.
		// For items {"x","y","x"}, confirming "x" sets the index to 2.
		for (int i = 0; i < 取项目数(); i++) {
			if (u6587u672cu64cdu4f5c.文本比较(取项目内容(i),datas)==0) {
				现行选中项=i;
			}
		}
		popupWindow.dismiss();
	}

	@Override
	public void 删除项目(int 项目号) {
		// ArrayList.remove throws for an out-of-range index; on success, the selection goes back
		// to item 0 whichever item was removed.
		arrProvinces.remove(项目号);
		现行选中项 = 0;
	}

	@Override
	public void 取消被点击(String 当前选项) {
		EventDispatcher.dispatchEvent(this, "取消被点击",当前选项);
	}

	@Override
	public int 取现行选中项() {
		return 现行选中项;
	}

	@Override
	public String 取项目内容(int 项目号) {
		return arrProvinces.get(项目号).toString();
	}

	@Override
	public int 取项目数() {
		return arrProvinces.size();
	}

	@Override
	public void 弹出滚动选择框() {
		if (取项目数()>0) {
			// 现行选中项 must be a valid index here; its text becomes the popup's starting row.
			String panduan=取项目内容(现行选中项);
			String str="";
			// Joins all items with newlines so 分割文本 can turn them back into the array the popup
			// needs.
			for (int i = 0; i < 取项目数(); i++) {
				if (str.length() == 0) {
					str = 取项目内容(i);
				} else
					str = str + "\n" + 取项目内容(i);
			}
        	//背景颜色为半透明黑
			popupWindow = new SelectPicPopupWindow(mainActivity.getContext(),this,u6587u672cu64cdu4f5c.分割文本(str, "\n"),panduan,"#30000000");
			// 显示窗口
			popupWindow.showAtLocation(textView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置PopupWindow显示的位置
		}else {
			u5e94u7528u64cdu4f5c.弹出提示("选中项不能为空!");
		}
	}

	@Override
	public void 插入项目(int 位置, String 项目) {
		arrProvinces.add(位置, 项目);
	}

	@Override
	public void 添加项目(String 项目) {
		arrProvinces.add(项目);
	}

	@Override
	public void 清空项目() {
		// Swaps in a new list rather than clearing the old one, and resets the selection to 0.
		arrProvinces = new ArrayList<>();
		现行选中项=0;
	}

	@Override
	public void 确定被点击(String 当前选项) {
		EventDispatcher.dispatchEvent(this, "确定被点击",当前选项);

	}

	@Override
	public float 置字体大小() {
		return fontsize;
	}

	@Override
	public void 置字体大小(float 字体大小) {
		// In adaptive mode the size goes through 转换字体大小 and is applied in pixels; otherwise
		// setTextSize(float) applies it in sp.
		if (u5e94u7528u64cdu4f5c.是否自适应()) {//为了支持自适应
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(字体大小));//单位像素
		} else {
			textView.setTextSize(字体大小);

		}
		fontsize=字体大小;
	}


	@Override
	public int 置字体颜色() {
		return 字体颜色;
	}

	@Override
	public void 置字体颜色(int 颜色) {
		textView.setTextColor(颜色);
		字体颜色=颜色;
	}
	@Override
	public void 置现行选中项(int 新项目) {
		// A negative index, or one at or beyond the item count, is ignored without any notice.
		if (新项目>=0&&新项目<取项目数()) {
			textView.setText(取项目内容(新项目));
			现行选中项=新项目;
		}
	}

	@Override
	public void 置背景图片(int rid) {
		textView.setBackgroundResource(rid);
		textView.invalidate();
	}

	@Override
	public void 置项目内容(int 项目号, String 新内容) {
		// ArrayList.set throws for an out-of-range index, and the shown text is not refreshed even
		// when this item is the selected one.
		arrProvinces.set(项目号,新内容);
	}

	@Override
	public void 选择框被关闭(String 当前选项) {
		EventDispatcher.dispatchEvent(this, "选择框被关闭",当前选项);

	}

}
