/*
 * Runs the system settings impl through the wake lock, brightness, keyguard, airplane mode and
 * wallpaper features. Results are read back through Robolectric shadows and the runtime's
 * WallpaperShadow. Native graphics mode is on so that pixels of the decoded wallpaper bitmap can
 * be read.
 */
package com.e4a.runtime.components.impl.android.n28;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;
import android.os.PowerManager;
import android.provider.Settings;

import com.e4a.runtime.RuntimeTest;
import com.e4a.runtime.WallpaperShadow;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class u7cfbu7edfu8bbeu7f6eTest extends RuntimeTest {

	@Test
	public void 屏幕锁屏飞行模式和壁纸() throws Exception {
		u7cfbu7edfu8bbeu7f6eImpl settings = new u7cfbu7edfu8bbeu7f6eImpl(activity);
		// The wake lock taken by the first call must still be held after a second call, and a
		// single 关闭屏幕常亮 must release it.
		settings.保持屏幕常亮();
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		settings.保持屏幕常亮();
		assertTrue(wakeLock.isHeld());
		settings.关闭屏幕常亮();
		assertFalse(wakeLock.isHeld());

		// Brightness starts at 255. Setting it to 128 must also set the window's screenBrightness
		// to 128/255, about 0.502.
		assertEquals(255, settings.取屏幕亮度());
		settings.置屏幕亮度(128);
		settings.置屏幕亮度模式(1);
		assertEquals(128, settings.取屏幕亮度());
		assertEquals(128 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001);
		assertEquals(1, settings.取屏幕亮度模式());

		KeyguardManager keyguard = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
		assertFalse(settings.取屏幕锁定状态());
		// The locked state follows the keyguard's restricted input mode.
		shadowOf(keyguard).setinRestrictedInputMode(true);
		assertTrue(settings.取屏幕锁定状态());
		settings.屏幕解锁();
		// The keyguard lock is read from the mKeyguardLock field. 屏幕解锁 must disable it and 屏幕锁定
		// must enable it again.
		KeyguardManager.KeyguardLock lock = ReflectionHelpers.getField(settings, "mKeyguardLock");
		assertFalse(((ShadowKeyguardManager.ShadowKeyguardLock) Shadow.extract(lock)).isEnabled());
		settings.屏幕锁定();
		assertTrue(((ShadowKeyguardManager.ShadowKeyguardLock) Shadow.extract(lock)).isEnabled());

		assertFalse(settings.取飞行模式());
		// The airplane state is read from Settings.System AIRPLANE_MODE_ON. Setting it is expected
		// to open the airplane mode settings screen rather than write the value.
		Settings.System.putInt(activity.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
		assertTrue(settings.取飞行模式());
		settings.置飞行模式(false);
		assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		WallpaperShadow wallpaper = Shadow.extract(WallpaperManager.getInstance(activity));
		// A missing file must leave the wallpaper unset. Later, a file that is not an image must
		// leave the earlier blue wallpaper in place, and 清除壁纸 must reset the bitmap to null.
		settings.设置壁纸("/no/such.png");
		assertNull(wallpaper.bitmap);
		settings.设置壁纸(png(6, 4, Color.BLUE).getPath());
		assertEquals(Color.BLUE, wallpaper.bitmap.getPixel(1, 1));
		File text = File.createTempFile("notes", ".png");
		Files.write(text.toPath(), "not a picture".getBytes());
		settings.设置壁纸(text.getPath());
		assertEquals(Color.BLUE, wallpaper.bitmap.getPixel(1, 1));
		settings.清除壁纸();
		assertNull(wallpaper.bitmap);
	}
}
