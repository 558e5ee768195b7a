/*
 * Starts a full-screen video player activity and turns its callbacks into component events. Each
 * start method first copies the four visibility flags and the Handlers into static fields of the
 * player activity class, then starts that activity with an Intent. The "dizhi", "biaoti" and
 * "cookie" extras are parallel String arrays. The setters only change this instance's flags, so a
 * new value reaches the player only on the next start call. The Handlers forward each message's
 * what value as the int argument of the matching event.
 */
package com.e4a.runtime.components.impl.android.Oku767eu5ea6u89c6u9891u7c7bu5e93;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.cyberplayer.core.BVideoView;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

public class Oku767eu5ea6u89c6u9891Impl extends ComponentImpl implements Oku767eu5ea6u89c6u9891 {

	/**
	 * The flags default to true. They are read only when a start method copies them into the
	 * player class, so changing one while a player is already open has no effect on that player.
	 */
	boolean 下载可视 = true;
	boolean 收藏可视 = true;
	boolean 截图可视 = true;
	boolean 进度可视 = true;
	
	/**
	 * A Handler built with the no-argument constructor is bound to the looper of the thread that
	 * creates this component, so its events are dispatched on that thread.
	 */
	Handler fanhui2 = new Handler() {

		public void handleMessage(Message msg) {
			播放完毕事件(msg.what);
		}
	};
	Handler fanhui3 = new Handler() {
		public void handleMessage(Message msg) {
			收藏被点击(msg.what);
		}
	};
	Handler fanhui4 = new Handler() {
		public void handleMessage(Message msg) {
			下载被点击(msg.what);
		}
	};
    public Oku767eu5ea6u89c6u9891Impl(ComponentContainer container) {
        super(container);
    }

    @Override
    public void 初始(String 密钥) {
        BVideoView.setAK(密钥);
    }

    @Override
    public void 开始播放(String 播放地址) {
        String bof = "播放地址不能为空";
        // A null or empty address shows a toast with bof and starts no activity.
        if(播放地址 != null && !播放地址.equals("")) {
        	VideoViewPlayingActivity4.下载可视=下载可视;
    		VideoViewPlayingActivity4.收藏可视=收藏可视;
    		VideoViewPlayingActivity4.截图可视=截图可视;
    		VideoViewPlayingActivity4.进度可视=进度可视;
        	 // The handlers are static fields on the activity class, so they must be set before
        	 // startActivity, and the latest component to start playback replaces any earlier
        	 // component's handlers.
        	 VideoViewPlayingActivity4.fanhui=fanhui2;
        	 VideoViewPlayingActivity4.fanhui3=fanhui3;
        	 VideoViewPlayingActivity4.fanhui4=fanhui4;
				   Intent Intent4 = new Intent(mainActivity.getContext(),VideoViewPlayingActivity4.class);
				   // The one address fills both the address and title arrays, and the cookie array
				   // holds a single null, so all three extras have length 1.
				   String[] 地址 = { 播放地址 };
				   String[] 标题 = { 播放地址 };
				   String[] xh = { null };
				   Intent4.putExtra("dizhi", 地址);
				   Intent4.putExtra("biaoti", 标题);
				   Intent4.putExtra("cookie", xh);
				   mainActivity.getContext().startActivity(Intent4);
        } else {
            Toast.makeText(mainActivity.getContext(),bof,500).show();
        }
    }

	@Override
	public void 开始cookie播放(String[] 地址, String[] 标题, String[] cookie) {
		VideoViewPlayingActivity4.fanhui=fanhui2;
   	    VideoViewPlayingActivity4.fanhui3=fanhui3;
   	    VideoViewPlayingActivity4.fanhui4=fanhui4;
   	    VideoViewPlayingActivity4.下载可视=下载可视;
		VideoViewPlayingActivity4.收藏可视=收藏可视;
		VideoViewPlayingActivity4.截图可视=截图可视;
		VideoViewPlayingActivity4.进度可视=进度可视;
	    Intent 跳转 = new Intent(mainActivity.getContext(),VideoViewPlayingActivity4.class);
		 跳转.putExtra("dizhi", 地址);
		 跳转.putExtra("biaoti", 标题);
		 跳转.putExtra("cookie", cookie);
		 mainActivity.getContext().startActivity(跳转);
	}
	
