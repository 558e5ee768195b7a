/*
 * Wraps a NavigationTabStrip as a view component, filling the FrameLayout that createView returns.
 * navigationTabStrip is assigned only in createView, so every other method needs that to have run.
 * 初始内容 sets the tab titles and attaches a listener that turns the start and end of a tab selection
 * into the 即将跳转 and 完成跳转 events, each carrying the tab index and title. The remaining methods pass
 * styling values straight to the strip.
 */
package com.e4a.runtime.components.impl.android.okTabu7279u6548u7c7bu5e93;

import android.view.View;
import android.widget.FrameLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.gigamole.library.navigationtabstrip.NavigationTabStrip;

public class okTabu7279u6548Impl extends ViewComponent implements okTabu7279u6548 {

	NavigationTabStrip navigationTabStrip;
	FrameLayout toosLayout;
	public okTabu7279u6548Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {
		toosLayout=new FrameLayout(mainActivity.getContext());
		navigationTabStrip = new NavigationTabStrip(mainActivity.getContext());
		FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
		toosLayout.addView(navigationTabStrip,layoutParams);
		return toosLayout;
	}
	@Override
	public void 初始内容(String[] _内容) {
		navigationTabStrip.setTitles(_内容);
		navigationTabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {
				@Override
				public void onStartTabSelected(String title, int index) {
					即将跳转(index,title);
				}
				@Override
				public void onEndTabSelected(String title, int index) {
					完成跳转(index,title);
				}
			});
	}
	@Override
	public void 即将跳转(int 序号, String 文本) {
		// Raises the component event named 即将跳转 with the index and title as arguments; the
		// listener set in 初始内容 calls it when a selection starts.
		EventDispatcher.dispatchEvent(this, "即将跳转",序号,文本);
	}
	@Override
	public void 完成跳转(int 序号, String 文本) {
		EventDispatcher.dispatchEvent(this, "完成跳转",序号,文本);
	}
	@Override
	public void 置字体颜色(int _颜色) {
		// Sets the inactive colour, which is used for tabs that are not selected.
		navigationTabStrip.setInactiveColor(_颜色);
	}
	@Override
	public void 置横线颜色(int _颜色) {
		navigationTabStrip.setStripColor(_颜色);
	}
	@Override
	public void 置横线高度(int _高度) {
		navigationTabStrip.setStripWeight(_高度);
	}
	@Override
	public void 置特效效果时间(int _时间) {
		navigationTabStrip.setAnimationDuration(_时间);
	}

	@Override
	public void 置特效类型(int _类型) {
		// Only 1 picks the line strip; every other value, including 0, picks the point strip.
		if(_类型==1){
			navigationTabStrip.setStripType(NavigationTabStrip.StripType.LINE);
		}else{
			navigationTabStrip.setStripType(NavigationTabStrip.StripType.POINT);
		}
	}
	@Override
	public void 置选中停留(int _停留) {
		navigationTabStrip.setStripFactor(_停留);
	}
	@Override
	public void 置选中项(int _选中项) {
		navigationTabStrip.setTabIndex(_选中项,true);
	}
	
	@Override
	public void 置选中颜色(int _颜色) {
		navigationTabStrip.setActiveColor(_颜色);
	}
}
