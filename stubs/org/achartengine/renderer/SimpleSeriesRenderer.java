package org.achartengine.renderer;

/**
 * Stand-in for AChartEngine's series renderer: the colour of one series or slice.
 */
public class SimpleSeriesRenderer {

	private int color;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}
}
