/*
 * Declares a chat list component whose items are addressed by an int 索引号. 添加项目 takes six values,
 * and 插入项目 takes the same six with the index first. Each of those values has a 取项目… getter and a
 * 置项目… setter that take the index. Style settings such as 时间字体大小, 消息字体颜色 and 背景图片 are overloaded:
 * with no argument they read, and with one argument they write. Emoticons are registered by an id
 * string and a path string, one method for animated ones and one for static ones.
 */
package com.e4a.runtime.components.impl.android.n33;

/**
 * ChatBox
 */
public interface ChatBox {

	void 使用超文本(boolean 是否超文本);

	boolean 使用超文本();

	void 初始化下载引擎(int 加载占位图, int URI为空占位图, int 加载失败占位图, int 圆角体积);

	void 删除项目(int 索引号);

	String 取项目头像(int 索引号);

	int 取项目数();

	int 取项目方向(int 索引号);

	String 取项目时间(int 索引号);

	String 取项目昵称(int 索引号);

	String 取项目标记(int 索引号);

	String 取项目气泡(int 索引号);

	String 取项目消息(int 索引号);

	void 头像被单击(int 索引号);

	void 头像被长按(int 索引号);

	void 插入项目(int 索引号, String 发送时间, String 头像图片, String 发送人, String 显示内容, String 气泡图片, int 方向);

	float 时间字体大小();

	void 时间字体大小(float 尺寸);

	int 时间字体颜色();

	void 时间字体颜色(int 颜色);

	int 时间背景颜色();

	void 时间背景颜色(int 颜色);

	float 昵称字体大小();

	void 昵称字体大小(float 尺寸);

	int 昵称字体颜色();

	void 昵称字体颜色(int 颜色);

	void 气泡宽度最大化(boolean 是否最大化);

	boolean 气泡宽度最大化();

	void 气泡被单击(int 索引号);

	void 气泡被长按(int 索引号);

	float 消息字体大小();

	void 消息字体大小(float 尺寸);

	int 消息字体颜色();

	void 消息字体颜色(int 颜色);

	void 添加动态表情(String 表情ID, String Gif图路径);

	void 添加静态表情(String 表情ID, String 图片路径);

	void 添加项目(String 发送时间, String 头像图片, String 发送人, String 显示内容, String 气泡图片, int 方向);

	void 清空下载缓存();

	void 清空项目();

	void 滚到底部();

	void 滚动到底部();

	void 滚动到顶部();

	void 绑定弹出菜单();

	void 置现行选中项(int 索引号);

	void 置项目头像(int 索引号, String 头像图片);

	void 置项目方向(int 索引号, int 方向);

	void 置项目时间(int 索引号, String 发送时间);

	void 置项目昵称(int 索引号, String 发送人);

	void 置项目标记(int 索引号, String 标记内容);

	void 置项目气泡(int 索引号, String 气泡图片);

	void 置项目消息(int 索引号, String 显示内容);

	String 背景图片();

	void 背景图片(String 图片);

	int 背景图片2();

	void 背景图片2(int 资源ID);

	void 表项被单击(int 索引号);

	void 表项被滚动(int 首项, int 可见项数, int 项目总数);

	void 表项被长按(int 索引号);
}
