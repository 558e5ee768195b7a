package com.e4a.runtime;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's own wallpaper shadow needs classes that SDK 35 lacks: the phone's wallpaper is kept here.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {

	public Bitmap bitmap;

	@Implementation
	protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
		this.bitmap = bitmap;
		// A nonzero id tells the caller that the wallpaper was set.
		return 1;
	}

	@Implementation
	protected void clear(int which) {
		// The bitmap is dropped whichever wallpaper is asked for.
		bitmap = null;
	}
}
