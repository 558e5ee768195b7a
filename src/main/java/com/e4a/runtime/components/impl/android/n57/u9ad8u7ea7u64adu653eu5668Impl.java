/*
 * Shows video through an APlayerAndroid drawing on a transparent SurfaceView. createView creates
 * the player and surface, wires the open-success and buffer listeners, and starts a thread that
 * polls the playback position every 50 ms. The handler turns each polled position into 播放位置改变 and
 * closes the player once the position reaches the duration. Two flags gate the calls: 打开成功 is set
 * only by the open-success callback, and 正在播放 is toggled by 播放 and 暂停. The expected order is
 * therefore 打开, then waiting for 打开完毕(true), then 播放.
 */
package com.e4a.runtime.components.impl.android.n57;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;

import com.aplayer.aplayerandroid.APlayerAndroid;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

public class u9ad8u7ea7u64adu653eu5668Impl extends ViewComponent implements u9ad8u7ea7u64adu653eu5668 {
	private SurfaceView surView;
	private APlayerAndroid aPlayerAndroid;
	/**
	 * Captured once in onOpenSuccess. The handler compares positions against it to detect the end.
	 */
	private int 视频时长=0;
	/**
	 * Read by the polling thread, so it is volatile.
	 */
	private volatile boolean 正在播放=false;
	private boolean 打开成功=false;
	/**
	 * The handler runs on the thread that creates the component, which moves position events off
	 * the polling thread.
	 */
	Handler handler=new Handler(){
		@Override  
		public void handleMessage(Message msg) {  
			super.handleMessage(msg);  
			switch(msg.what){
				case 1:
					int position=msg.getData().getInt("position");
					播放位置改变(position);
					// The end is detected when the position reaches the duration recorded at open.
					// The player is closed and both flags reset before 播放完毕 fires, so a position
					// still queued after that closes nothing.
					if (打开成功 && position >= 视频时长){
						aPlayerAndroid.Close();
						正在播放=false;
						打开成功=false;
						播放完毕();	
					}
					break;
				default:
					break;
			}
		}
	};
	public u9ad8u7ea7u64adu653eu5668Impl(ComponentContainer container) {
		super(container);
	}
	
	private APlayerAndroid getAPlayerAndroid() {
		return aPlayerAndroid;
	}
	
	@Override
	protected View createView() {
		aPlayerAndroid = new APlayerAndroid();
		mainActivity context = mainActivity.getContext();
		surView=new SurfaceView(context);
		// Placing the surface on top with a transparent pixel format keeps the video visible above
		// the window's other content.
		surView.setZOrderOnTop(true);
		surView.getHolder().setFormat(PixelFormat.TRANSPARENT);
		aPlayerAndroid.SetView(surView);
		aPlayerAndroid.setOnOpenSuccessListener(new APlayerAndroid.OnOpenSuccessListener() {// 打开成功监听
			public void onOpenSuccess() {
				// The duration is stored before 打开成功 is set, so end detection never compares
				// against a stale value.
				视频时长=aPlayerAndroid.GetDuration();
				打开成功=true; 
				打开完毕(true);
			}
		});
		
		Runnable runnable=new Runnable() {
			@Override
			public void run() {
				// Positions are posted only while 正在播放 is true, so position events stop while
				// paused or closed.
				while(true){
					try {   
						Thread.sleep(50);
					} catch (Exception e) {}
					if (正在播放) {
						// The player's position is cast to int before it is bundled.
						int position = (int)getAPlayerAndroid().GetPosition();
						Message msg=new Message();
						Bundle bundle=new Bundle();
						bundle.putInt("position", position);
						msg.setData(bundle);
						msg.what=1;
						handler.sendMessage(msg);
					}
				}
			}
		};
		new Thread(runnable).start();
		aPlayerAndroid.setOnBufferListenerr(new APlayerAndroid.OnBufferListener() {
			public void onBuffer(int percent) {
				缓冲进度改变(percent);
			}
		});
		surView.setBackgroundColor(Color.BLACK);
		return surView;
	}
	
	@Override
	public void 关闭() {
		if (aPlayerAndroid!=null){
			// The player is closed only after a successful open. Clearing the flags first stops
			// further end checks and position polling.
			if (打开成功){
				打开成功=false;
				正在播放=false;
				aPlayerAndroid.Close();
			}
		}
	}

	@Override
	public void 刷新显示() {
		((SurfaceView)getView()).invalidate();
	}

	@Override
	public int 取视频宽度() {
		if (aPlayerAndroid!=null){
			return (int) aPlayerAndroid.GetVideoWidth();
		}
		return 0;
	}

	@Override
	public int 取视频时长() {
		if (aPlayerAndroid!=null){
			return aPlayerAndroid.GetDuration();
		}
		return 0;
	}

	@Override
	public int 取视频高度() {
		if (aPlayerAndroid!=null){
			return (int) aPlayerAndroid.GetVideoHeight();
		}
		return 0;
	}

	@Override
	public String 取配置(int 配置索引) {
		if (aPlayerAndroid!=null){
			return aPlayerAndroid.GetConfig(配置索引);
		}
		return "";
	}

	@Override
	public void 打开(String 视频地址) {
		if (aPlayerAndroid!=null&&surView!=null){
			try {
				aPlayerAndroid.Open(视频地址);
			}catch(Exception e){
				// A failure shows a toast and reports 打开完毕(false). Success is reported later
				// through 打开完毕(true).
				u5e94u7528u64cdu4f5c.弹出提示("打开出错");
				打开完毕(false);
			}	
		}else{
			u5e94u7528u64cdu4f5c.弹出提示("播放器未创建");
		}
	}

	@Override
	public void 打开完毕(boolean 成功) {
		EventDispatcher.dispatchEvent(this, "打开完毕", 成功);
	}

	@Override
	public void 播放() {
		// Play needs a completed open and does nothing if already playing, so repeated calls do
		// not restart playback.
		if (aPlayerAndroid!=null&&打开成功&&!正在播放){
			aPlayerAndroid.Play();	
			正在播放=true;
		}
	}

	@Override
	public void 播放位置改变(int 当前位置) {
		EventDispatcher.dispatchEvent(this, "播放位置改变", 当前位置);
	}

	@Override
	public void 播放完毕() {
		EventDispatcher.dispatchEvent(this, "播放完毕");
	}

	@Override
	public void 暂停() {
		// Pause applies only while playing. Clearing 正在播放 also halts position polling.
		if (aPlayerAndroid!=null&&正在播放){
			aPlayerAndroid.Pause();
			正在播放=false;
		}
	}

	@Override
	public void 缓冲进度改变(int 当前进度) {
		EventDispatcher.dispatchEvent(this, "缓冲进度改变", 当前进度);
	}

	@Override
	public void 置播放位置(int 播放位置) {
		if (aPlayerAndroid!=null){
			aPlayerAndroid.SetPosition(播放位置);
		}
	}

	@Override
	public void 置视频方向(int 视频方向) {
		if (aPlayerAndroid!=null){
			aPlayerAndroid.SetVideoOrientation(视频方向);
			// The surface is redrawn so the new orientation shows at once.
			刷新显示();
		}
	}

	@Override
	public void 置配置(int 配置索引, String 配置) {
		if (aPlayerAndroid!=null){
			aPlayerAndroid.SetConfig(配置索引, 配置);
		}
	}
}
