/*
 * Declares a round picture box: an image string property, 置边框样式 with border width and radius,
 * loading image bytes, and 被单击.
 */
package com.e4a.runtime.components.impl.android.u5706u5f62u56feu7247u6846u7c7bu5e93;

/**
 * 圆形图片框
 */
public interface u5706u5f62u56feu7247u6846 {

	String 图像();

	void 图像(String value);

	void 置边框样式(int borderWidth, int borderRadius);

	void 被单击();

	void 载入字节图片(byte[] bitmap);
}
