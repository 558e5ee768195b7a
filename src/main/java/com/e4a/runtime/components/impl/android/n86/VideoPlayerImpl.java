/*
 * Connects script code to VideoViewPlayingActivity in both directions. 播放视频 and 返回播放界面 start the
 * activity with the stored settings as Intent extras. 切换播放, 置播放位置 and 退出播放界面 post messages with
 * what codes 1, 2 and 3 and a String[] payload to the activity's static handlerPreOrNext. The
 * activity reports back through the handler field, which 初始化 installs as
 * VideoViewPlayingActivity.handler; that handler maps codes 1–7 to dispatched events. The setters
 * only change fields, which are read when a later launch or switch is made.
 */
package com.e4a.runtime.components.impl.android.n86;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

public class VideoPlayerImpl extends ComponentImpl implements VideoPlayer {

	/**
	 * Taken once, when the component is constructed, and used as the source context for every
	 * launch Intent.
	 */
	private Context context = mainActivity.getContext();

	private String AK = "";
	private String SK = "";
	/**
	 * Defaults used until the setters run; they are sent as int extras on launch and as decimal
	 * strings when switching.
	 */
	private int ZMDX = 50;
	private int ZMYS = -1;
	private String HttpHeader = "";
	private String UserAgent = "";
	
	public VideoPlayerImpl(ComponentContainer container) {
		super(container);
	}

	// 该事件只有当用户在播放界面点击上一个时才会被调用
	@Override
	public void 上一个被点击() {
		EventDispatcher.dispatchEvent(this, "上一个被点击");
	}

	// 该事件只有当用户在播放界面点击下一个时才会被调用
	@Override
	public void 下一个被点击() {
		EventDispatcher.dispatchEvent(this, "下一个被点击");
	}

	// 播放界面准备就绪时调用
	@Override
	public void 准备就绪() {
		EventDispatcher.dispatchEvent(this, "准备就绪");
	}

	// 播放界面出现错误时调用
	@Override
	public void 出现错误() {
		EventDispatcher.dispatchEvent(this, "出现错误");
	}

	@Override
	public void 切换播放(String url,String zimudizhi) {
		Message msg = new Message();
		msg.what = 1;
		// Payload order the receiver reads by index: url, subtitle address, size, colour, header,
		// user agent; with the defaults, size and colour go as "50" and "-1".
		String[] args = new String[6];
		args[0] = url;
		args[1] = zimudizhi;
		args[2] = ZMDX + "";
		args[3] = ZMYS + "";
		args[4] = HttpHeader + "";
		args[5] = UserAgent + "";
		msg.obj = args;
		// Delivered to whatever handler the activity class currently holds in this static field.
		VideoViewPlayingActivity.handlerPreOrNext.sendMessage(msg);
	}

	//视频播放器初始化,保存AccessKey和SecretKey并将事件处理器交给播放界面
	@Override
	public void 初始化(String AccessKey, String SecretKey) {
		AK = AccessKey;
		SK = SecretKey;
		// Without this assignment the activity has no handler to post its events to, so none of
		// the events below reach script code.
		VideoViewPlayingActivity.handler=handler;
	}

	//按下某键时发生的事件，KeyCode就是当前被按的键
	@Override
	public void 按下某键(int KeyCode) {
		EventDispatcher.dispatchEvent(VideoPlayerImpl.this, "按下某键", KeyCode);	
	}

	//在播放完毕后发生的事件
	@Override
	public void 播放完毕() {
		EventDispatcher.dispatchEvent(this, "播放完毕");
	}

	//在退出播放界面时会调用的事件
	@Override
	public void 播放界面被关闭(int YUAN, int WZ) {
		EventDispatcher.dispatchEvent(this, "播放界面被关闭", YUAN ,WZ);		
	}

	@Override
	public void 播放视频(String url,String zimudizhi) {
		Intent intent = new Intent(context, VideoViewPlayingActivity.class);
		intent.putExtra("AK", AK);
		intent.putExtra("SK", SK);
		intent.putExtra("ZMDZ", zimudizhi);
		intent.putExtra("ZMDX", ZMDX);
		intent.putExtra("ZMYS", ZMYS);
		intent.putExtra("HttpHeader", HttpHeader);
		intent.putExtra("UserAgent", UserAgent);
		// The video address goes in as the Intent data URI, not as an extra like the other
		// settings.
		intent.setData(Uri.parse(url));
		mainActivity.getContext().startActivity(intent);
	}

	//设置播放时使用的HttpHeader
	@Override
	public void 置HttpHeader(String content) {
		HttpHeader = content;
	}

	@Override
	public void 置UserAgent(String content) {
		UserAgent = content;		
	}

	@Override
	public void 置字幕大小(int daxiao) {
		ZMDX = daxiao;
	}

	//字幕颜色,可为负数
	@Override
	public void 置字幕颜色(int color) {
		ZMYS = color;
	}

	//将正在播放的视频跳转到指定位置播放
	@Override
	public void 置播放位置(double 毫秒) {
		Message msg = new Message();
		msg.what = 2;
		String[] args = new String[1];
		// The position is sent as text, so 1500 ms arrives as "1500.0".
		args[0] = String.valueOf(毫秒);
		msg.obj = args;
		VideoViewPlayingActivity.handlerPreOrNext.sendMessage(msg);
	}

	//返回播放界面
	@Override
	public void 返回播放界面() {
		// Only AK and SK are passed, so the subtitle and header settings are not re-sent when
		// returning.
		Intent intent = new Intent(context, VideoViewPlayingActivity.class);
		intent.putExtra("AK", AK);
		intent.putExtra("SK", SK);
		mainActivity.getContext().startActivity(intent);
	}

	//退出播放界面
	@Override
	public void 退出播放界面() {
		Message msg = new Message();
		msg.what = 3;
		String[] args = new String[1];
		// Empty placeholder so this message keeps the same String[] payload shape as the others.
		args[0] = "";
		msg.obj = args;
		VideoViewPlayingActivity.handlerPreOrNext.sendMessage(msg);		
	}

	/**
	 * Incoming codes differ from the outgoing ones: here 1 and 2 mean previous and next were
	 * clicked. Codes outside 1–7 are ignored.
	 */
	public Handler handler = new Handler() {
		 @Override
		 public void handleMessage(Message msg) {
              switch (msg.what) {
              case 1:
            	  上一个被点击();
                 break;
              case 2:
            	  下一个被点击();
                  break;
              case 3:
            	  // Values come from the message Bundle under keys "SC" and "WZ"; Bundle.getInt
            	  // gives 0 for an absent key.
            	  int YUAN = msg.getData().getInt("SC");
            	  int WZ = msg.getData().getInt("WZ");
            	  播放界面被关闭(YUAN, WZ);
            	  break;
              case 4:
            	  准备就绪();
	           break;
	          case 5:
	        	  播放完毕();
	           break;
	           case 6:
	        	   出现错误();
	           break;
              case 7:
            	  // The pressed key code arrives under the Bundle key "KC".
            	  int keyCode = msg.getData().getInt("KC");
            	  按下某键(keyCode);
              break;
             }
		  }
	 };
}
