/*
 * Exercises the location sensor impl against the shadow LocationManager. The steps cover the
 * provider enabled state, the last known fix read by 开始监测, live fixes reported as 位置改变, provider
 * off and on events, unregistering by 停止监测, and the settings screen intent. After each simulated
 * change the main looper is idled before the event is checked, because the callbacks are delivered
 * through it.
 */
package com.e4a.runtime.components.impl.android.n10;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;

public class LocationSensorTest extends RuntimeTest {

	/**
	 * Builds a GPS-provider fix with the given fields, a fixed accuracy of 4 (what 取精度 is checked
	 * against) and the current time.
	 */
	private static Location fix(double latitude, double longitude, double altitude, float speed, float bearing) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setAltitude(altitude);
		location.setSpeed(speed);
		location.setBearing(bearing);
		location.setAccuracy(4);
		location.setTime(System.currentTimeMillis());
		return location;
	}

	@Test
	public void 监测位置和设备状态() {
		LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		LocationSensorImpl sensor = new LocationSensorImpl(activity);
		assertTrue(sensor.设备是否有效());
		// With the GPS provider disabled, 开始监测 is expected to leave the fields at their defaults.
		// Latitude stays 0 and the time stays "", even though a last known fix is stored.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		assertFalse(sensor.设备是否已开启());
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(1.5, 2.5, 3, 1, 45));
		sensor.开始监测();
		assertEquals(0, sensor.取纬度(), 0);
		assertEquals("", sensor.取时间());

		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		assertTrue(sensor.设备是否已开启());
		// Once the provider is enabled, 开始监测 is expected to load the stored fix, so the getters
		// return 1.5, 2.5, 3, 4, 1 and 45 before any update arrives.
		sensor.开始监测();
		assertEquals(1.5, sensor.取纬度(), 0);
		assertEquals(2.5, sensor.取经度(), 0);
		assertEquals(3, sensor.取海拔(), 0);
		assertEquals(4, sensor.取精度(), 0);
		assertEquals(1, sensor.取速度(), 0);
		assertEquals(45, sensor.取方向(), 0);
		// The time is formatted as year-month-day and hour-minute-second, with hyphens between the
		// time parts as well.
		assertTrue(sensor.取时间().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d-\\d\\d-\\d\\d"));

		shadowOf(manager).simulateLocation(fix(31.2, 121.5, 10, 2, 90));
		shadowOf(Looper.getMainLooper()).idle();
		// The event arguments are latitude, longitude, altitude, speed and bearing, all as
		// doubles. For example, a speed of 2f arrives as 2.0 and a bearing of 90f as 90.0.
		assertArrayEquals(new Object[] {31.2, 121.5, 10.0, 2.0, 90.0}, event(sensor, "位置改变"));
		assertEquals(31.2, sensor.取纬度(), 0);
		// Toggling the provider off and then on must raise 设备关闭 and then 设备开启.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(event(sensor, "设备关闭"));
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(event(sensor, "设备开启"));

		sensor.停止监测();
		// After stopping and clearing the recorded events, a new fix must raise no 位置改变, which
		// shows the listener is no longer registered.
		events.clear();
		shadowOf(manager).simulateLocation(fix(1, 1, 1, 1, 1));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(event(sensor, "位置改变"));

		sensor.打开设置界面();
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
		// The settings screen is started with FLAG_ACTIVITY_NEW_TASK set.
		assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
