/*
 * Talks to a CH34x USB serial adapter through CH34xUARTDriver and raises a 收到数据 event for each
 * chunk of bytes it reads. The constructor creates the driver. 打开设备 must succeed before reads
 * begin: it starts a background thread that polls the driver while isOpen holds, copies each chunk
 * and hands it to the handler, which raises the event on the handler's thread. 关闭设备 closes the
 * device and clears isOpen, which ends that loop. Two helpers convert between byte arrays and
 * space-separated hex text.
 */
package com.e4a.runtime.components.impl.android.OTGu901au8bafu7c7bu5e93;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.wch.ch34xuartdriver.CH34xUARTDriver;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

public class OTGu901au8bafImpl extends ComponentImpl implements OTGu901au8baf {
	/**
	 * Volatile so the reader thread sees the false written by 关闭设备 and leaves its loop.
	 */
	private volatile boolean isOpen;	
	public byte[] writeBuffer;
	public byte[] readBuffer;
	private static final String ACTION_USB_PERMISSION = "cn.wch.wchusbdriver.USB_PERMISSION";
	/**
	 * Static, so it is shared by all instances and the most recently constructed one replaces it.
	 */
	private static CH34xUARTDriver driver;
    Handler handler=new Handler() {
		@Override
		public void handleMessage(Message msg){
			Bundle d= msg.getData();
			byte[] Tc=d.getByteArray("byte");
			
			收到数据(Tc);
		}
	};
	public OTGu901au8bafImpl(ComponentContainer container) {
		super(container);
		
		UsbManager usbMgr = (UsbManager) mainActivity.getContext().getSystemService(
				Context.USB_SERVICE);
		driver = new CH34xUARTDriver(usbMgr, mainActivity.getContext(),
				ACTION_USB_PERMISSION);
		writeBuffer = new byte[512];
		readBuffer = new byte[512];
		isOpen = false;
		
		
	}

	@Override
	public void 关闭设备() {
		if (driver != null) {
			driver.CloseDevice();
		}
		isOpen=false;
	}

	@Override
	public String 到十六进制(byte[] 字节集, int 欲显示的字节数) {
		String msgin = "";
        if(字节集!=null){
	        for (int i = 0; i < 欲显示的字节数; i++) {		
				// Negative bytes get 256 added and single digits get a leading zero, so {10, -1}
				// with count 2 gives "0a ff " with a trailing space.
				msgin += Integer.toHexString(字节集[i] >= 0 ? 字节集[i]
					: 256 + 字节集[i]).length() == 1 ? "0"
					+ Integer.toHexString(字节集[i] >= 0 ? 字节集[i]
							: 256 + 字节集[i])
					: Integer.toHexString(字节集[i] >= 0 ? 字节集[i]
							: 256 + 字节集[i]);
				msgin += " ";
	
	
	        }
        }else{        	
        	msgin="";
        }

		return msgin;
	}

	@Override
	public byte[] 到字节集(String 十六进制文本) {
		byte[] azHexByte;
		if(十六进制文本!=null){
			char[] srcArr =十六进制文本.toCharArray();
			char[] valueArr=new char[srcArr.length];
			int j = 0;
			for (int i = 0; i < srcArr.length; i++) {
				// Only spaces are dropped; the remaining digits are packed into valueArr, and j
				// counts them.
				if (srcArr[i] != ' ') {
					valueArr[j] = srcArr[i];
					j++;
				}
			}
			
			// 奇数位时补一个 0
			int len = j;
			// An odd digit count gets a trailing 0 digit, so "abc" becomes bytes 0xab, 0xc0;
			// characters that are not hex digits count as 0.
			if (len % 2 != 0) {
				len++;
			}
			if (len == 0) {
				azHexByte = new byte[0];
			} else {
				int[] cArr = new int[len];
				cArr[len - 1] = 0;
				for (int i = 0; i < j; i++) {
	
					if (valueArr[i] - '0' >= 0 && valueArr[i] - '9' <= 0) {
						cArr[i] = valueArr[i] - '0';
					} else if (valueArr[i] - 'a' >= 0 && valueArr[i] - 'f' <= 0) {
						cArr[i] = valueArr[i] - 'a' + 10;
					} else if (valueArr[i] - 'A' >= 0 && valueArr[i] - 'F' <= 0) {
						cArr[i] = valueArr[i] - 'A' + 10;
					}
				}
				byte[] bArr = new byte[len / 2];
				for (int i = 0; i < len / 2; i++) {
					bArr[i] = (byte) (cArr[2 * i] * 16 + cArr[2 * i + 1]);
				}
				azHexByte = bArr;
			}
			
		}else{
		
			azHexByte=new byte[0];
		}

		return azHexByte;
	}

	@Override
	public int 发送数据(byte[] 字节集) {
		
		if (driver != null) {		
			return driver.WriteData(字节集,字节集.length);
		}
		
		return 0;
	}

	@Override
	public boolean 打开设备() {
		// Also returns false when the device is already open, so a second call never starts a
		// second reader thread.
		if (!isOpen) {
			if (!driver.ResumeUsbList())
				return false;
			if (!driver.UartInit()) {				
				return false;
			}	
			isOpen = true;
			new readThread().start();//监听数据读取线程					
			return true;
		}
		return false;
	}

	@Override
	public void 收到数据(byte[] 收到的数据) {
		EventDispatcher.dispatchEvent(this, "收到数据",收到的数据);

	}

	@Override
	public boolean 是否支持OTG() {
		if (driver!=null) {
			return driver.UsbFeatureSupported();
		}else{
			return false;			
		}

	}

	@Override
	public void 设置参数(final int 波特率,final int 数据位,final int 停止位) {
		
	
		if (driver != null) {
			// Data bits and stop bits are narrowed to byte, and the last two arguments are always
			// 0.
			driver.SetConfig(波特率,(byte)数据位,(byte)停止位, (byte)0,(byte) 0);
		}

	}

	private class readThread extends Thread {

		@Override
		public void run() {
			
			byte[] buffer = new byte[512];
			int i;
			while (true) {
				Message msg = Message.obtain();
				if (!isOpen) {
					break;
				}
			
				// The return value is the number of bytes read into buffer; the loop polls again
				// whenever it is 0 or less.
				i = driver.ReadData(buffer, 512);
				if (i > 0) {
					// Copies exactly i bytes, so the event gets only the data received, and buffer
					// can be reused by the next read.
					byte[] buf_temp = new byte[i];
					for (int j = 0; j < i; j++) {
						buf_temp[j] = buffer[j];
					}
					Bundle b = new Bundle();
		            b.putByteArray("byte",buf_temp);  
		            msg.setData(b);	          					
					handler.sendMessage(msg);				

				}
			}
		}
	}

}
