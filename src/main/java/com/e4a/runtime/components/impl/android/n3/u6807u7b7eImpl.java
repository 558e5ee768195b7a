/*
 * Label component whose view is a TextView built in createView; every other method casts getView()
 * to TextView to set HTML text, font size and face, strike-through, scrolling or background.
 * Clicks and long clicks first dispatch events through EventDispatcher and then, once 绑定事件 has
 * stored a listener, forward to it with the index set by 置组件索引. fontsize keeps the last size
 * given, so the getter returns 9 until 字体大小(float) is called, whatever the view's real size is.
 */
package com.e4a.runtime.components.impl.android.n3;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.TextViewComponent;
import com.e4a.runtime.components.impl.android.u4e8bu4ef6u76d1u542cu5668Impl;
import com.e4a.runtime.components.u4e8bu4ef6u76d1u542cu5668;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

public class u6807u7b7eImpl extends TextViewComponent implements
		u6807u7b7e , View.OnClickListener , View.OnLongClickListener {

	public u6807u7b7eImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {
		TextView textView = new TextView( mainActivity.getContext() );
		// Text that doesn't fit is cut at the end with an ellipsis.
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setFocusable(true);
		// The component itself handles both clicks, so onClick and onLongClick below are the only
		// entry points for them.
		textView.setOnClickListener(this);
		textView.setOnLongClickListener(this);
		return textView;
	}

	/**
	 * 被单击事件
	 */
	@Override
	public void onClick(View arg0) {
		被单击();
		// The listener gets the index stored by 置组件索引, which is 0 if that was never called.
		if(bound == true){
			listener.被单击(index);
		}
	}

	private float fontsize = 9;
	private boolean bound = false;
	private u4e8bu4ef6u76d1u542cu5668Impl listener;
	private int index;

	/**
	 * 被长按事件
	 */
	@Override
	public boolean onLongClick(View arg0) {
		被长按();
		if(bound == true){
			listener.被长按(index);
		}
		// Returning false leaves the long press unconsumed, so the view may also treat the release
		// as a click and fire onClick.
		return false;
	}

	@Override
	public void 加载超文本(String param) {
		TextView myview = (TextView) getView();
		myview.setText(Html.fromHtml(param));
		myview.invalidate();
	}
	
	
	@Override
	public void 加载超文本2(String param) {
		TextView myview = (TextView) getView();
		myview.setText(Html.fromHtml(param, new Html.ImageGetter() {

				@Override
				public Drawable getDrawable(String source) {
					// Each img src must be a decimal resource id; a non-numeric source throws
					// NumberFormatException out of setText.
					int id = Integer.parseInt(source);
					Resources r = mainActivity.getContext().getResources();
					Drawable dd = r.getDrawable(id);
					// Bounds are set to the drawable's own size, since a drawable without bounds
					// is drawn with no area.
					dd.setBounds(0, 0, dd.getIntrinsicWidth(), dd
							.getIntrinsicHeight());
					return dd;

				}
			}, null));
		myview.invalidate();

	}

	@Override
	public int 取组件索引() {
		// The view id doubles as the index, as 置组件索引 writes both.
		return getView().getId();
	}

	@Override
	public float 字体大小() {
		return fontsize;
	}

	@Override
	public void 字体大小(float param) {
		TextView myview = (TextView) getView();
		// Without adaptive sizing the size is taken in sp; with it, u5e94u7528u64cdu4f5c.转换字体大小
		// converts it and the result is applied in pixels.
		if (!u5e94u7528u64cdu4f5c.是否自适应()) {
			myview.setTextSize(param);
		} else {
			myview.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(param));
		}
		fontsize = param;
	}

	@Override
	public void 添加删除线() {
		TextView myview = (TextView) getView();
		// Strike-through is added to the paint flags already set.
		myview.getPaint().setFlags(myview.getPaint().getFlags() |
				Paint.STRIKE_THRU_TEXT_FLAG);
		myview.invalidate();
	}

	@Override
	public void 添加滚动条() {
		TextView myview = (TextView) getView();
		myview.setMovementMethod(new ScrollingMovementMethod());
	}

	@Override
	public void 绑定事件(u4e8bu4ef6u76d1u542cu5668 param) {
		// The cast requires the Impl class; any other implementation of the listener type throws
		// ClassCastException here.
		listener = (u4e8bu4ef6u76d1u542cu5668Impl) param;
		bound = true;
	}

	@Override
	public void 置组件索引(int param) {
		// Sets both the view id read by 取组件索引 and the index passed to the bound listener.
		getView().setId(param);
		index = param;
	}

	@Override
	public void 置背景图片(int param) {
		View view = getView();
		view.setBackgroundResource(param);
		view.invalidate();
	}

	@Override
	public void 自定义字体(String param) {
		TextView myview = (TextView) getView();
		// A leading "/" is taken as an absolute file path; any other value is looked up relative
		// to the app's assets.
		if (param.startsWith("/")) {
			Typeface tf = Typeface.createFromFile(param);
			myview.setTypeface(tf);
		} else {
			AssetManager mgr = mainActivity.getContext()
					.getAssets();
			Typeface tf = Typeface.createFromAsset(mgr, param);
			myview.setTypeface(tf);
		}
	}

	/**
	 * 被单击事件
	 */
	@Override
	public void 被单击() {
		EventDispatcher.dispatchEvent(this, "被单击");
	}

	/**
	 * 被长按事件
	 */
	@Override
	public void 被长按() {
		EventDispatcher.dispatchEvent(this, "被长按");
	}

}
