package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

/**
 * Stand-in for android-pdfview's view: shows one page of a PDF at a time, read and drawn by PDFBox, so it
 * runs on the JVM that the tests use. As in the library, the listeners and jumpTo count pages from 1, and
 * getCurrentPage from 0.
 */
public class PDFView extends View {

	private interface Source {
		PDDocument open() throws IOException;
	}

	private PDDocument document;
	private int currentPage;
	private Bitmap page;
	private OnPageChangeListener onPageChangeListener;

	public PDFView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Configurator fromFile(final File file) {
		return new Configurator(new Source() {
			@Override
			public PDDocument open() throws IOException {
				return PDDocument.load(file);
			}
		});
	}

	public Configurator fromAsset(final String name) {
		return new Configurator(new Source() {
			@Override
			public PDDocument open() throws IOException {
				return PDDocument.load(getContext().getAssets().open(name));
			}
		});
	}

	public class Configurator {
		private final Source source;
		private OnLoadCompleteListener onLoadCompleteListener;
		private OnPageChangeListener onPageChangeListener;

		private Configurator(Source source) {
			this.source = source;
		}

		public Configurator onLoad(OnLoadCompleteListener listener) {
			onLoadCompleteListener = listener;
			return this;
		}

		public Configurator onPageChange(OnPageChangeListener listener) {
			onPageChangeListener = listener;
			return this;
		}

		/** Opens the document, reports its page count and shows its first page. */
		public void load() {
			PDDocument opened;
			try {
				opened = source.open();
			} catch (IOException e) {
				Log.e("PDFView", "cannot open the document", e);
				return;
			}
			if (document != null) {
				try {
					document.close();
				} catch (IOException e) {
					Log.e("PDFView", "cannot close the document", e);
				}
			}
			document = opened;
			PDFView.this.onPageChangeListener = onPageChangeListener;
			if (onLoadCompleteListener != null) {
				onLoadCompleteListener.loadComplete(getPageCount());
			}
			jumpTo(1);
		}
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getPageCount() {
		return document == null ? 0 : document.getNumberOfPages();
	}

	public void jumpTo(int pageNumber) {
		if (document == null) {
			return;
		}
		currentPage = Math.max(1, Math.min(pageNumber, getPageCount())) - 1;
		page = null;
		invalidate();
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageChanged(currentPage + 1, getPageCount());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (document == null || getWidth() == 0) {
			return;
		}
		if (page == null || page.getWidth() != getWidth()) {
			try {
				float scale = getWidth() / document.getPage(currentPage).getMediaBox().getWidth();
				BufferedImage image = new PDFRenderer(document).renderImage(currentPage, scale);
				int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
				page = Bitmap.createBitmap(pixels, image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
			} catch (IOException e) {
				Log.e("PDFView", "cannot draw the page", e);
				return;
			}
		}
		canvas.drawBitmap(page, 0, 0, null);
	}
}
