/*
 * Lays out an adapter's items in columns inside a vertical ScrollView, each item going under
 * whichever column is shortest at that point. Whenever the adapter is set or reports a change,
 * fill builds every item view anew, passing null as the view to reuse, into one inner Columns
 * group, so an item's adapter position equals its child index. Columns does the work in measure:
 * it picks each item's column and top and stores them for onLayout. Clicks and long clicks go to
 * the PLA_AdapterView listeners with the position and the adapter's id.
 */
package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A waterfall list: each item, at the width of a column, goes under the shortest column.
 */
public class MultiColumnListView extends PLA_AdapterView<ListAdapter> {

	/**
	 * Column counts for upright and landscape orientation; values below 1 count as 1 when
	 * measuring.
	 */
	private int columns = 2;
	private int landscapeColumns = 2;
	/**
	 * Applied inside every column, so items are narrower than the column by both paddings.
	 */
	private int leftPadding;
	private int rightPadding;
	private ListAdapter adapter;
	/**
	 * The single child that ScrollView allows; all items live in it.
	 */
	private final Columns content;

	/**
	 * Both callbacks rebuild every item view from scratch.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}

		@Override
		public void onInvalidated() {
			fill();
		}
	};

	public MultiColumnListView(Context context) {
		super(context);
		content = new Columns(context);
		addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * The number of columns upright and on its side, and each column's padding left and right in pixels.
	 */
	public void init(int columns, int landscapeColumns, int leftPadding, int rightPadding) {
		this.columns = columns;
		this.landscapeColumns = landscapeColumns;
		this.leftPadding = leftPadding;
		this.rightPadding = rightPadding;
		// Column sizes are only read during measure, so a new layout pass is needed for them to
		// apply.
		content.requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Unregistered first, so a replaced adapter no longer triggers fill.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		// The adapter must not be null; it is registered before fill reads it.
		adapter.registerDataSetObserver(observer);
		fill();
	}

	/** Scrolls so that the item at this position is at the top. */
	public void setSelection(final int position) {
		// Deferred to the view's message queue; since child order is adapter order, position
		// indexes the child directly, and an out-of-range position does nothing.
		post(new Runnable() {
			@Override
			public void run() {
				if (position >= 0 && position < content.getChildCount()) {
					scrollTo(0, content.getChildAt(position).getTop());
				}
			}
		});
	}

	private void fill() {
		content.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			final View item = adapter.getView(i, null, content);
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The id is asked of the adapter when clicked, not when the view was built.
					performItemClick(item, position, adapter.getItemId(position));
				}
			});
			item.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Returning the result lets an unconsumed long click fall through to the
					// context menu in PLA_AdapterView.
					return performItemLongClick(item, position, adapter.getItemId(position));
				}
			});
			content.addView(item);
		}
	}

	private class Columns extends ViewGroup {

		private int[] lefts = new int[0];
		private int[] tops = new int[0];

		Columns(Context context) {
			super(context);
		}

		/**
		 * Read from the current configuration on every call, so rotation picks up the other count
		 * at the next measure.
		 */
		private int count() {
			boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
			return Math.max(1, landscape ? landscapeColumns : columns);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			// Example: width 1080, 2 columns, paddings 10 and 10 give columns 540 wide and items
			// measured exactly 520 wide; a remainder from uneven division stays empty at the
			// right.
			int columnWidth = width / count();
			int itemWidth = MeasureSpec.makeMeasureSpec(Math.max(0, columnWidth - leftPadding - rightPadding), MeasureSpec.EXACTLY);
			int[] heights = new int[count()];
			lefts = new int[getChildCount()];
			tops = new int[getChildCount()];
			int tallest = 0;
			for (int i = 0; i < getChildCount(); i++) {
				// Ties go to the leftmost column, since only a strictly smaller height replaces
				// it.
				int shortest = 0;
				for (int c = 1; c < heights.length; c++) {
					if (heights[c] < heights[shortest]) {
						shortest = c;
					}
				}
				View child = getChildAt(i);
				// Height is unbounded, so each item takes its natural height.
				child.measure(itemWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				// Example with two 540 columns and left padding 10: items 300 and 200 high fill
				// columns 0 and 1, so a third goes to column 1 at top 200 and left 550.
				lefts[i] = shortest * columnWidth + leftPadding;
				tops[i] = heights[shortest];
				heights[shortest] += child.getMeasuredHeight();
				tallest = Math.max(tallest, heights[shortest]);
			}
			// The group is as tall as its tallest column, which is how far the ScrollView can
			// scroll.
			setMeasuredDimension(width, tallest);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			// Stops at the places stored by the last measure, so children added since then are not
			// laid out until measured.
			for (int i = 0; i < getChildCount() && i < lefts.length; i++) {
				View child = getChildAt(i);
				child.layout(lefts[i], tops[i], lefts[i] + child.getMeasuredWidth(), tops[i] + child.getMeasuredHeight());
			}
		}
	}
}
