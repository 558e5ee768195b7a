/*
 * Declares a component's methods, most of which take a file path string; 取照片旋转角度 returns an int
 * for a path, and 开始录像 also takes an int quality.
 */
package com.e4a.runtime.components.impl.android.n27;

/**
 * 相机
 */
public interface u76f8u673a {

	void 关闭闪光灯();

	void 剪裁完毕(String imagePath);

	int 取照片旋转角度(String Path);

	void 开启闪光灯();

	void 开始录像(String filePath, int quality);

	void 开始拍照(String filePath);

	void 录像完毕();

	void 拍摄完毕();

	boolean 是否存在闪光灯();

	void 更新系统相册(String thePath);

	void 浏览完毕(String imagePath);

	void 浏览相册();

	void 浏览相册并剪裁();

	void 浏览相册视频();
}
