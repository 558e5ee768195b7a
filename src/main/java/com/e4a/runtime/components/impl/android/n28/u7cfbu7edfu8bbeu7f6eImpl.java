/*
 * Reads and changes device settings through Android system services: the screen wake lock,
 * brightness and its mode, the keyguard, airplane mode and the wallpaper. Each method reaches the
 * platform through u4e0au4e0bu6587u64cdu4f5c.取全局上下文() or the mainActivity context. Two fields pair
 * calls: wakeLock is held from 保持屏幕常亮 until 关闭屏幕常亮, and mKeyguardLock from 屏幕解锁 until 屏幕锁定. The
 * two brightness readers return fixed defaults when the setting can't be read, and several writers
 * print and swallow exceptions instead of reporting them.
 */
package com.e4a.runtime.components.impl.android.n28;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;

import java.io.IOException;

public class u7cfbu7edfu8bbeu7f6eImpl extends ComponentImpl implements
		u7cfbu7edfu8bbeu7f6e {

	public u7cfbu7edfu8bbeu7f6eImpl(ComponentContainer container) {
		super(container);
	}

	private PowerManager.WakeLock wakeLock;

	/**
	 * 保持屏幕常亮
	 */
	@Override
	public void 保持屏幕常亮() {
		PowerManager pm = (PowerManager) u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getSystemService(
				Context.POWER_SERVICE);
		// A lock is acquired only when none is held, so one 关闭屏幕常亮 releases it after any number
		// of calls.
		if (wakeLock == null) {
			// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness; ON_AFTER_RELEASE
			// restarts the user activity timer on release, so the screen stays on a little longer
			// afterwards.
			wakeLock = pm.newWakeLock(
					PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "ATAAW");
			wakeLock.acquire();
		}
		
	}

	/**
	 * 取消屏幕常亮
	 */
	@Override
	public void 关闭屏幕常亮() {
		if (wakeLock != null) {
			// Clearing the field after release makes a second call a no-op and lets 保持屏幕常亮 acquire
			// a new lock.
			wakeLock.release();
			wakeLock = null;
		}
		
	}

	/**
	 * 获取亮度
	 */
	@Override
	public int 取屏幕亮度() {
		try {
			// Any failure to read the setting, such as the setting being absent, returns 255.
			return Settings.System.getInt(u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
		}
		return 255;
	}

	/**
	 * 获取亮度模式
	 */
	@Override
	public int 取屏幕亮度模式() {
		try {
			return Settings.System.getInt(u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE);
		} catch (Exception e) {
		}
		// Falls back to manual mode when the setting can't be read.
		return Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
	}

	/**
	 * 是否锁屏
	 */
	@Override
	public boolean 取屏幕锁定状态() {
		KeyguardManager mKeyguardManager = (KeyguardManager) u4e0au4e0bu6587u64cdu4f5c.取全局上下文()
				.getSystemService(Context.KEYGUARD_SERVICE);
		// True while the keyguard is showing or input is restricted by it.
		return mKeyguardManager.inKeyguardRestrictedInputMode();
	}

	/**
	 * 飞行模式
	 */
	@Override
	public boolean 取飞行模式() {
		// The default 0 makes a missing setting read as airplane mode off; only the value 1 counts
		// as on.
		int status = Settings.System.getInt(u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0);
		return status == 1;
	}

	private KeyguardManager.KeyguardLock mKeyguardLock;

	/**
	 * 解锁屏幕
	 */
	@Override
	public void 屏幕解锁() {
		KeyguardManager mKeyguardManager = (KeyguardManager) u4e0au4e0bu6587u64cdu4f5c.取全局上下文()
				.getSystemService(Context.KEYGUARD_SERVICE);
		// The lock is kept so 屏幕锁定 can re-enable the same one, and a second unlock reuses it.
		// Without an earlier unlock, 屏幕锁定 does nothing.
		if (mKeyguardLock == null) {
			mKeyguardLock = mKeyguardManager.newKeyguardLock("");
		}
		// The keyguard stays disabled until 屏幕锁定 re-enables it through this same lock.
		mKeyguardLock.disableKeyguard();
		
	}

	
	/**
	 * 锁定屏幕
	 */
	@Override
	public void 屏幕锁定() {
		if (mKeyguardLock != null) {
			// Clearing the field after re-enabling makes a second call do nothing.
			mKeyguardLock.reenableKeyguard();
			mKeyguardLock = null;
		}
		
	}

	/**
	 * 清除壁纸
	 */
	@Override
	public void 清除壁纸() {
		try {
			// An IOException is printed and the wallpaper may stay as it was.
			u4e0au4e0bu6587u64cdu4f5c.取全局上下文().clearWallpaper();
		} catch (IOException e) {

			e.printStackTrace();
		}
		
	}

	/**
	 * 设置亮度
	 */
	@Override
	public void 置屏幕亮度(int param) {
		try {
			Window mWindow = mainActivity.getContext().getWindow();
			WindowManager.LayoutParams mParams = mWindow.getAttributes();
			// Maps the 0–255 setting range onto the window's 0–1 range, for example 128 / 255.0
			// gives about 0.502.
			float mBrightness = param

			/ 255.0F;
				mParams.screenBrightness = mBrightness;
				// The window brightness is applied first, so it takes effect even when the system
				// setting write that follows throws and is only printed.
				mWindow.setAttributes(mParams);
				Settings.System.putInt(
						u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS, param);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置亮度模式
	 */
	@Override
	public void 置屏幕亮度模式(int param) {
		try {
			// The value is written as given, without checking it against the manual or automatic
			// mode constants.
			Settings.System.putInt(u4e0au4e0bu6587u64cdu4f5c.取全局上下文().getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE, param);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * 设置飞行模式
	 */
	@Override
	public void 置飞行模式(boolean 开启) {
		// Below JELLY_BEAN_MR1 the setting is written and announced by broadcast; from that level
		// on, the airplane mode settings screen is opened for the user and 开启 is not used.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				Context mContext = u4e0au4e0bu6587u64cdu4f5c.取全局上下文();
				Settings.System.putInt(mContext.getContentResolver(),
						Settings.System.AIRPLANE_MODE_ON, 开启 ? 1 : 0);
				Intent intent = new Intent("android.intent.action.AIRPLANE_MODE");
				// The broadcast carries the new state so receivers need not read the setting back.
				intent.putExtra("state", 开启);
				mContext.sendBroadcast(intent);
			} catch (Exception e) {
				e.printStackTrace();
		}
	} else {
		try {
			Intent intent = new Intent(
					Settings.ACTION_AIRPLANE_MODE_SETTINGS);
			mainActivity.getContext().startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
}

	/**
	 * 设置壁纸
	 */
	@Override
	public void 设置壁纸(String WallpaperPath) {
		// A missing file, or one that is not a picture, decodes to null and leaves the wallpaper
		// unchanged without any error.
		Bitmap bitmap = BitmapFactory.decodeFile(WallpaperPath);
		if (bitmap != null) {
			try {
				// An IOException from setWallpaper is printed and not reported to the caller.
				u4e0au4e0bu6587u64cdu4f5c.取全局上下文().setWallpaper(bitmap);
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		
	}

}
