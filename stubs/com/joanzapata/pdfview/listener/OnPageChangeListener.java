package com.joanzapata.pdfview.listener;

/**
 * Stand-in for android-pdfview: told which page is shown, counting from 1.
 */
public interface OnPageChangeListener {
	void onPageChanged(int page, int pageCount);
}
