/*
 * Builds a component view around a drawer layout with a left and a right side bar, plus an
 * absolute layout (jiedui) that takes other components' views. The side-bar menu items are
 * TextViews added at run time. createView inflates the layout by resource name, looks up those
 * views, and hooks each side bar so that selecting an item raises an event carrying the item's
 * text. Font size, padding and the two text colours live in fields that are read only when an item
 * is built, so the setters affect items added afterwards, not existing ones. Methods that touch
 * the side bars, the drawer or jiedui need createView to have run first, since those fields stay
 * null until then.
 */
package com.e4a.runtime.components.impl.android.oku62bdu5c49u83dcu5355u7c7bu5e93;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
import com.github.mzule.fantasyslide.FantasyDrawerLayout;
import com.github.mzule.fantasyslide.FantasyListener;
import com.github.mzule.fantasyslide.SideBar;

public class oku62bdu5c49u83dcu5355Impl extends ViewComponent implements oku62bdu5c49u83dcu5355 {
	FantasyDrawerLayout drawerLayout;
	SideBar 左侧;
	SideBar 右侧;
	/**
	 * Found in createView by the resource id named jiedui, and filled by 添加控件.
	 */
	AbsoluteLayout jiedui;
	
	// 按下时颜色
	int pressed = Color.parseColor("#00ccdd");
	// 抬起时颜色
	int normal = Color.parseColor("#ffffff");
	/**
	 * Passed to setTextSize, which treats the value as scaled pixels (sp).
	 */
	int 字体大小 = 18;
	/**
	 * The default item padding is 14 dp converted to pixels, but the padding setters store their
	 * argument as raw pixels with no conversion.
	 */
	int 左侧菜单项内边距 = 取绝度像素(14);
	int 右侧菜单项内边距 = 取绝度像素(14);

