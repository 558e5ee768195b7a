package com.e4a.runtime.components.impl.android;

/**
 * One slice of a chart: its name, its value as text, the value's unit and its colour.
 */
public class Information {
	public String name;
	/**
	 * The value is kept as text, and its unit is kept apart from it in unit.
	 */
	public String data;
	public String unit;
	public int color;

	public Information(String name, String data, String unit, int color) {
		this.name = name;
		this.data = data;
		this.unit = unit;
		this.color = color;
	}
}
