/*
 * Reports the free and total size of the internal data partition and of external storage as
 * human-readable text, and whether external storage is mounted. Each size is the StatFs block size
 * times a block count: available blocks for the free amounts and all blocks for the totals. The
 * product is formatted by Formatter.formatFileSize with the main activity context; for example,
 * 4096-byte blocks with 1000 available give 4,096,000 bytes.
 */
package com.e4a.runtime.components.impl.android.u5185u5b58u64cdu4f5cu7c7bu5e93;

import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.io.File;

public class u5185u5b58u64cdu4f5cImpl extends ComponentImpl implements u5185u5b58u64cdu4f5c{

	public u5185u5b58u64cdu4f5cImpl(ComponentContainer container) {
		super(container);
		
	}


	
	@Override
	public String 取手机剩余内存() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return Formatter.formatFileSize(mainActivity.getContext(), blockSize*availableBlocks);
	}

	@Override
	public String 取手机总内存() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return Formatter.formatFileSize(mainActivity.getContext(), blockSize*totalBlocks);
	}

	

	


	@Override
	public String 获取存储卡总量() {
		// The card figures use the path from 取存储卡路径, so they describe the external storage
		// directory rather than the data directory.
		StatFs stat = new StatFs(取存储卡路径());
		@SuppressWarnings("deprecation")
		long blockSize = stat.getBlockSize();
		@SuppressWarnings("deprecation")
		long totalBlocks = stat.getBlockCount();
		return Formatter.formatFileSize(mainActivity.getContext(), blockSize*totalBlocks);

	}

	@Override
	public boolean 取存储卡状态() {
		 
		// Only the MEDIA_MOUNTED state counts; read-only or removed storage returns false.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) 
		{
			return true;// 判断sd卡是否存在
		}
		else {
			return false;
		}
	}

	@Override
	public String 取存储卡路径() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	@Override
	public String 取存储卡剩余总量() {
		StatFs stat = new StatFs(取存储卡路径());
		@SuppressWarnings("deprecation")
		long blockSize = stat.getBlockSize();
		@SuppressWarnings("deprecation")
		long availableBlocks = stat.getAvailableBlocks();
		return Formatter.formatFileSize(mainActivity.getContext(), blockSize*availableBlocks);

	}


	
	@Override
	public void 示例事件(int i)
	{
		// Fires 示例事件 with the int boxed as its only argument.
		EventDispatcher.dispatchEvent(this, "示例事件", new Object[]{i});
	}

}
