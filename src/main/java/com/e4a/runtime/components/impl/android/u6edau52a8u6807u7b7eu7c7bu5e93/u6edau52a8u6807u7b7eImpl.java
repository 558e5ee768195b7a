/*
 * Wraps an AutoScrollTextView as a view component. The setters for title text, font size and font
 * color only store values in fields. Those values reach the view only when 开始滚动 runs: it sets
 * left/center gravity, size and color, initializes the scroll text with the window manager, then
 * starts scrolling after the given delay. A click on the view goes from onClick to 被单击, which
 * dispatches the "被单击" event.
 */
package com.e4a.runtime.components.impl.android.u6edau52a8u6807u7b7eu7c7bu5e93;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

public class u6edau52a8u6807u7b7eImpl extends ViewComponent implements
	u6edau52a8u6807u7b7e,OnClickListener
{

	private String text="";
	/**
	 * Kept in the component's own units; 开始滚动 converts it with 转换字体大小 and applies the result as
	 * pixels.
	 */
	private float fontsize=9;
	private int fontcolor=0xff000000;
	
	public u6edau52a8u6807u7b7eImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {
		AutoScrollTextView autoScrollTextView = new AutoScrollTextView(mainActivity.getContext());
		autoScrollTextView.setOnClickListener(this);
		return autoScrollTextView;
	}
	
	@Override
	public void onClick(View v) {
		被单击();
	}

	@Override
	public void 停止滚动() {
		AutoScrollTextView autoScrollTextView = (AutoScrollTextView) getView();
		autoScrollTextView.stopScroll();
	}

	@Override
	public float 字体大小() {
		return fontsize;
	}

	@Override
	public void 字体大小(float 字体大小) {
		fontsize=字体大小;
	}

	@Override
	public int 字体颜色() {
		return fontcolor;
	}

	@Override
	public void 字体颜色(int 字体颜色) {
		fontcolor=字体颜色;
	}

	@Override
	public void 开始滚动(int 延迟时间) {
		AutoScrollTextView autoScrollTextView = (AutoScrollTextView) getView();
		autoScrollTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		autoScrollTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(fontsize));
		autoScrollTextView.setTextColor(fontcolor);
		autoScrollTextView.initScrollTextView(mainActivity.getContext().getWindowManager(), text);
		autoScrollTextView.starScroll(延迟时间);
	}

	@Override
	public String 标题() {
		return text;
	}

	@Override
	public void 标题(String 内容) {
		text=内容;
	}

	@Override
	public void 被单击() {
		EventDispatcher.dispatchEvent(this, "被单击");
	}

}
