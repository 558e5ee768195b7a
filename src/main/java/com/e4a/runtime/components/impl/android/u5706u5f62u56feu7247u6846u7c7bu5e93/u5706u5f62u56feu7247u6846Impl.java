/*
 * Wraps a RoundImageView as a component whose image comes from a file path, an asset name or raw
 * bytes, and whose clicks fire 被单击. Setting 图像 stores the value in ImagePath for the getter; 置边框样式
 * passes the width and radius straight to the view.
 */
package com.e4a.runtime.components.impl.android.u5706u5f62u56feu7247u6846u7c7bu5e93;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class u5706u5f62u56feu7247u6846Impl extends ViewComponent implements u5706u5f62u56feu7247u6846 {

	private String ImagePath = "";
	public u5706u5f62u56feu7247u6846Impl(ComponentContainer container) {
		super(container);

	}

	@Override
	protected View createView() {
		RoundImageView view=new RoundImageView(mainActivity.getContext());
		
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				被单击();

			}
		});
		return view;
	}

	@Override
	public String 图像() {
		return ImagePath;
	}

	@Override
	public void 图像(String value) {
		RoundImageView view = (RoundImageView) getView();
		// An empty value clears the picture but leaves ImagePath at its previous value, so the
		// getter still returns the old path.
		if (value.length() > 0) {
			ImagePath = value;
			// A value starting with "/" is read as an absolute file and is ignored if that file
			// does not exist. Any other value is opened as an asset, and a failed open keeps the
			// current image.
			if (value.startsWith("/")) {
				File file = new File(value);
				if (file.exists()) {
					view.setImageBitmap(BitmapFactory.decodeFile(value));
				}
			} else {
				try (InputStream m = mainActivity.getContext().getResources().getAssets().open(value)) {
					view.setImageDrawable(Drawable.createFromStream(m, value));
				} catch (IOException e) {
				}
			}
		} else {
			view.setImageDrawable(null);
		}
		
	}


	@Override
	public void 置边框样式(int borderWidth, int borderRadius) {
		((RoundImageView) getView()).setCustomAttributes(borderWidth,
				borderRadius);
	}


	@Override
	public void 被单击() {
		EventDispatcher.dispatchEvent(this, "被单击");
	}

	@Override
	public void 载入字节图片(byte[] bitmap) {
		Bitmap bb = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length);
		((RoundImageView) getView()).setImageBitmap(bb);
	}

}
