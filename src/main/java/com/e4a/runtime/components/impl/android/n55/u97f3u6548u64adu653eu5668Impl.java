/*
 * Plays short sounds through a SoundPool. 初始化播放器 must run first: it creates the pool with the
 * given stream count, registers this object for load-complete callbacks, and releases the pool in
 * onDestroy. 载入音效 starts an asynchronous load and returns its sample id. onLoadComplete later
 * raises 载入完毕 with that id, after which 播放音效 can use it.
 */
package com.e4a.runtime.components.impl.android.n55;

import android.media.AudioManager;
import android.media.SoundPool;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.io.IOException;

public class u97f3u6548u64adu653eu5668Impl extends ComponentImpl implements u97f3u6548u64adu653eu5668,SoundPool.OnLoadCompleteListener, mainActivity.OnDestroyListener {

	private SoundPool sp;
	public u97f3u6548u64adu653eu5668Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	public void onDestroy() {
		sp.release();
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		载入完毕(sampleId);		
	}

	@Override
	public void 停止播放(int 序号) {
		sp.stop(序号);
	}

	@Override
	public void 初始化播放器(int 播放路数) {
		sp = new SoundPool(播放路数, AudioManager.STREAM_MUSIC, 0);
        //设置监听器
        sp.setOnLoadCompleteListener(this);
        mainActivity.getContext().addOnDestroyListener(this);
	}

	@Override
	public void 播放音效(int 音效序号, int 是否循环) {
		// SoundPool takes the loop argument as a repeat count: 0 plays once and -1 repeats until
		// stopped.
		sp.play(音效序号, 1, 1, 1, 是否循环, 1.0f);
		/* 左声道音量、右声道音量、优先级、播放模式(播放次数)、回放速度,值介于0.5-2.0之间(1.0为正常速度)
		 */
	}

	@Override
	public void 暂停播放(int 序号) {
		sp.pause(序号);
	}

	@Override
	public void 载入完毕(int 音效序号) {
		EventDispatcher.dispatchEvent(this, "载入完毕", 音效序号);
	}

	@Override
	public int 载入音效(String 音效文件) {
		int v = -1;
		// An empty name skips loading and returns -1. A failed asset open also returns -1.
		if (音效文件.length()>0){
	        // A leading "/" is treated as an absolute file path, for example "/sdcard/a.ogg".
	        // Anything else is opened as an asset name, for example "a.ogg".
	        if(音效文件.substring(0, 1).equals("/")) {
	        	v = sp.load(音效文件, 1);
	    	} else {
	    		try {
					v = sp.load(mainActivity.getContext().getResources().getAssets().openFd(音效文件), 1);
				} catch (IOException e) {
				}
	    	}
		}
		return v ;
	}
}
