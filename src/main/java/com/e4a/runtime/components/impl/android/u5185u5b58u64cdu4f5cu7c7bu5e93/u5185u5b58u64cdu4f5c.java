/*
 * Declares a memory and storage component: free and total memory, storage card total, free space
 * and path as strings, card state as a boolean, and 示例事件 with an int.
 */
package com.e4a.runtime.components.impl.android.u5185u5b58u64cdu4f5cu7c7bu5e93;

/**
 * 内存操作
 */
public interface u5185u5b58u64cdu4f5c {

	String 取手机剩余内存();

	String 取手机总内存();

	String 获取存储卡总量();

	boolean 取存储卡状态();

	String 取存储卡路径();

	String 取存储卡剩余总量();

	void 示例事件(int i);
}
