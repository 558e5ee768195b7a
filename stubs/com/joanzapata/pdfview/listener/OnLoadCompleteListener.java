package com.joanzapata.pdfview.listener;

/**
 * Stand-in for android-pdfview: told once a document is open, with its number of pages.
 */
public interface OnLoadCompleteListener {
	void loadComplete(int nbPages);
}
