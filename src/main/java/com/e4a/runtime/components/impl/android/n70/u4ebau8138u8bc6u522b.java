/*
 * Declares a face recognition component: 初始化 with a key and secret, 识别人脸 on image bytes returning
 * a boolean, string getters for the face's id, size, centre, eyes, nose, mouth corners, smile,
 * gender, age and race, 对比人脸 on two images, and 捕捉人脸 with a colour.
 */
package com.e4a.runtime.components.impl.android.n70;

/**
 * 人脸识别
 */
public interface u4ebau8138u8bc6u522b {

	void 初始化(String APPKEY, String APPSECRET);

	boolean 识别人脸(byte[] 图);

	String 取人脸id();

	String 取人脸信息();

	String 对比人脸(byte[] 图_1, byte[] 图_2);

	byte[] 捕捉人脸(byte[] 源图, int RGB颜色);

	String 取人脸宽度();

	String 取人脸高度();

	String 取人脸中心坐标();

	String 取鼻子坐标();

	String 取微笑度();

	String 取性别();

	String 取年龄();

	String 取左眼坐标();

	String 取右眼坐标();

	String 取左嘴角坐标();

	String 取右嘴角坐标();

	String 取种族();
}
