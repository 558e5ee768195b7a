/*
 * Provides a text label built on ShimmerTextView whose shimmer animation, font, HTML content and
 * strike-through can be changed at run time. createView creates both the view and the Shimmer, so
 * the 滚动特效 methods rely on it having run. Clicks and long presses fire the component's own events
 * and, once 绑定事件 has stored a listener, also pass 索引 to that listener. 置组件索引 keeps 索引 and the view
 * id equal, and 取组件索引 reads the id back.
 */
package com.e4a.runtime.components.impl.android.u5c0fu6bdbu6807u7b7eu7279u6548u7c7bu5e93;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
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
import com.ok.textview.shandong.Shimmer;
import com.ok.textview.shandong.ShimmerTextView;

public class u5c0fu6bdbu6807u7b7eu7279u6548Impl extends TextViewComponent implements u5c0fu6bdbu6807u7b7eu7279u6548,View.OnClickListener,View.OnLongClickListener {

    ShimmerTextView view;

    public u5c0fu6bdbu6807u7b7eu7279u6548Impl(ComponentContainer container) {
        super(container);
    }

	Shimmer shimmer;
	
    /**
     * 用于存储字体大小
     */
    private float fontsize = 9.0f;
    
    
	@Override
    protected View createView() {
		view = new ShimmerTextView(mainActivity.getContext());
		shimmer = new Shimmer();
		view.setEllipsize(TextUtils.TruncateAt.END);
		view.setFocusable(true);
		view.setOnClickListener(this);
		view.setOnLongClickListener(this);
    	return view;
    }
	
	@Override
	public void onClick(View arg0) {
        被单击();
        if(绑定) {
        	监听器.被单击(索引);
        }
	}
	
	@Override
	public boolean onLongClick(View arg0) {
        被长按();
        if(绑定) {
        	监听器.被长按(索引);
        }
        // Returning false leaves the long press unconsumed, so Android may still deliver a click
        // when the finger lifts.
        return false;
	}
	
	
	@SuppressWarnings("deprecation")
	@Override
	public void 加载超文本(String html) {
		TextView view = (TextView) getView();
		view.setText(Html.fromHtml(html));
		view.invalidate();   //刷新显示
	}
	
	@Override
	public void 加载超文本2(String text) {
		TextView view = (TextView) getView();
		
		
		Spanned sp =  Html.fromHtml(text, new Html.ImageGetter() {

			   @Override
			   public Drawable getDrawable(String source) {
			       // Each img source must be a decimal resource id, or parseInt throws. Bounds are
			       // set to the intrinsic size because a drawable with empty bounds draws nothing.
			       int id = Integer.parseInt(source);
			       Drawable d =mainActivity.getContext().getResources().getDrawable(id);
			       d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			       return d;
			   }
			}, null);
		view.setText(sp);
		view.invalidate();   //刷新显示
	}
	
	@Override
	public int 取组件索引() {
		return getView().getId();
	}
	
	@Override
	public float 字体大小() {
		return fontsize;
	}

	@Override
	public void 字体大小(float d) {
		TextView view = (TextView) getView();
		// In adaptive mode the size is converted and applied in pixels; otherwise setTextSize
		// takes it as scaled pixels. fontsize keeps the unconverted value, so the getter returns
		// what was passed in.
		if (com.e4a.runtime.u5e94u7528u64cdu4f5c.是否自适应()) {
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, com.e4a.runtime.u5e94u7528u64cdu4f5c.转换字体大小(d));
		}else {
			view.setTextSize(d);
		}
		fontsize = d;
	}
	
	@Override
	public void 添加删除线() {
		TextView view = (TextView) getView();
		// ORing keeps the paint's existing flags while adding strike-through.
		view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中间划线
		view.invalidate();
	}
	
	@Override
	public void 添加滚动条() {
		TextView view = (TextView) getView();
		view.setMovementMethod(new ScrollingMovementMethod());
	}
	
	@Override
	public void 滚动特效关() {
		shimmer.cancel();
	}

	@Override
	public void 滚动特效开() {
		// Cancels first, then starts the animation on the view kept from createView.
		shimmer.cancel();
		shimmer.start(view);
	}
	
	@Override
	public void 置滚动特效速度(int speed) {
		shimmer.setDuration(speed);
	}
	
	@Override
	public void 置组件索引(int MyIndex) {
		getView().setId(MyIndex);
		索引 = MyIndex;
	}
	
	@Override
	public void 置背景图片(int resid) {
        View view = getView();
        view.setBackgroundResource(resid);
        view.invalidate();
	}
	
	
	@Override
	public void 自定义字体(final String fontName) {
		TextView view = (TextView) getView();
		Typeface tf = null;
		// A leading "/" means an absolute font file; any other name is looked up in the app's
		// assets.
		if (fontName.startsWith("/")) {
			tf = Typeface.createFromFile(fontName);
		} else {
			tf = Typeface.createFromAsset(mainActivity.getContext().getAssets(), fontName);
		}
		view.setTypeface(tf);
	}

	@Override
	public void 绑定事件(u4e8bu4ef6u76d1u542cu5668 监听器) {
		// Because of the cast, only a u4e8bu4ef6u76d1u542cu5668Impl instance can be bound; any
		// other implementation throws ClassCastException.
		this.监听器 = (u4e8bu4ef6u76d1u542cu5668Impl) 监听器;
		绑定 = true;
	}
	
	@Override
	public void 被长按() {
		EventDispatcher.dispatchEvent(this, "被长按");
	}

	@Override
	public void 被单击() {
		EventDispatcher.dispatchEvent(this, "被单击");
	}
	

	
	
	private u4e8bu4ef6u76d1u542cu5668Impl 监听器;
	private int 索引;
	private boolean 绑定 = false;





}
