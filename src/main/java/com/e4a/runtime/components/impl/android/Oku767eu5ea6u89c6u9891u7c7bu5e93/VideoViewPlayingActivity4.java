/*
 * Builds the whole screen in code, with no layout file. onCreate first calls 读取参数, which a
 * subclass may override to fill the arrays, flags and handlers differently, and everything built
 * after that reads those fields. play switches the video and the highlighted menu row. A runnable
 * that reposts itself keeps the seek bar in step with playback. The completion listener and the
 * buttons pass the current position to whichever handler 读取参数 chose.
 */
package com.e4a.runtime.components.impl.android.Oku767eu5ea6u89c6u9891u7c7bu5e93;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The full-screen player of ok百度视频. It plays the addresses in "dizhi", each with its entry of "cookie",
 * lists the titles of "biaoti" in a menu, and shows the download, favourite, screenshot and progress
 * controls that the static flags allow. The end of playback, the favourite and the download buttons are
 * sent to fanhui, fanhui3 and fanhui4 with the position in milliseconds as the message's what.
 */
public class VideoViewPlayingActivity4 extends Activity {

	/**
	 * These flags and handlers are read once, in 读取参数 during onCreate, so changing them later does
	 * not affect a screen that is already open.
	 */
	public static boolean 下载可视 = true;
	public static boolean 收藏可视 = true;
	public static boolean 截图可视 = true;
	public static boolean 进度可视 = true;
	public static Handler fanhui;
	public static Handler fanhui3;
	public static Handler fanhui4;

	/**
	 * The menu has one row per 标题 entry, and a tapped row's position indexes 地址. So 地址 needs at
	 * least as many entries as 标题, and 标题 needs at least one entry for play(0). cookie may be null
	 * or shorter.
	 */
	protected String[] 地址;
	protected String[] 标题;
	protected String[] cookie;
	protected boolean 显示下载;
	protected boolean 显示收藏;
	protected boolean 显示截图;
	protected boolean 显示进度;
	protected Handler 完毕;
	protected Handler 收藏;
	protected Handler 下载;

	private VideoView videoView;
	private SeekBar progress;
	/**
	 * One map for each title. Key "biaoti" holds the title and key "colo" marks the row that is
	 * playing; the adapter reads both.
	 */
	private final List<Map<String, Object>> menuRows = new ArrayList<Map<String, Object>>();
	private caidan2 menuAdapter;
	/**
	 * Starts at 0, so the first play(0) removes a mark that is not there yet and then sets it.
	 */
	private int playing;

	/**
	 * Reposts itself every 500 ms until onDestroy removes it. Before onPrepared the seek bar keeps
	 * its default max of 100; after that both the max and the progress are in milliseconds.
	 */
	private final Runnable showProgress = new Runnable() {
		@Override
		public void run() {
			progress.setProgress(videoView.getCurrentPosition());
			progress.postDelayed(this, 500);
		}
	};

	/** Takes the addresses, titles, cookies, flags and handlers this screen was started with. */
	protected void 读取参数() {
		地址 = getIntent().getStringArrayExtra("dizhi");
		标题 = getIntent().getStringArrayExtra("biaoti");
		cookie = getIntent().getStringArrayExtra("cookie");
		显示下载 = 下载可视;
		显示收藏 = 收藏可视;
		显示截图 = 截图可视;
		显示进度 = 进度可视;
		完毕 = fanhui;
		收藏 = fanhui3;
		下载 = fanhui4;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the views are built, because the title loop and the visibility settings
		// below read the fields it sets; a null 标题 throws in the loop.
		读取参数();
		FrameLayout screen = new FrameLayout(this);
		screen.setBackgroundColor(Color.BLACK);
		videoView = new VideoView(this);
		screen.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

		ListView menu = new ListView(this);
		menu.setBackgroundColor(0x80000000);
		for (String title : 标题) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("biaoti", title);
			menuRows.add(row);
		}
		menuAdapter = new caidan2(this, menuRows);
		menu.setAdapter(menuAdapter);
		menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				play(position);
			}
		});
		// The menu takes a third of the screen width, on the end side, over the video.
		screen.addView(menu, new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels / 3, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));

		LinearLayout bar = new LinearLayout(this);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		progress = new SeekBar(this);
		progress.setVisibility(显示进度 ? View.VISIBLE : View.GONE);
		progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
				// Only a drag by the user seeks. The runnable's setProgress calls arrive with
				// fromUser false, so they never seek back.
				if (fromUser) {
					videoView.seekTo(value);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		// Width 0 with weight 1 lets the seek bar fill whatever width the visible buttons leave.
		bar.addView(progress, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		addButton(bar, "截图", 显示截图, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				截图();
			}
		});
		addButton(bar, "收藏", 显示收藏, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(收藏);
			}
		});
		addButton(bar, "下载", 显示下载, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(下载);
			}
		});
		screen.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		setContentView(screen);

		// Both listeners are set before play(0), so the first video's prepare and completion are
		// caught.
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// The duration in ms becomes the seek range; playback then starts without any
				// further call.
				progress.setMax(videoView.getDuration());
				videoView.start();
			}
		});
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				send(完毕);
			}
		});
		// Posted before play so the updates run from the start; until the video is prepared they
		// show position 0.
		progress.post(showProgress);
		play(0);
	}

	private void addButton(LinearLayout bar, String text, boolean visible, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setVisibility(visible ? View.VISIBLE : View.GONE);
		button.setOnClickListener(listener);
		bar.addView(button);
	}

	/** Plays the address at this index and marks its title in the menu. */
	private void play(int index) {
		// The old mark is removed before the new one is set. When index equals playing, the same
		// row loses its mark and gets it back.
		menuRows.get(playing).remove("colo");
		menuRows.get(index).put("colo", "#ff9900");
		menuAdapter.notifyDataSetChanged();
		playing = index;
		Map<String, String> headers = new HashMap<String, String>();
		// A Cookie header is sent only when the array exists, reaches this index and holds a
		// non-null entry; otherwise the header map stays empty.
		if (cookie != null && index < cookie.length && cookie[index] != null) {
			headers.put("Cookie", cookie[index]);
		}
		videoView.setVideoURI(Uri.parse(地址[index]), headers);
	}

	private void send(Handler handler) {
		if (handler != null) {
			// The position in ms travels as the message's what: 83 s of playback gives what 83000.
			// A null handler sends nothing.
			handler.sendEmptyMessage(videoView.getCurrentPosition());
		}
	}

	/** Saves the picture at the current position as a PNG in the app's pictures folder. */
	private void 截图() {
		int position = videoView.getCurrentPosition();
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			// The retriever gets an empty header map, so no cookie is sent for the frame grab.
			retriever.setDataSource(地址[playing], new HashMap<String, String>());
			// getFrameAtTime takes microseconds, hence position × 1000: 12345 ms becomes 12345000
			// µs.
			Bitmap frame = retriever.getFrameAtTime(position * 1000L);
			// The name includes the position, so two shots at the same millisecond write the same
			// file.
			File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "截图" + position + ".png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				frame.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			Toast.makeText(this, file.getPath(), Toast.LENGTH_SHORT).show();
		} catch (RuntimeException | IOException e) {
			Toast.makeText(this, "截图失败", Toast.LENGTH_SHORT).show();
		} finally {
			// In finally, so the retriever is released on both success and failure; an error while
			// releasing is ignored.
			try {
				retriever.release();
			} catch (IOException e) {
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the pending runnable so it stops reposting once the screen is gone.
		progress.removeCallbacks(showProgress);
		videoView.stopPlayback();
		super.onDestroy();
	}
}
