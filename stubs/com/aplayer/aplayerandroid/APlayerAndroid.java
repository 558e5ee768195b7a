package com.aplayer.aplayerandroid;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the APlayer SDK's player: plays through Android's MediaPlayer on the given surface.
 */
public class APlayerAndroid {

	public interface OnOpenSuccessListener {
		void onOpenSuccess();
	}

	public interface OnBufferListener {
		void onBuffer(int percent);
	}

	private final MediaPlayer player = new MediaPlayer();
	private final Map<Integer, String> config = new HashMap<Integer, String>();
	private int orientation;

	public void SetView(SurfaceView view) {
		view.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				player.setDisplay(holder);
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				player.setDisplay(null);
			}
		});
	}

	public void setOnOpenSuccessListener(final OnOpenSuccessListener listener) {
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				listener.onOpenSuccess();
			}
		});
	}

	public void setOnBufferListenerr(final OnBufferListener listener) {
		player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {
				listener.onBuffer(percent);
			}
		});
	}

	public void Open(String url) throws IOException {
		player.reset();
		player.setDataSource(url);
		player.prepareAsync();
	}

	public void Play() {
		player.start();
	}

	public void Pause() {
		player.pause();
	}

	public void Close() {
		player.reset();
	}

	public int GetDuration() {
		return player.getDuration();
	}

	public int GetPosition() {
		return player.getCurrentPosition();
	}

	public void SetPosition(int position) {
		player.seekTo(position);
	}

	public int GetVideoWidth() {
		return orientation % 180 == 0 ? player.getVideoWidth() : player.getVideoHeight();
	}

	public int GetVideoHeight() {
		return orientation % 180 == 0 ? player.getVideoHeight() : player.getVideoWidth();
	}

	/** The picture's rotation in degrees. */
	public void SetVideoOrientation(int orientation) {
		this.orientation = orientation;
	}

	public String GetConfig(int index) {
		String value = config.get(index);
		return value == null ? "" : value;
	}

	public void SetConfig(int index, String value) {
		config.put(index, value);
	}
}
