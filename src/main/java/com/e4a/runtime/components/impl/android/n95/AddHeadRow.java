/*
 * Builds the table's header row from a fixed array of titles, using the divider and row height
 * settings inherited from AddRow. Each addTableRow call creates fresh views, so the text setters
 * affect only rows built afterwards.
 */
package com.e4a.runtime.components.impl.android.n95;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * Builds the header row: a divider, then each title followed by a divider, as in the data rows.
 */
public class AddHeadRow extends AddRow {
	/**
	 * One cell per entry; an empty array gives a row holding a single divider.
	 */
	private final String[] headers;
	private int backgroundColor = Color.WHITE;
	private int textMaxEms = 10;
	private int textColor = Color.BLACK;
	/**
	 * Applied through TextView.setTextSize, so it is in scaled pixels.
	 */
	private int textSize = 9;

	public AddHeadRow(Context context, String[] headers) {
		super(context);
		this.headers = headers;
	}

	@Override
	public TableRow addTableRow() {
		TableRow tableRow = new TableRow(context);
		// The same params object from AddRow goes to every row built, so setTabRowHeight changes a
		// field that earlier rows hold as well.
		tableRow.setLayoutParams(params);
		tableRow.addView(addDivision());
		for (String header : headers) {
			TextView view = new TextView(context);
			view.setGravity(Gravity.CENTER);
			view.setBackgroundColor(backgroundColor);
			view.setMaxEms(textMaxEms);
			view.setTextColor(textColor);
			view.setTextSize(textSize);
			view.setText(header);
			// Width wraps the text, limited by textMaxEms, and height matches the row so the cells
			// and dividers line up.
			tableRow.addView(view, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT));
			tableRow.addView(addDivision());
		}
		return tableRow;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setTextMaxEms(int ems) {
		textMaxEms = ems;
	}

	public void setTextClor(int color) {
		textColor = color;
	}

	public void setTextSize(int size) {
		textSize = size;
	}
}
