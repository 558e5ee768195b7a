/*
 * Shows a grid of text cells as a table component built on a GridView, with each cell stored as a
 * map of title, font size, text colour and background colour. The component and its inner adapter
 * share one list. Every method that edits a cell changes that list and then calls
 * notifyDataSetChanged, so the grid rebuilds its visible cells from the data. Clicks, long presses
 * and horizontal flings are passed on as named events through EventDispatcher, carrying either the
 * cell position or a direction code. createView must run first, because it creates the list, the
 * adapter and the view that every other method relies on.
 */
package com.e4a.runtime.components.impl.android.n31;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class 表格Impl extends ViewComponent implements 表格, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * This list is the same instance handed to ImageAdapter. Each map holds a String under "title"
     * and Integer values under "size", "color" and "back".
     */
    private List<Map<String, Object>> listItems;

    private ImageAdapter imageAdapter;

    private int TitletextColor = Color.WHITE;

	private int numColumns = 3;// 表格显示的列数

	/**
	 * When true, cells are built as single-line labels that are cut off with an ellipsis at the
	 * end.
	 */
	private boolean suolve = true;

	private GestureDetector mGestureDetector;
	/**
	 * Returned from onItemLongClick, where true marks the long press as consumed. 绑定弹出菜单 sets it
	 * to false after registering a popup menu on the grid.
	 */
	private boolean 不弹出菜单 = true;

	/**
	 * Codes 3 to 11 are mapped to Gravity values in getView. 7 means centred, and any other value
	 * also falls back to centred.
	 */
	private int justification = 7;

    public 表格Impl (ComponentContainer container) {
        super (container);
    }

    @Override
    protected View createView () {

        GridView gridView = new GridView(mainActivity.getContext());
        gridView.setFocusable(true);
        // Starts at 3 columns, which matches the default of numColumns.
        gridView.setNumColumns(3);
        // Column widths stretch so that the columns together fill the grid's width.
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setGravity(Gravity.CENTER);
        gridView.setHorizontalSpacing(0);
        gridView.setVerticalSpacing(0);
        listItems = new ArrayList<>();
        imageAdapter = new ImageAdapter(mainActivity.getContext(), listItems);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
        // A transparent cache colour hint keeps cell backgrounds from being painted over with a
        // solid colour while scrolling.
        gridView.setCacheColorHint(Color.TRANSPARENT);


        return gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        单元格被单击(position);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        单元格被长按(position);
        // Returning false lets the long press continue to a context menu registered on the grid.
        return 不弹出菜单;
    }

    /**
     * Turns each map in the shared list into one cell view. getCount is the list size, and the
     * other lookups are not used by this component.
     */
    private class ImageAdapter extends BaseAdapter {
        private Context context;
        private List<Map<String, Object>> listItems;

        public ImageAdapter(Context c, List<Map<String, Object>> objs) {
            this.context = c;
            this.listItems = objs;
        }

        @Override
        public int getCount() {
            return listItems.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View retView = view;
            if(listItems.size() == 0){
                retView = null;
            }else {

                TextView textView;
                // A new cell is built only when the grid has no recycled view to reuse. The label
                // is stored as the layout's tag so that a recycled layout gives back its TextView
                // directly.
                if (view == null) {
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    // Margins are in pixels, 1 on each side of the label.
                    params.setMargins(1, 1, 1, 1);
                    textView = new TextView(context);
                    if (suolve) {
                        textView.setSingleLine(true);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                    }
					// For example, justification 4 becomes LEFT|CENTER_VERTICAL, while 12 hits the
					// default branch and stays CENTER.
					int juty = Gravity.CENTER;
					switch (justification){
						case 3:  juty = Gravity.TOP | Gravity.LEFT; break;
						case 4:  juty = Gravity.LEFT | Gravity.CENTER_VERTICAL; break;
						case 5:  juty = Gravity.BOTTOM | Gravity.LEFT; break;
						case 6:  juty = Gravity.CENTER_HORIZONTAL | Gravity.TOP; break;
						case 7:  juty = Gravity.CENTER; break;
						case 8:  juty = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM; break;
						case 9:  juty = Gravity.RIGHT | Gravity.TOP; break;
						case 10: juty = Gravity.RIGHT | Gravity.CENTER_VERTICAL; break;
						case 11: juty = Gravity.RIGHT | Gravity.BOTTOM; break;
						default: break;
					}
					textView.setGravity(juty);
                    textView.setLayoutParams(params);
                    linearLayout.addView(textView, params);
                    retView = linearLayout;
                    retView.setTag(textView);
                } else {
                    textView = (TextView) view.getTag();
                }
                // 设置内容
                textView.setText(listItems.get(i).get("title").toString());
                // 设置字体大小
				if (u5e94u7528u64cdu4f5c.是否自适应()) {
					// The size is stored as an Integer, so it is turned into a string and parsed
					// back. In adaptive mode it goes through 转换字体大小 and is applied in pixels.
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(Integer.parseInt(listItems.get(i).get("size").toString())));
				}else{
					// setTextSize(float) treats the value as scaled pixels.
					textView.setTextSize(Integer.parseInt(listItems.get(i).get("size").toString()));
				}

                // 设置字体颜色
                textView.setTextColor(Integer.parseInt(listItems.get(i).get("color").toString()));
                // 设置背景颜色
                textView.setBackgroundColor(Integer.parseInt(listItems.get(i).get("back").toString()));

            }
            return retView;
        }
    }

    @Override
	public int 列数 () {
		return numColumns;
	}

	@Override
	public void 列数 (int numColumns) {
		this.numColumns = numColumns;
		// getView returns the GridView built in createView, so the cast holds.
		GridView gridView = (GridView)getView();
		gridView.setNumColumns(this.numColumns);
		gridView.invalidate();
	}

	@Override
	public void 删除单元格 (int 要删除的单元格位置) {
		// Because the argument is an int, List.remove(int) runs and removes by index. A position
		// outside 0..size-1 throws IndexOutOfBoundsException.
		listItems.remove(要删除的单元格位置);
		imageAdapter.notifyDataSetChanged();
	}

	@Override
	public void 单元格被单击 (int 单元格位置) {
		// The event name is paired with a one-element argument array that holds the position.
		EventDispatcher.dispatchEvent(this, "单元格被单击", new Object[]{单元格位置});
	}

	@Override
	public void 单元格被长按 (int 单元格位置) {
		EventDispatcher.dispatchEvent(this, "单元格被长按", new Object[]{单元格位置});
	}

	@Override
	public int 取单元格字体大小 (int 单元格位置) {
		// Reads the Integer stored by 插入单元格, 添加单元格 or 置单元格字体大小 and parses it back from its string
		// form.
		return Integer.parseInt(listItems.get(单元格位置).get("size").toString());
	}

	@Override
	public int 取单元格字体颜色 (int 单元格位置) {
		return Integer.parseInt(listItems.get(单元格位置).get("color").toString());
	}

	@Override
	public int 取单元格数 () {
		return listItems.size();
	}

	@Override
	public String 取单元格文本 (int 单元格位置) {
		return listItems.get(单元格位置).get("title").toString();
	}

	@Override
	public int 取单元格背景颜色 (int 单元格位置) {
		return Integer.parseInt(listItems.get(单元格位置).get("back").toString());
	}

	@Override
	public int 对齐方式 () {
		return justification;
	}

	@Override
	public void 对齐方式 (int 对齐方式) {
		justification = 对齐方式;
		((GridView)getView()).invalidate();
	}

	@Override
	public void 插入单元格 (int 单元格位置, String 内容, int 字体大小, int 字体颜色, int 背景颜色) {
		// The keys must match the ones getView reads: "title", "size", "color" and "back".
		Map<String, Object> listItem = new HashMap<>();
		listItem.put("title", 内容);
		listItem.put("size", 字体大小);
		listItem.put("color", 字体颜色);
		listItem.put("back", 背景颜色);
		// The position may range from 0 to size. For example, with 3 cells, position 3 appends at
		// the end and position 0 puts the new cell first.
		listItems.add(单元格位置, listItem);
		imageAdapter.notifyDataSetChanged();
	}

	@Override
	public void 添加单元格 (String 内容, int 字体大小, int 字体颜色, int 背景颜色) {
		Map<String, Object> listItem = new HashMap<>();
		listItem.put("title", 内容);
		listItem.put("size", 字体大小);
		listItem.put("color", 字体颜色);
		listItem.put("back", 背景颜色);
		listItems.add(listItem);
		imageAdapter.notifyDataSetChanged();

	}

	@Override
	public void 清空表格 () {
		// Clears every cell. The count drops to 0, so the grid shows nothing.
		listItems.clear();
		imageAdapter.notifyDataSetChanged();

	}

	@Override
	public void 监听触摸手势 () {
		// Only onFling reports a gesture. The other callbacks return false, leaving those events
		// unhandled.
		GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onSingleTapConfirmed(MotionEvent event) {
				return false;
			}

			@Override
			public boolean onDoubleTap(MotionEvent event) {
				return false;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				boolean res = false;
				// If anything in this block throws, the exception is swallowed and res stays false
				// unless it was already set.
				try {
					// Only flings that move more horizontally than vertically count, and a tie
					// counts as vertical. For example, going from x=300 to x=100 gives
					// 300-100=200>0 and so ges 4; going from 300 to 500 gives ges 5.
					int dis = (int) Math.abs((e1.getRawX() - e2.getRawX()));
					int dis2 = (int) Math.abs((e1.getRawY() - e2.getRawY()));
					if (dis > dis2) {
						int ges = 0;
						if (e1.getRawX() - e2.getRawX() > 0) {
							ges = 4;
						} else {
							ges = 5;
						}
						触摸手势(ges);
						res = true;
					} else {
						res = false;
					}
				}
				catch (Exception e)
				{}
				return res;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				return false;
			}
		};

		// The detector is kept in a field so the touch listener below can reach it. Calling this
		// method again replaces both the detector and the listener.
		mGestureDetector = new GestureDetector(simpleOnGestureListener);
		 ((GridView)getView()).setOnTouchListener(new View.OnTouchListener(){
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					// When the detector reports the event handled, returning true keeps the
					// GridView from processing that event itself.
					return mGestureDetector.onTouchEvent(event);
				}
			});
	}

	@Override
	public void 绑定弹出菜单 () {
		u5e94u7528u64cdu4f5c.注册弹出菜单((GridView)getView());
		// From now on, long presses return false, so the menu registered on the grid can open.
		不弹出菜单 = false;
	}

	@Override
	public void 缩略内容(boolean 是否缩略) {
		suolve = 是否缩略;
		((GridView)getView()).invalidate();
	}

	@Override
	public boolean 缩略内容() {
		return suolve;
	}

	@Override
	public void 置单元格字体大小(int 单元格位置 , int 字体大小) {
		// put replaces the value in the shared map, and the notify call then redraws the grid with
		// it.
		listItems.get(单元格位置).put("size", 字体大小);
		imageAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置单元格字体颜色(int 单元格位置 , int 字体颜色) {
		listItems.get(单元格位置).put("color", 字体颜色);
		imageAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置单元格文本(int 单元格位置 , String 内容) {
		listItems.get(单元格位置).put("title", 内容);
		imageAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置单元格背景颜色(int 单元格位置 , int 背景颜色) {
		listItems.get(单元格位置).put("back", 背景颜色);
		imageAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置现行选中项(int 单元格位置) {

		((GridView)getView()).setSelection(单元格位置);
	}

	@Override
	public void 触摸手势(int 手势方向) {
		// Passes on 4 for a leftward fling and 5 for a rightward one, as set in onFling.
		EventDispatcher.dispatchEvent(this, "触摸手势", new Object[]{手势方向});
	}

}
