/*
 * Wraps a PDFView as a view component that opens a document from an absolute file path or an asset
 * name. It registers itself as the load and page-change listener. Load completion sets a success
 * flag that gates the page queries and jumps, and page numbers are shifted by one between the
 * component and the view.
 */
package com.e4a.runtime.components.impl.android.PDFu9605u8bfbu5668u7c7bu5e93;

import android.view.View;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;

public class PDFu9605u8bfbu5668Impl extends ViewComponent implements PDFu9605u8bfbu5668, OnPageChangeListener, OnLoadCompleteListener {

	/**
	 * This is true only after loadComplete and is cleared on failed opens. Until then both page
	 * queries return 0 and jumps are ignored.
	 */
	private boolean 打开成功 = false;

	public PDFu9605u8bfbu5668Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {

		return new PDFView(mainActivity.getContext(), null);
	}

	@Override
	public void loadComplete(int pageCount) {
		打开成功 = true;
		打开完毕(true);
	}
	@Override
	public void onPageChanged(int page, int pageCount) {
		// The view's page is lowered by one for the event, so page 3 reports index 2.
		页面被改变(page-1,pageCount);
	}

	@Override
	public int 取当前页面索引() {
		// The current page is returned as the view gives it, without the one-page shift applied in
		// onPageChanged.
		return 打开成功 ? ((PDFView) getView()).getCurrentPage() : 0;
	}
	@Override
	public int 取页面总数() {
		return 打开成功 ? ((PDFView) getView()).getPageCount() : 0;
	}

	@Override
	public void 打开完毕(boolean 打开是否成功) {
		EventDispatcher.dispatchEvent(this, "打开完毕", 打开是否成功);
	}

	@Override
	public void 打开文档(String s) {
		// An empty name fails at once, while a null name throws NullPointerException.
		if(s.length()<1){
			打开成功 = false;
			打开完毕(false);
		}else{
			PDFView view = (PDFView) getView();
			// A leading "/" marks a filesystem path, and any other name is opened as an asset.
			if(s.startsWith("/")){
				File 文件 = new File(s);
				if(文件.exists()){
					view.fromFile(文件).onLoad(this).onPageChange(this).load();
				}else{
					打开成功 = false;
					打开完毕(false);
				}
			}else{
				view.fromAsset(s).onLoad(this).onPageChange(this).load();
			}
		}
	}

	@Override
	public void 跳转到指定页面(int i) {
		if(打开成功){
			PDFView view = (PDFView) getView();
			// The index is raised by one for the view, so index 0 jumps to page 1.
			view.jumpTo(i + 1);
		}
	}

	@Override
	public void 页面被改变(int 页面索引, int 页面总数) {
		EventDispatcher.dispatchEvent(this, "页面被改变",  页面索引, 页面总数);
	}
}