	/**
	 * This path uses VideoViewPlayingActivity2 with the address as the Intent data URI. Only the
	 * collect and screenshot flags and two handlers are set, so the download handler and the
	 * download and progress flags are not applied here.
	 */
	@Override
	public void 切换内置解析播放器(String 播放地址) {
		VideoViewPlayingActivity2.收藏可视=收藏可视;
		VideoViewPlayingActivity2.截图可视=截图可视;
		VideoViewPlayingActivity2.fanhui=fanhui2;
		VideoViewPlayingActivity2.fanhui3=fanhui3;
		Intent intent2 = new Intent(mainActivity.getContext(),VideoViewPlayingActivity2.class);
		intent2.setData(Uri.parse(播放地址));
		
					mainActivity.getContext().startActivity(intent2);
		
	}

	public void 开始播放3(String[] 标题, String[] 地址) {
		VideoViewPlayingActivity4.fanhui = fanhui2;
		VideoViewPlayingActivity4.fanhui3 = fanhui3;
		VideoViewPlayingActivity4.fanhui4 = fanhui4;
		VideoViewPlayingActivity4.下载可视 = 下载可视;
		VideoViewPlayingActivity4.收藏可视 = 收藏可视;
		VideoViewPlayingActivity4.截图可视 = 截图可视;
		VideoViewPlayingActivity4.进度可视 = 进度可视;

		Intent Intent4 = new Intent(
				mainActivity.getContext(),
				VideoViewPlayingActivity4.class);
		// The cookie array has one null entry per title. For example, three titles give {null,
		// null, null}. A null 标题 throws NullPointerException before any launch.
		String[] xh = new String[标题.length];
		 
		Intent4.putExtra("dizhi", 地址);
		Intent4.putExtra("biaoti", 标题);
		Intent4.putExtra("cookie", xh);

		mainActivity.getContext().startActivity(Intent4);

	}
	public void 开始播放2(String 标题, String 地址) {
		VideoViewPlayingActivity4.fanhui = fanhui2;
		VideoViewPlayingActivity4.fanhui3 = fanhui3;
		VideoViewPlayingActivity4.fanhui4 = fanhui4;
		VideoViewPlayingActivity4.下载可视 = 下载可视;
		VideoViewPlayingActivity4.收藏可视 = 收藏可视;
		VideoViewPlayingActivity4.截图可视 = 截图可视;
		VideoViewPlayingActivity4.进度可视 = 进度可视;

		Intent Intent4 = new Intent(
				mainActivity.getContext(),
				VideoViewPlayingActivity4.class);
		// This wraps a single title and address in one-element arrays, matching the layout that
		// 开始播放 sends.
		String[] dizhi = { 地址 };
		String[] biaoti = { 标题 };
		String[] xh = { null };

		Intent4.putExtra("dizhi", dizhi);
		Intent4.putExtra("biaoti", biaoti);
		Intent4.putExtra("cookie", xh);

		mainActivity.getContext().startActivity(Intent4);

	}
    @Override
    public void 置收藏可视(boolean 可视) {
    	// This only stores the flag, and the next start call copies it to the player.
    	收藏可视 = 可视;
		
	}

    public void 播放完毕事件(int 时间进度) {
    
        EventDispatcher.dispatchEvent(this, "播放完毕事件",  时间进度 );
    }


	@Override
	
    public void 收藏被点击(int 时间进度) {
    	
        EventDispatcher.dispatchEvent(this, "收藏被点击",  时间进度 );
    }
	public void 下载被点击(int 时间进度) {
    	
        EventDispatcher.dispatchEvent(this, "下载被点击",  时间进度 );
    }


	@Override
	public void 置截图可视(boolean 可视) {
		截图可视 = 可视;

	}


	@Override
	public void 置进度可视(boolean 可视) {
		进度可视 = 可视;

	}


	@Override
	public void 置下载可视(boolean 可视) {
		下载可视 = 可视;

	}
}
