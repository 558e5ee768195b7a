package com.e4a.runtime.components.impl.android.n33.QQTextView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A message text that shows emoticon pictures in place of their ids.
 */
public class MyTextView extends TextView {

	public MyTextView(Context context) {
		super(context);
	}

	/**
	 * Shows the text with every face id that the maps hold replaced by its picture: a file path when it
	 * starts with "/", otherwise an asset name. A GIF face shows its first frame.
	 */
	public void setSpanText(Handler handler, HashMap<String, String> gifFaces, HashMap<String, String> staticFaces, String text) {
		SpannableString spannable = new SpannableString(text);
		// gifFaces is copied first and staticFaces is laid over it, so an id present in both maps
		// gets the static path.
		Map<String, String> faces = new HashMap<String, String>(gifFaces);
		faces.putAll(staticFaces);
		for (Map.Entry<String, String> face : faces.entrySet()) {
			// The search resumes after the end of each match, so occurrences of one id never
			// overlap.
			for (int start = text.indexOf(face.getKey()); start >= 0; start = text.indexOf(face.getKey(), start + face.getKey().length())) {
				// The picture is loaded again for every occurrence, not once per id.
				Drawable picture = picture(face.getValue());
				// If a picture cannot be loaded, its id stays as plain text.
				if (picture != null) {
					// ImageSpan draws within the drawable's bounds, and these are zero until set
					// here.
					picture.setBounds(0, 0, picture.getIntrinsicWidth(), picture.getIntrinsicHeight());
					spannable.setSpan(new ImageSpan(picture), start, start + face.getKey().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		setText(spannable);
	}

	/**
	 * A path starting with "/" is read as a file; anything else is an asset name. A failed asset
	 * open returns null.
	 */
	private Drawable picture(String path) {
		if (path.startsWith("/")) {
			return Drawable.createFromPath(path);
		}
		try (InputStream in = getContext().getAssets().open(path)) {
			return Drawable.createFromStream(in, path);
		} catch (IOException e) {
			return null;
		}
	}
}
