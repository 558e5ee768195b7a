package com.e4a.runtime.components.impl.android.oku6edau52a8u9009u62e9u7c7bu5e93;

/**
 * What the wheel popup reports, each with the option it shows: closed by a tap outside, cancelled, confirmed.
 */
public interface okdundongfanhui {

	void on关闭(String datas);

	void on取消(String datas);

	void on确定(String datas);
}