	public oku62bdu5c49u83dcu5355Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {
		LayoutInflater infa = LayoutInflater.from(mainActivity.getContext());
		// Resources are looked up by name at run time, so this layout name and the id names below
		// must exist in the packaged resources.
		int layoutId = u7cfbu7edfu76f8u5173u7c7b.取资源索引("okchouti_ttt_activity_main", "layout");
		View view = infa.inflate(layoutId, null);
		int adidjd = u7cfbu7edfu76f8u5173u7c7b.取资源索引("jiedui", "id");
		jiedui = (AbsoluteLayout) view.findViewById(adidjd);
		int iddrawerLayout = u7cfbu7edfu76f8u5173u7c7b.取资源索引("drawerLayout", "id");
		int idlSide = u7cfbu7edfu76f8u5173u7c7b.取资源索引("leftSideBar", "id");
		int idrSide = u7cfbu7edfu76f8u5173u7c7b.取资源索引("rightSideBar", "id");

		//获得id为drawerLayout的根布局控件，并强转为 FantasyDrawerLayout
		drawerLayout = (FantasyDrawerLayout) view.findViewById(iddrawerLayout);
		//获得id为leftSideBar的左侧滑动控件
		左侧 = (SideBar)view.findViewById(idlSide);
		左侧.setFantasyListener(new FantasyListener() {
			@Override
			public boolean onHover(View view) {
				return false;
			}

			@Override
			public boolean onSelect(View view) {
				// The cast fails for any side-bar child that is not a TextView. The exception is
				// printed, no event is raised, and the selection still reports true.
				try {
					//获得被点击到的文本对象
					TextView tv =(TextView)view;
					左侧菜单被选中(tv.getText().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}

			@Override
			public void onCancel() {

			}
		});
		//获得id为rightSideBar的右侧滑动控件
		右侧 = (SideBar)view.findViewById(idrSide);
		// Mirrors the left listener but raises 右侧菜单被选中.
		右侧.setFantasyListener(new FantasyListener() {
			@Override
			public boolean onHover(View view) {
				return false;
			}

			@Override
			public boolean onSelect(View view) {
				try {
					//获得被点击到的文本对象
					TextView tv =(TextView)view;
					右侧菜单被选中(tv.getText().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}

			@Override
			public void onCancel() {

			}
		});
		return  view;
	}

	public TextView gettext(String n){
		TextView view=new TextView(mainActivity.getContext());
		view.setText(n);
		// Uses the left padding field; gettext2 is identical except that it uses the right padding
		// field.
		view.setPadding(左侧菜单项内边距,左侧菜单项内边距,左侧菜单项内边距,左侧菜单项内边距);
		view.setTextSize(字体大小);
		
		
		//初始化颜色数组		
		int[] colors = new int[] {pressed, 0,normal, 0, 0, normal};
		int[][] states = new int[6][];
		states[0] = new int[] {
				android.R.attr.state_pressed, android.R.attr.state_enabled
		};
		states[1] = new int[] {
				android.R.attr.state_enabled, android.R.attr.state_focused
		};
		states[2] = new int[] {
				android.R.attr.state_enabled
		};
		states[3] = new int[] {
				android.R.attr.state_focused
		};
	
		states[4] = new int[] {
				android.R.attr.state_window_focused
		};
		states[5] = new int[] {
		};

		ColorStateList colorList = new ColorStateList(states, colors);
	  view.setTextColor(colorList);
		return view;
	}
	public TextView gettext2(String n){
		TextView view=new TextView(mainActivity.getContext());
	  view.setText(n);
	  view.setPadding(右侧菜单项内边距,右侧菜单项内边距,右侧菜单项内边距,右侧菜单项内边距);
	  view.setTextSize(字体大小);
		int[] colors = new int[] {pressed, 0,normal, 0, 0, normal};
		int[][] states = new int[6][];
		states[0] = new int[] {
				android.R.attr.state_pressed, android.R.attr.state_enabled
		};
		states[1] = new int[] {
				android.R.attr.state_enabled, android.R.attr.state_focused
		};
		states[2] = new int[] {
				android.R.attr.state_enabled
		};
		states[3] = new int[] {
				android.R.attr.state_focused
		};
	
		states[4] = new int[] {
				android.R.attr.state_window_focused
		};
		states[5] = new int[] {
		};

		ColorStateList colorList = new ColorStateList(states, colors);
	  view.setTextColor(colorList);
		return view;
	}
	@Override
	public void 置字体大小(int 字体大小) {
		this.字体大小 = 字体大小;
	}

	@Override
	public void 置获取焦点时颜色(int 颜色) {
		pressed = 颜色;
	}

	@Override
	public void 置失去焦点时颜色(int 颜色) {
		normal = 颜色;
	}
	// dp 转换为 px
	  public int 取绝度像素(int value) {
		// Adding 0.5 before the int cast rounds to nearest: 14 dp at density 2.0 gives 28.5, which
		// becomes 28, and at density 1.5 gives 21.5, which becomes 21.
		return (int)(value * u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getResources().getDisplayMetrics().density + 0.5f);
	}
	@Override
	public void 添加左侧菜单(String 菜单名) {
		左侧.addView(gettext(菜单名));
	}
	@Override
	public void 添加右侧菜单(String 菜单名) {
		LinearLayout.LayoutParams culc = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// Right-menu items get wrap-content size with right gravity, while left items are added
		// with the side bar's default parameters.
		culc.gravity=Gravity.RIGHT;
		右侧.addView(gettext2(菜单名),culc);
	}
	@Override
	public void 添加左侧菜单2(int 图标id, String 菜单名) {
		Drawable img_off= u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getResources().getDrawable(图标id);
		// setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
		// first set to the drawable's minimum size.
		img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
		TextView tv=gettext(菜单名);
		// The icon goes on the left of the text in both menus.
		tv.setCompoundDrawables(img_off, null, null, null);
		左侧.addView(tv);
	}
	@Override
	public void 添加右侧菜单2(int 图标id, String 菜单名) {
		Drawable img_off= u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getResources().getDrawable(图标id);
		img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
		TextView tv=gettext2(菜单名);
		tv.setCompoundDrawables(img_off, null, null, null);
		LinearLayout.LayoutParams culc = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		culc.gravity=Gravity.RIGHT;
		右侧.addView(tv,culc);
	}
	@Override
	public void 清空左侧菜单() {
		左侧.removeAllViews();
	}
	@Override
	public void 清空右侧菜单() {
		右侧.removeAllViews();
	}
	@Override
	public void 置左侧菜单宽度(int 像素) {
		// The cast requires the side bar's parent in the inflated layout to be a RelativeLayout.
		// The width is taken as pixels, and setLayoutParams applies it.
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) 左侧.getLayoutParams();		
		p.width = 像素;		
		左侧.setLayoutParams(p);
	}
	@Override
	public void 置右侧菜单宽度(int 像素) {
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) 右侧.getLayoutParams();		
		p.width = 像素;		
		右侧.setLayoutParams(p);
	
	}
	@Override
	public void 置左侧菜单背景色(int 颜色) {
		左侧.setBackgroundColor(颜色);

	}
	@Override
	public void 置右侧菜单背景色(int 颜色) {
		右侧.setBackgroundColor(颜色);

	}
	@Override
	public void 打开左侧菜单() {
		// START and END follow layout direction, so in right-to-left layouts they open the
		// opposite physical sides.
		drawerLayout.openDrawer(Gravity.START);
	}
	@Override
	public void 打开右侧菜单() {

		drawerLayout.openDrawer(Gravity.END);
	}
	@Override
	public void 置左侧菜单项内边距(int 边距) {
		左侧菜单项内边距=边距;
	}
	@Override
	public void 置右侧菜单项内边距(int 边距) {
		右侧菜单项内边距=边距;
	}

	@Override
	public void 添加控件(ViewComponent 控件) {
		// 销毁 is called on the component before its view is added to jiedui.
		控件.销毁();
		jiedui.addView(控件.getView());
	}
	@Override
	public void 左侧菜单被选中(String 文本) {
		// Raised from the side-bar listeners with the selected item's text.
		EventDispatcher.dispatchEvent(this, "左侧菜单被选中",文本);
	}
	@Override
	public void 右侧菜单被选中(String 文本) {
		EventDispatcher.dispatchEvent(this, "右侧菜单被选中",文本);
	}
}
