/*
 * Declares a location component's methods: double getters, start and stop methods, and 位置改变, which
 * takes latitude, longitude, altitude, speed and bearing as doubles in that order.
 */
package com.e4a.runtime.components.impl.android.n10;

/**
 * LocationSensor
 */
public interface LocationSensor {

	void 位置改变(double latitude, double longitude, double altitude, double speed, double bearing);

	void 停止监测();

	double 取方向();

	String 取时间();

	double 取海拔();

	double 取精度();

	double 取纬度();

	double 取经度();

	double 取速度();

	void 开始监测();

	void 打开设置界面();

	void 状态改变(int 状态);

	void 设备关闭();

	void 设备开启();

	boolean 设备是否已开启();

	boolean 设备是否有效();
}
