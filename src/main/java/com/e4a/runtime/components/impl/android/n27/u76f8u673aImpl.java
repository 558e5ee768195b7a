/*
 * Starts camera, video and gallery activities for result, each with its own request code, and
 * turns each successful result into an event through EventDispatcher in onActivityResult. The
 * three gallery browses share one request code, so the cut and video flags they set before
 * launching decide which MediaStore column is read and whether a crop activity follows. The crop
 * result reports the path kept in picturePath from the preceding pick. Separately, 开启闪光灯 and 关闭闪光灯
 * open and release the Camera held in mCamera to switch the torch on and off.
 */
package com.e4a.runtime.components.impl.android.n27;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;

import java.io.File;
import java.io.IOException;

public class u76f8u673aImpl extends ComponentImpl implements
		com.e4a.runtime.android.mainActivity.OnActivityResultListener,u76f8u673a {

	// 加载Camera
	protected Camera mCamera;
	// 相机的参数
	protected Camera.Parameters mParameters;
		
	/**
	 * Each request code is passed to startActivityForResult and matched in onActivityResult to
	 * tell which launched activity a result belongs to.
	 */
	private final int TAKE_PICTURE = 111;
	private final int CHECK_PICTURE = 222;
	private final int TAKE_VIDEO = 333;
	private final int CUT_PICTURE = 444;
	/**
	 * Same value as Activity.RESULT_OK; a cancelled activity returns 0, matches no branch and
	 * raises no event.
	 */
	private final int RESULT_OK = -1;
	/**
	 * Set from the gallery pick and read again when the crop result arrives, so 剪裁完毕 reports the
	 * picked path.
	 */
	private String picturePath = ""; // 拍摄照片存储的路径
	/**
	 * These flags are read only when the gallery result arrives, so they must be set before the
	 * picker is launched.
	 */
	private boolean cut = false;    //是否进行剪切
	private boolean video = false;   //是否拍摄视频
	
	public u76f8u673aImpl(ComponentContainer container) {
		super(container);
		// Results of activities started through mainActivity reach this component only through
		// this registration.
		mainActivity.getContext().addOnActivityResultListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) // 拍照片
		{
			// The camera app writes the photo to the path given in 开始拍照, so the event carries no
			// path.
			拍摄完毕();
		} else if (requestCode == CHECK_PICTURE && resultCode == RESULT_OK
				&& data != null) // 选择相册
		{
			Uri selectedImage = data.getData();
            String [] filePathColumn = new String[1];
            // The column must match the collection the picker was opened on: video for 浏览相册视频,
            // images otherwise.
            if(video) {
            	filePathColumn[0] = MediaStore.Video.Media.DATA;
            }else {
            	filePathColumn[0] = MediaStore.Images.Media.DATA;
            }
            Cursor cursor = mainActivity.getContext().getContentResolver().query(selectedImage,
            		filePathColumn, null,null, null);
            // An item whose provider gives no cursor, no row or no path raises no event, as a
            // missing result does.
            if (cursor == null) return;
            boolean hasRow = cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // getColumnIndex returns -1 when the provider has no such column, which is treated
            // like a missing row.
            String path = hasRow && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            cursor.close();
            if (path == null) return;
            picturePath = path;
            浏览完毕(picturePath);
            // 浏览完毕 has already fired, so a crop adds a later 剪裁完毕 event rather than replacing the
            // pick event.
            if(cut) {
            	Intent innerintent = new Intent("com.android.camera.action.CROP");
				innerintent.setDataAndType(data.getData(), "image/*");
				innerintent.putExtra("scale", true);
				// The crop is asked to write its output to the picked file's path, which 剪裁完毕 then
				// reports.
				innerintent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(picturePath)));
				mainActivity.getContext().startActivityForResult(innerintent, CUT_PICTURE);
            }

		} else if (requestCode == TAKE_VIDEO && resultCode == RESULT_OK) //拍摄视频
		{
			
			this.录像完毕();
		}else if (requestCode == CUT_PICTURE && resultCode == RESULT_OK) //剪切图片
		{
			this.剪裁完毕(picturePath);
		}
	}
	
	
	
	/**
	 * 关闭手电筒
	 */
	@Override
	public void 关闭闪光灯() {
		// Does nothing unless 开启闪光灯 has opened the camera.
		if (mCamera != null) {
			mParameters = mCamera.getParameters();
			mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			mCamera.setParameters(mParameters);
			mCamera.stopPreview();
			// Releasing and clearing mCamera lets the next 开启闪光灯 open the camera again.
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * 完成图片剪切
	 */
	@Override
	public void 剪裁完毕(String imagePath) {
			Object[] args = new Object[1];
			args[0] = imagePath;
			EventDispatcher.dispatchEvent(this, "剪裁完毕", args);
		
	}

	/**
	 * 获取图片的旋转角度
	 */
	@Override
	public int 取照片旋转角度(String Path) {
		   // Stays 0 when the tag is missing (read as -1), normal, or any value other than the
		   // three rotations.
		   int degree = 0;
		      try {
		         ExifInterface exifInterface = new ExifInterface(Path);
		         int orientation = exifInterface.getAttributeInt(
		   ExifInterface.TAG_ORIENTATION, -1);
		         switch (orientation) {
		         case ExifInterface.ORIENTATION_ROTATE_90:
		            degree = 90;
		            break;
		         case ExifInterface.ORIENTATION_ROTATE_180:
		            degree = 180;
		            break;
		         case ExifInterface.ORIENTATION_ROTATE_270:
		            degree = 270;
		            break;
		         }
		      } catch (IOException e) {
		         // A file that can't be read reports 0, the same as an unrotated picture.
		         return 0;
		      }
		      return degree;
	}

	@Override
	public void 开启闪光灯() {
		// Only opens when no camera is held, so repeated calls do nothing while the torch is on.
		if (mCamera == null) {
			try {
				// Every failure in this block is swallowed; if Camera.open itself throws, mCamera
				// stays null and a later call tries again.
				mCamera = Camera.open();
				try {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
					{
						// A SurfaceTexture gives the preview a target without any visible view; a
						// failure here is ignored and the torch mode is still set.
						mCamera.setPreviewTexture(new SurfaceTexture(0));
					}
					mCamera.startPreview();
				} catch (Exception ex) {
				}
				mParameters = mCamera.getParameters();
				mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				mCamera.setParameters(mParameters);
			} catch (Exception ex) {
			}
		}
		
	}

	/**
	 * 录像
	 */
	@Override
	public void 开始录像(String filePath, int quality) {
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);// 打开照相机程序
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
		// MediaStore defines 0 as low and 1 as high quality for this extra.
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, quality);
		mainActivity.getContext().startActivityForResult(intent, TAKE_VIDEO);
		
	}

	/**
	 * 拍照
	 */
	@Override
	public void 开始拍照(String filePath) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 打开照相机程序
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
		mainActivity.getContext().startActivityForResult(intent, TAKE_PICTURE);
		
	}

	/**
	 * 录像完成事件
	 */
	@Override
	public void 录像完毕() {
		EventDispatcher.dispatchEvent(this, "录像完毕");
	}

	/**
	 * 拍照完成事件
	 */
	@Override
	public void 拍摄完毕() {
		EventDispatcher.dispatchEvent(this, "拍摄完毕");
	}

	/**
	 * 是否有手电筒
	 */
	@Override
	public boolean 是否存在闪光灯() {
		// Checks only the package feature list and never opens the camera.
		return u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}

	/**
	 * 更新图库
	 */
	@Override
	public void 更新系统相册(String thePath) {
		mainActivity context = mainActivity.getContext();
        String url = "";
        url = "file://" + thePath;
        // 通知图库更新
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse(url));
        context.sendBroadcast(scannerIntent);
        
	}

	/**
	 * 浏览完毕
	 */
	@Override
	public void 浏览完毕(String imagePath) {
		Object[] args = new Object[1];
		args[0] = imagePath;
		EventDispatcher.dispatchEvent(this, "浏览完毕", args);
	}

	/**
	 * 浏览相册
	 */
	@Override
	public void 浏览相册() {
		// Clearing both flags keeps an earlier crop or video browse from changing how this pick is
		// handled.
		cut = false;
		video = false;
		Intent innerintent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		mainActivity.getContext().startActivityForResult(innerintent, CHECK_PICTURE);

		
	}

	/**
	 * 浏览相册剪切图片
	 */
	@Override
	public void 浏览相册并剪裁() {
		// With cut set, a successful pick is followed by a crop activity.
		cut =  true;
		video = false;
		Intent innerintent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		mainActivity.getContext().startActivityForResult(innerintent, CHECK_PICTURE);
		
	}

	@Override
	public void 浏览相册视频() {
		cut = false;
		// The picker opens the video collection and the result reads the video DATA column.
		video = true;
		Intent innerintent = new Intent(Intent.ACTION_PICK,
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
		mainActivity.getContext().startActivityForResult(innerintent, CHECK_PICTURE);
	}

}
