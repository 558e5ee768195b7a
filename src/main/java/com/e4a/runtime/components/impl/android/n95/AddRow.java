package com.e4a.runtime.components.impl.android.n95;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * Builds one row of the table. Cells are separated by vertical dividers, and a row starts with one.
 */
public abstract class AddRow {
	protected Context context;
	/**
	 * Every row built by this builder is given this same object, not a copy.
	 */
	protected TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
	private int divisonColor = Color.RED;
	/**
	 * Measured in pixels.
	 */
	private int divisonWidth = 3;

	public AddRow(Context context) {
		this.context = context;
	}

	public abstract TableRow addTableRow();

	/**
	 * A new vertical divider in the divider colour and width.
	 */
	public View addDivision() {
		View division = new View(context);
		// The divider is divisonWidth pixels wide and as tall as the row.
		division.setLayoutParams(new TableRow.LayoutParams(divisonWidth, TableRow.LayoutParams.MATCH_PARENT));
		division.setBackgroundColor(divisonColor);
		return division;
	}

	public void setDivisonColor(int color) {
		divisonColor = color;
	}

	public void setDivisonWidth(int width) {
		divisonWidth = width;
	}

	public void setTabRowHeight(int height) {
		// Changes the shared params, so rows already built with them take the new height on their
		// next layout.
		params.height = height;
	}
}
