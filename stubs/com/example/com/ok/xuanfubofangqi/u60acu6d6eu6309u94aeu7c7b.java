package com.example.com.ok.xuanfubofangqi;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.VideoView;

/**
 * Stand-in for the floating player helper (悬浮按钮类): a floating button in a window of its own over the
 * activity; a tap on it opens or closes a floating video player in a second window.
 */
public class u60acu6d6eu6309u94aeu7c7b {

	private static Context context;
	private static WindowManager windowManager;
	private static Button button;
	private static VideoView player;
	private static WindowManager.LayoutParams playerParams;

	public static void setcon(Context context, Context activity) {
		u60acu6d6eu6309u94aeu7c7b.context = context;
		windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
	}

	private static WindowManager.LayoutParams params(int width, int height, int gravity) {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
				WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		params.gravity = gravity;
		return params;
	}

	public static void 创建悬浮按钮(final Bofangwancheng finished, int buttonWidth, int buttonHeight, int playerWidth, int playerHeight) {
		button = new Button(context);
		button.setText("播放");
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (player.getParent() == null) {
					windowManager.addView(player, playerParams);
				} else {
					player.stopPlayback();
					windowManager.removeView(player);
				}
			}
		});
		windowManager.addView(button, params(buttonWidth, buttonHeight, Gravity.END | Gravity.CENTER_VERTICAL));
		player = new VideoView(context);
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				finished.OnBofangwancheng();
			}
		});
		playerParams = params(playerWidth, playerHeight, Gravity.CENTER);
	}

	public static void 播放普通视频(String url) {
		if (player.getParent() == null) {
			windowManager.addView(player, playerParams);
		}
		player.setVideoURI(Uri.parse(url));
		player.start();
	}

	/** No parsing service is reachable here, so the address is played as it is given. */
	public static void 播放解析视频(String url) {
		播放普通视频(url);
	}

	public static void 显示悬浮按钮() {
		button.setVisibility(View.VISIBLE);
	}

	public static void 隐藏悬浮按钮() {
		button.setVisibility(View.GONE);
		if (player.getParent() != null) {
			player.stopPlayback();
			windowManager.removeView(player);
		}
	}
}
