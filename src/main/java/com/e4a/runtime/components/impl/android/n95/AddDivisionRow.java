package com.e4a.runtime.components.impl.android.n95;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;

/**
 * Builds the horizontal lines between the table's rows.
 */
public class AddDivisionRow {
	private final Context context;

	public AddDivisionRow(Context context) {
		this.context = context;
	}

	/**
	 * A new full-width line, width pixels high, in the colour.
	 */
	public View addTableRow(int color, int width) {
		View line = new View(context);
		// The width argument sets the line's height in pixels. The line always spans the table's
		// full width.
		line.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, width));
		line.setBackgroundColor(color);
		return line;
	}
}
