/*
 * Tests the camera impl's flash detection and torch control through the shadow Camera. It also
 * covers the capture, record, gallery and crop flows, EXIF rotation reading and the media-scan
 * broadcast. Each flow starts an activity for result; answer pops that request and feeds back a
 * result code and data, after which the matching event is checked. A fake media store provider,
 * registered before the impl is built, resolves content URIs to file paths so that the gallery
 * events carry a path.
 */
package com.e4a.runtime.components.impl.android.n27;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.e4a.runtime.RuntimeTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;

public class u76f8u673aTest extends RuntimeTest {

	/** The phone's media store: every picked item is at the path its column names. */
	public static class MediaStoreProvider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/1"));
			return out;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// The cursor takes whatever projection the caller asks for and holds one row whose
			// single value is built from the URI's last segment. For example, .../images/media/5
			// becomes "/sdcard/DCIM/5.jpg". Because the row has exactly one value, a projection of
			// more than one column would make addRow throw.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] {"/sdcard/DCIM/" + uri.getLastPathSegment() + ".jpg"});
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// The remaining provider operations do nothing: they return null or 0.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	private u76f8u673aImpl camera;

	@Before
	public void setUpMediaStore() {
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		camera = new u76f8u673aImpl(activity);
	}

	/**
	 * Takes the next request started for result and delivers the given result to the activity. It
	 * returns the request so callers can check its code and intent; if nothing was started, the
	 * request is null and the call throws.
	 */
	private ShadowActivity.IntentForResult answer(int resultCode, Intent data) {
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(request.intent, resultCode, data);
		return request;
	}

	@Test
	public void 闪光灯拍照录像和相册() throws Exception {
		// Flash presence follows the FEATURE_CAMERA_FLASH system feature in the shadow package
		// manager.
		assertFalse(camera.是否存在闪光灯());
		shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		assertTrue(camera.是否存在闪光灯());
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		// A back-facing camera with id 0 is registered before 开启闪光灯, since that call opens a
		// camera.
		ShadowCamera.addCameraInfo(0, back);
		camera.开启闪光灯();
		// The mCamera field is read directly. While the torch is on, the flash mode is TORCH and
		// the preview is running. After 关闭闪光灯 the camera is released and the field is null again.
		Camera torch = camera.mCamera;
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, torch.getParameters().getFlashMode());
		assertTrue(shadowOf(torch).isPreviewing());
		camera.关闭闪光灯();
		assertTrue(shadowOf(torch).isReleased());
		assertNull(camera.mCamera);

		camera.开始拍照("/sdcard/a.jpg");
		// A photo request uses request code 111. A cancelled result raises no 拍摄完毕, while an OK
		// result raises it even with null data.
		assertEquals(111, answer(Activity.RESULT_CANCELED, null).requestCode);
		assertNull(event(camera, "拍摄完毕"));
		camera.开始拍照("/sdcard/a.jpg");
		answer(Activity.RESULT_OK, null);
		assertNotNull(event(camera, "拍摄完毕"));
		camera.开始录像("/sdcard/a.mp4", 1);
		// Recording starts ACTION_VIDEO_CAPTURE and reports 录像完毕 on an OK result.
		assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, answer(Activity.RESULT_OK, null).intent.getAction());
		assertNotNull(event(camera, "录像完毕"));

		camera.浏览相册();
		// A file: URI yields no 浏览完毕 event. Only a content URI resolved through the provider does,
		// so .../media/5 gives "/sdcard/DCIM/5.jpg".
		answer(Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/4.jpg")));
		assertNull(event(camera, "浏览完毕"));
		camera.浏览相册();
		answer(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/5")));
		assertArrayEquals(new Object[] {"/sdcard/DCIM/5.jpg"}, event(camera, "浏览完毕"));
		// A plain gallery pick must not start any follow-up activity.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		// With cropping, the pick first raises 浏览完毕 and then starts a crop request with code 444
		// and the CROP action. An OK result for that request raises 剪裁完毕 with the same path.
		camera.浏览相册并剪裁();
		answer(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/6")));
		assertArrayEquals(new Object[] {"/sdcard/DCIM/6.jpg"}, event(camera, "浏览完毕"));
		ShadowActivity.IntentForResult crop = answer(Activity.RESULT_OK, null);
		assertEquals(444, crop.requestCode);
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertArrayEquals(new Object[] {"/sdcard/DCIM/6.jpg"}, event(camera, "剪裁完毕"));
		camera.浏览相册视频();
		ShadowActivity.IntentForResult pick = answer(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/7")));
		// The video pick targets the external video content URI. The path still ends in .jpg
		// because the fake provider builds every path that way.
		assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		assertArrayEquals(new Object[] {"/sdcard/DCIM/7.jpg"}, event(camera, "浏览完毕"));
	}

	@Test
	public void 照片旋转角度和更新相册() throws Exception {
		// The 8x8 JPEG starts with no orientation tag, so the expected angle is 0. After ROTATE_90
		// is written the angle is 90, and a missing file also gives 0.
		File photo = File.createTempFile("photo", ".jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		assertEquals(0, camera.取照片旋转角度(photo.getPath()));
		ExifInterface exif = new ExifInterface(photo.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		assertEquals(90, camera.取照片旋转角度(photo.getPath()));
		assertEquals(0, camera.取照片旋转角度("/no/such.jpg"));

		camera.更新系统相册("/sdcard/a.jpg");
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals("file:///sdcard/a.jpg", scan.getDataString());
	}
}
