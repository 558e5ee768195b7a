/*
 * Declares a timeline list component whose items are addressed by index and each hold year-month,
 * date, image address, title, info and mark, plus separate bubble and axis point images. Most
 * visual settings come as a getter and setter pair sharing one name, such as 轴线颜色() and 轴线颜色(int).
 * 初始化下载引擎, 图片加载完毕 and 清空下载缓存 concern image loading.
 */
package com.e4a.runtime.components.impl.android.n85;

/**
 * 时间轴
 */
public interface u65f6u95f4u8f74 {

	float 信息字体大小();

	void 信息字体大小(float newValue);

	int 信息字体颜色();

	void 信息字体颜色(int newValue);

	void 初始化下载引擎(int 加载动画图片, int 链接地址为空, int 加载个数为空, int 图片圆角, boolean 是否监听加载完毕);

	void 删除项目(int 项目序号);

	String 取气泡图片(int 项目序号);

	String 取轴点图片(int 项目序号);

	String 取项目信息(int 项目序号);

	String 取项目图片(int 项目序号);

	String 取项目年月(int 项目序号);

	int 取项目数();

	String 取项目日期(int 项目序号);

	String 取项目标记(int 项目序号);

	String 取项目标题(int 项目序号);

	/**
	 * Carries whether loading succeeded, the image's uri and its bytes.
	 */
	void 图片加载完毕(boolean success, String uri, byte[] bitImg);

	int 图片宽度();

	void 图片宽度(int newValue);

	int 图片高度();

	void 图片高度(int newValue);

	float 年月字体大小();

	void 年月字体大小(float newValue);

	int 年月字体颜色();

	void 年月字体颜色(int newValue);

	/**
	 * Same six values as 添加项目, with an item index in front of them.
	 */
	void 插入项目(int 项目序号, String 年月, String 日期, String 图片地址, String 标题, String 信息, String 标记);

	float 日期字体大小();

	void 日期字体大小(float newValue);

	int 日期字体颜色();

	void 日期字体颜色(int newValue);

	void 显示图片(boolean newValue);

	boolean 显示图片();

	void 显示年月日(boolean newValue);

	boolean 显示年月日();

	float 标题字体大小();

	void 标题字体大小(float newValue);

	int 标题字体颜色();

	void 标题字体颜色(int newValue);

	void 添加项目(String 年月, String 日期, String 图片地址, String 标题, String 信息, String 标记);

	void 清空下载缓存();

	void 清空项目();

	void 绑定弹出菜单();

	void 置气泡图片(int 项目序号, String 图片地址);

	void 置轴点图片(int 项目序号, String 图片地址);

	void 置项目信息(int 项目序号, String 信息);

	void 置项目图片(int 项目序号, String 图片地址);

	void 置项目年月(int 项目序号, String 年月);

	void 置项目日期(int 项目序号, String 日期);

	void 置项目标记(int 项目序号, String 标记);

	void 置项目标题(int 项目序号, String 标题);

	void 自动拉伸高度(boolean newValue);

	void 表项被单击(int 项目号);

	void 表项被长按(int 项目号);

	int 轴点宽度();

	void 轴点宽度(int newValue);

	int 轴点高度();

	void 轴点高度(int newValue);

	int 轴线宽度();

	void 轴线宽度(int newValue);

	int 轴线颜色();

	void 轴线颜色(int newValue);
}
