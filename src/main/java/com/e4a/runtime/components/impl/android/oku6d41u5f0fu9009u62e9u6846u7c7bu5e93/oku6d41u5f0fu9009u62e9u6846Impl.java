/*
 * Lays out clickable text labels in a flow layout and turns a tap on any label into a 被单击 event
 * carrying that label's text. createView wraps an inflated layout holding the BGAFlowLayout inside
 * an outer MLinearLayout and keeps the flow layout in liushi, which 插入项目, 添加项目 and 清空 act on, so
 * createView must run before any of them. The 自动拉伸 flag, set through 置自动拉伸, changes how the outer
 * layout measures its height.
 */
package com.e4a.runtime.components.impl.android.oku6d41u5f0fu9009u62e9u6846u7c7bu5e93;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.flowlayout.BGAFlowLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;

public class oku6d41u5f0fu9009u62e9u6846Impl extends ViewComponent implements oku6d41u5f0fu9009u62e9u6846 {

	/**
	 * Read on every measure pass of MLinearLayout; setting it does not itself request a new
	 * layout, so it takes effect at the next measure.
	 */
	private boolean 自动拉伸=false;

	/**
	 * Null until createView has run, so adding or clearing items earlier throws
	 * NullPointerException.
	 */
	private BGAFlowLayout liushi;
	public oku6d41u5f0fu9009u62e9u6846Impl(ComponentContainer container) {
		super(container);

	}

	@Override
	protected View createView() {
		final MLinearLayout linear = new MLinearLayout(mainActivity.getContext());
		linear.setOrientation(LinearLayout.VERTICAL);

		// Inflated with a null root, so the XML root's own layout parameters are not applied; the
		// params added below supply its width and height.
		LinearLayout linear2 = (LinearLayout) LayoutInflater.from(mainActivity.getContext()).inflate(u7cfbu7edfu76f8u5173u7c7b.取资源索引("ok_liubujv", "layout"), null);
		linear2.setOrientation(LinearLayout.VERTICAL);
		liushi=(BGAFlowLayout) linear2.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("flowlayout", "id"));

		ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
		linear.addView(linear2, params);

		return linear;
	}

	//为了解决自动拉伸
	public class MLinearLayout extends LinearLayout {
		public MLinearLayout(Context context) {
			super(context);
		}
			
		@Override
		protected void onMeasure(int w, int h) {
			// When 自動拉伸 is on, the parent's height limit is replaced by AT_MOST with a very large
			// size, so the layout takes its content height. MeasureSpec keeps its mode in the top
			// two bits, so the size must fit in 30 bits: Integer.MAX_VALUE >> 2 is 536870911,
			// below the 1073741823 limit.
			super.onMeasure(w, 自动拉伸?MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST):h);
		}


	}



	/**
	 * Builds one label with a single ellipsized line, centered text, 5 dp of padding on each side
	 * converted to pixels, and a state background built from the three state colors.
	 */
	private TextView getLabel(String text,int 字体颜色,int 按下颜色,int 获得焦点颜色,int 正常颜色){

		final TextView view = new TextView(mainActivity.getContext()); 
		view.setTextColor(字体颜色); 
		view.setBackgroundDrawable(CornerUtils.btnSelector(正常颜色,按下颜色, 获得焦点颜色,-2)); 
		view.setGravity(Gravity.CENTER); 
		view.setSingleLine(true); 
		view.setEllipsize(TextUtils.TruncateAt.END); 
		int dp = BGAFlowLayout.dp2px(mainActivity.getContext(), 5); 
		view.setPadding(dp, dp, dp, dp); 
		view.setText(text); 
		return view;
	}


	@Override
	public void 插入项目(int 位置, String 项目, int 字体颜色, int 按下颜色, int 获得焦点颜色, int 正常颜色) {
	
		final TextView view=getLabel(项目,字体颜色,按下颜色,获得焦点颜色,正常颜色);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is read at click time, so the event carries the label's current text;
				// two labels with the same text send the same name.
				被单击(view.getText().toString());
			}
		});
		// 位置 is a child index in the flow layout; ViewGroup treats -1 as append and throws for an
		// index past the child count.
		liushi.addView(view,位置,new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		));
		
	}

	@Override
	public void 添加项目(String 项目, int 字体颜色, int 按下颜色, int 获得焦点颜色, int 正常颜色) {
		final TextView view=getLabel(项目,字体颜色,按下颜色,获得焦点颜色,正常颜色);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				被单击(view.getText().toString());
			}
		});
		liushi.addView(view,new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		));

	}

	@Override
	public void 清空() {
        liushi.removeAllViews();

	}

	@Override
	public void 置自动拉伸(boolean 自动拉伸) {
		this.自动拉伸=自动拉伸;
	}


	@Override
	public void 被单击(String 项目名称) {
		// The label text is passed as the single event argument.
		EventDispatcher.dispatchEvent(this, "被单击", 项目名称);
	}

}
