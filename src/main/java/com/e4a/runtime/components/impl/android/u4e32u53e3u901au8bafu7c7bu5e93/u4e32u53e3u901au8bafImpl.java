/*
 * Opens a serial device through android_serialport_api and turns its incoming bytes into 收到数据
 * events. 打开串口 stores the port in sp, takes its input stream and starts a ReadThread. The thread
 * reads chunks into a 1024-byte buffer and posts each non-empty chunk to mHandler, which unpacks
 * the bytes and calls 收到数据. 发送数据 writes only while sp is non-null, and 关闭串口 interrupts the reader
 * before it closes the port.
 */
package com.e4a.runtime.components.impl.android.u4e32u53e3u901au8bafu7c7bu5e93;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import android_serialport_api.SerialPort;
import android_serialport_api.SerialPortFinder;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class u4e32u53e3u901au8bafImpl extends ComponentImpl implements u4e32u53e3u901au8baf{

	/**
	 * Stays null when opening fails, which makes 发送数据 do nothing.
	 */
	public SerialPort sp = null;
	public FileOutputStream mOutputStream;
	public FileInputStream mInputStream;
	public ReadThread mReadThread;

	public u4e32u53e3u901au8bafImpl(ComponentContainer container) {
		super(container);
		
	}




	@Override
	public String[] 取设备路径列表() {
		SerialPortFinder sf = new SerialPortFinder();
		return sf.getAllDevicesPath();
	}

	@Override
	public boolean 打开串口(String 通讯设备路径, int 波特率) {
		boolean 打开状态 = false;
		try{
			// If either exception is thrown, sp is left null, so the method returns false and no
			// reader thread is started.
			sp = new SerialPort(new File(通讯设备路径),波特率,0);
		}catch(SecurityException e){
			e.printStackTrace();
			sp = null;
		}catch(IOException e){
			e.printStackTrace();
			sp = null;
		}
		if(sp!=null){
			打开状态 = true;
			// the stream must be set before the read thread starts, or the thread exits at once
			mInputStream = (FileInputStream) sp.getInputStream();
			mReadThread=new ReadThread();
			mReadThread.start();
		}
		return 打开状态;
	}

	@Override
	public void 发送数据(byte[] data) {
		if(sp!=null){
			try {
				// The output stream is fetched from sp again on every call rather than kept from
				// 打开串口.
				mOutputStream=(FileOutputStream) sp.getOutputStream();
				mOutputStream.write(data);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
	}

	@Override
	public void 关闭串口() {
		if (mReadThread != null) {
			// The read loop tests isInterrupted before each read, so it stops once its current
			// read returns.
			mReadThread.interrupt();
			mReadThread = null;
		}
		if(sp!=null){
			sp.close();
		}
	}
	
	
	
	
    /**
     * Built without a Looper argument, so it runs on the thread that created the component; it
     * expects what 1 and the bytes under key "byte", as ReadThread posts them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    
                    byte[] 字节数组 = msg.getData().getByteArray("byte");
                    收到数据(字节数组);
                    break;
            }
        }
    };
    
    
    
    
    
    private class ReadThread extends Thread {

        @Override
        public void run() {

            super.run();
            while(!isInterrupted()) {
                int size;
                try {
                    byte[] buffer = new byte[1024];
                    if (mInputStream == null) return;
                    size = mInputStream.read(buffer);
                    // A read of 5 bytes posts a fresh 5-byte copy, so listeners never see the rest
                    // of the buffer; a result of 0 or -1 posts nothing and the loop reads again.
                    if (size > 0) {
                        byte[] 字节数组 = new byte[size];
                        System.arraycopy(buffer, 0, 字节数组, 0, size);
                        Bundle 数据 = new Bundle();
                        数据.putByteArray("byte", 字节数组);
                        Message msg = new Message();
                        msg.setData(数据);
                        //设置消息内容
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }



	@Override
	public void 收到数据(byte[] data)
	{
		EventDispatcher.dispatchEvent(this, "收到数据", new Object[]{data});
	}

}
