/*
 * Wraps Android's LocationManager to track GPS position for a component. 开始监测 registers one shared
 * listener for GPS updates and seeds the cached Location with the last known GPS fix. The listener
 * then replaces that cache on each fix and passes fixes, provider on/off changes and status
 * changes on as dispatched events. The getters read only the cached Location and return 0 or ""
 * while it is null. 停止监测 unregisters the same listener.
 */
package com.e4a.runtime.components.impl.android.n10;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.provider.Settings;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LocationSensorImpl extends ComponentImpl implements LocationSensor {

	/**
	 * Written by the listener callback and by 开始监测, and read by every getter; it stays null until
	 * one of those supplies a fix.
	 */
	private Location location = null;
	private Criteria criteria = null;
	private String provider;
	/**
	 * The listener is one final instance so that removeUpdates in 停止监测 removes exactly the object
	 * that requestLocationUpdates registered.
	 */
	private final LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			// A null fix is ignored, so the cache keeps its previous value and no 位置改变 event
			// fires.
			if (location != null) {
				LocationSensorImpl.this.location = location;
				LocationSensorImpl.this.位置改变(location
						.getLatitude(), location.getLongitude(), location
						.getAltitude(), location.getSpeed(), location
						.getBearing());
			}
		}

		@Override
		public void onProviderDisabled(String provider) {
			LocationSensorImpl.this.设备关闭();
		}

		@Override
		public void onProviderEnabled(String provider) {
			LocationSensorImpl.this.设备开启();
		}

		@Override
		public void onStatusChanged(String provider, int status,
				Bundle extras) {
			// Maps provider status to event codes: AVAILABLE gives 1, OUT_OF_SERVICE gives 2 and
			// TEMPORARILY_UNAVAILABLE gives 3. Any other value raises no event.
			switch (status) {
			case LocationProvider.AVAILABLE:
				LocationSensorImpl.this.状态改变(1);
				break;
			case LocationProvider.OUT_OF_SERVICE:
				LocationSensorImpl.this.状态改变(2);
				break;
			case LocationProvider.TEMPORARILY_UNAVAILABLE:
				LocationSensorImpl.this.状态改变(3);
				break;
			default:
				break;
			}
		}
	};
	private LocationManager locationManager;
	private Context mContext;

	public LocationSensorImpl(ComponentContainer container) {
		super(container);
		// This context is used both to get the location service and to start the settings screens.
		mContext = mainActivity.getContext();
		locationManager = (LocationManager) mContext
				.getSystemService(Context.LOCATION_SERVICE);

	}

	@Override
	public void 位置改变(double latitude, double longitude, double altitude,
			double speed, double bearing) {
		EventDispatcher.dispatchEvent(this, "位置改变", latitude, longitude,
				altitude, speed, bearing);
	}

	@Override
	public void 停止监测() {
		this.locationManager.removeUpdates(this.locationListener);
	}

	@Override
	public double 取方向() {
		if (this.location != null)
			return this.location.getBearing();
		return 0.0D;
	}

	@Override
	public String 取时间() {
		// The pattern uses hyphens in the time part, so a fix at 14:05:09 reads 14-05-09. It is
		// formatted in the device's default time zone.
		if (this.location != null)
			return new SimpleDateFormat("yyyy-MM-dd HH-mm-ss")
					.format(new Date(this.location.getTime()));
		return "";
	}

	@Override
	public double 取海拔() {
		if (this.location != null)
			return this.location.getAltitude();
		return 0.0D;
	}

	@Override
	public double 取精度() {
		// This also returns 0 when a fix exists but carries no accuracy, so 0 does not tell those
		// two cases apart.
		if ((this.location != null) && (this.location.hasAccuracy()))
			return this.location.getAccuracy();
		return 0.0D;
	}

	@Override
	public double 取纬度() {
		if (this.location != null)
			return this.location.getLatitude();
		return 0.0D;
	}

	@Override
	public double 取经度() {
		if (this.location != null)
			return this.location.getLongitude();
		return 0.0D;
	}

	@Override
	public double 取速度() {
		if (this.location != null)
			return this.location.getSpeed();
		return 0.0D;
	}

	@Override
	public void 开始监测() {

		// When GPS is off, this returns without registering the listener and leaves the cache
		// unchanged.
		if (!this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			return;
		// The Criteria is built once and reused on later calls.
		if (this.criteria == null) {
			this.criteria = new Criteria();
			this.criteria.setAccuracy(Criteria.ACCURACY_FINE);
			this.criteria.setAltitudeRequired(true);
			this.criteria.setBearingRequired(true);
			this.criteria.setCostAllowed(true);
			this.criteria.setPowerRequirement(Criteria.POWER_LOW);
		}
		this.provider = this.locationManager.getBestProvider(this.criteria,
				true);
		// Asks for GPS fixes about every 1000 ms with a 0 m minimum distance, so a device that is
		// not moving still gets updates.
		this.locationManager.requestLocationUpdates(
				LocationManager.GPS_PROVIDER, 1000L, 0.0F, this.locationListener);
		// The getters read this snapshot until the listener replaces it with each new fix. It is
		// null when GPS has no previous fix, and then the getters return 0 or "" until one arrives.
		this.location = this.locationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	}

	@Override
	public void 打开设置界面() {
		Intent intent = new Intent();
		intent
				.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// This flag lets startActivity launch the screen from a context that may not be an
		// Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			this.mContext.startActivity(intent);
			return;
		} catch (ActivityNotFoundException e) {
			// fall back to the general settings screen
			intent.setAction(Settings.ACTION_SETTINGS);
			try {
				this.mContext.startActivity(intent);
			} catch (Exception ignored) {
			}
		}
	}

	@Override
	public void 状态改变(int 状态) {
		// The state is wrapped in a one-element array so that it is dispatched as a single
		// argument.
		EventDispatcher.dispatchEvent(this, "状态改变", new Object[] { 状态 });
	}

	@Override
	public void 设备关闭() {
		EventDispatcher.dispatchEvent(this, "设备关闭");
	}

	@Override
	public void 设备开启() {
		EventDispatcher.dispatchEvent(this, "设备开启");
	}

	@Override
	public boolean 设备是否已开启() {
		return this.locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	@Override
	public boolean 设备是否有效() {
		// Checks only whether the device has a GPS provider at all, whether or not it is enabled;
		// 设备是否已开启 checks whether it is enabled.
		List<String> array=null;
		if (this.locationManager == null)
			return false;
		array=this.locationManager.getAllProviders();
		
		if (array == null)
			return false;
		return array.contains(LocationManager.GPS_PROVIDER);
	}
}
