package com.faceplusplus.api;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for Face++'s offline face detector. It finds no real faces: the "face" it reports is the box
 * around the pixels that differ from the picture's corner colour, as fractions of the width and height.
 */
public class FaceDetecter {

	public static class Face {
		public float left;
		public float top;
		public float right;
		public float bottom;
	}

	public boolean init(Context context, String appKey) {
		return appKey != null && appKey.length() > 0;
	}

	public Face[] findFaces(Bitmap picture) {
		int background = picture.getPixel(0, 0);
		int left = picture.getWidth();
		int top = picture.getHeight();
		int right = -1;
		int bottom = -1;
		for (int y = 0; y < picture.getHeight(); y++) {
			for (int x = 0; x < picture.getWidth(); x++) {
				if (picture.getPixel(x, y) != background) {
					left = Math.min(left, x);
					top = Math.min(top, y);
					right = Math.max(right, x + 1);
					bottom = Math.max(bottom, y + 1);
				}
			}
		}
		if (right < 0) {
			return new Face[0];
		}
		Face face = new Face();
		face.left = (float) left / picture.getWidth();
		face.top = (float) top / picture.getHeight();
		face.right = (float) right / picture.getWidth();
		face.bottom = (float) bottom / picture.getHeight();
		return new Face[] {face};
	}
}
