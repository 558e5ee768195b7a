/*
 * Shows a black full-screen VideoView with a subtitle line at the bottom and two buttons at the
 * top end, and talks to the rest of the program only through two static Handlers. Outgoing, report
 * sends message codes to handler whenever it is set; incoming, handlerPreOrNext runs commands on
 * the main thread against the instance held in current. onCreate builds the views and starts
 * playing if the intent carries data, and play can run again later to switch source. The
 * showSubtitle runnable polls the play position against the cues that readSubtitles parses.
 */
package com.e4a.runtime.components.impl.android.n86;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The playing screen of VideoPlayer. It plays the intent's address with the SRT subtitle file, the extra
 * HTTP header lines ("Name: value") and the user agent it is given. It reports to handler: 1 previous,
 * 2 next, 3 closed (SC the reason, WZ the position), 4 ready, 5 finished, 6 error, 7 key (KC); and takes
 * commands on handlerPreOrNext: 1 switch source, 2 seek, 3 exit.
 */
public class VideoViewPlayingActivity extends Activity {

	/** SC: the user closed the screen, or the program did. */
	public static final int CLOSED_BY_USER = 1;
	public static final int CLOSED_BY_PROGRAM = 2;

	/**
	 * Not assigned here; while it is null, report drops every message.
	 */
	public static Handler handler;
	/**
	 * The live screen that handlerPreOrNext acts on; set in onCreate and cleared in onDestroy only
	 * if no newer screen has replaced it.
	 */
	private static VideoViewPlayingActivity current;

	/**
	 * Bound to the main looper, so commands touch the views on the UI thread whichever thread
	 * sends them; with no live screen a command is dropped.
	 */
	public static Handler handlerPreOrNext = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (current == null) {
				return;
			}
			// msg.obj must be a String[]: six entries for command 1 in the order of play's
			// parameters, size and colour as decimal strings, and one entry, a millisecond
			// position, for command 2; command 3 reads none.
			String[] args = (String[]) msg.obj;
			switch (msg.what) {
			case 1:
				current.play(args[0], args[1], Integer.parseInt(args[2]), Integer.parseInt(args[3]), args[4], args[5]);
				break;
			case 2:
				// A fractional position such as "1500.7" parses as a double and is truncated to
				// 1500 ms.
				current.videoView.seekTo((int) Double.parseDouble(args[0]));
				break;
			case 3:
				current.close(CLOSED_BY_PROGRAM);
				break;
			}
		}
	};

	private VideoView videoView;
	private TextView subtitle;
	/**
	 * Parallel lists: cueTimes.get(i) holds the start and end milliseconds of the text at
	 * cueTexts.get(i).
	 */
	private final List<int[]> cueTimes = new ArrayList<int[]>();
	private final List<String> cueTexts = new ArrayList<String>();

	private final Runnable showSubtitle = new Runnable() {
		@Override
		public void run() {
			int position = videoView.getCurrentPosition();
			String text = "";
			// Every cue is checked and both bounds are inclusive, so where cues overlap the last
			// match wins; with no match the line is blanked.
			for (int i = 0; i < cueTimes.size(); i++) {
				if (position >= cueTimes.get(i)[0] && position <= cueTimes.get(i)[1]) {
					text = cueTexts.get(i);
				}
			}
			subtitle.setText(text);
			// Reposts itself every 200 ms until play or onDestroy removes it.
			subtitle.postDelayed(this, 200);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		FrameLayout screen = new FrameLayout(this);
		screen.setBackgroundColor(Color.BLACK);
		videoView = new VideoView(this);
		// Children are drawn in the order added, so the subtitle line and the buttons sit on top
		// of the video.
		screen.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		subtitle = new TextView(this);
		subtitle.setGravity(Gravity.CENTER);
		screen.addView(subtitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		LinearLayout buttons = new LinearLayout(this);
		screen.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
		// The buttons only send codes 1 and 2 to handler; the video changes only if command 1
		// comes back.
		addButton(buttons, "上一个", 1);
		addButton(buttons, "下一个", 2);
		setContentView(screen);

		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Start waits for preparation, and each new source from play prepares again, so
				// ready is reported once per source.
				report(4, null);
				videoView.start();
			}
		});
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				report(5, null);
			}
		});
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				report(6, null);
				// Returning true marks the error handled, so VideoView neither shows its own error
				// dialog nor calls the completion listener.
				return true;
			}
		});
		// Without data the screen stays empty until command 1 arrives; defaults are subtitle size
		// 50 and colour -1, which as an ARGB int is opaque white.
		if (getIntent().getData() != null) {
			play(getIntent().getDataString(), getIntent().getStringExtra("ZMDZ"), getIntent().getIntExtra("ZMDX", 50),
					getIntent().getIntExtra("ZMYS", -1), getIntent().getStringExtra("HttpHeader"), getIntent().getStringExtra("UserAgent"));
		}
	}

	private void addButton(LinearLayout buttons, String text, final int what) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				report(what, null);
			}
		});
		buttons.addView(button);
	}

	/**
	 * Builds the request headers, applies subtitle style, reloads cues, restarts the subtitle poll
	 * and finally sets the new source, which triggers preparation and the ready report.
	 */
	private void play(String url, String subtitlePath, int subtitleSize, int subtitleColor, String httpHeader, String userAgent) {
		Map<String, String> headers = new HashMap<String, String>();
		if (httpHeader != null) {
			// Each line splits at its first colon, so "Cookie: a=b" gives key Cookie and value
			// "a=b"; lines without a colon, or starting with one, are skipped.
			for (String line : httpHeader.split("\r?\n")) {
				int colon = line.indexOf(':');
				if (colon > 0) {
					headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
				}
			}
		}
		// Put after the header lines, so it overrides a User-Agent line given there; an empty
		// string leaves that line in place.
		if (userAgent != null && userAgent.length() > 0) {
			headers.put("User-Agent", userAgent);
		}
		// TextView.setTextSize(float) takes scaled pixels.
		subtitle.setTextSize(subtitleSize);
		subtitle.setTextColor(subtitleColor);
		// Cues are replaced before the poll restarts, so old text shows no longer than the current
		// tick.
		readSubtitles(subtitlePath);
		subtitle.removeCallbacks(showSubtitle);
		subtitle.post(showSubtitle);
		videoView.setVideoURI(Uri.parse(url), headers);
	}

	/** Reads the cues of an SRT file: a "hh:mm:ss,mmm --> hh:mm:ss,mmm" line, then the text up to a blank line. */
	private void readSubtitles(String path) {
		// Cleared first, so a source with no subtitle file shows none of the previous source's
		// cues.
		cueTimes.clear();
		cueTexts.clear();
		if (path == null || path.length() == 0) {
			return;
		}
		try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Only arrow lines start a cue; index numbers and stray lines are skipped.
				if (line.contains("-->")) {
					String[] times = line.split("-->");
					StringBuilder text = new StringBuilder();
					// Collects text up to a blank line or end of file, joining multi-line cues
					// with line breaks.
					while ((line = reader.readLine()) != null && line.trim().length() > 0) {
						text.append(text.length() > 0 ? "\n" : "").append(line);
					}
					cueTimes.add(new int[] {millis(times[0]), millis(times[1])});
					cueTexts.add(text.toString());
				}
			}
		} catch (IOException e) {
			// An unreadable file reports code 6, as a playback error does; cues parsed before the
			// failure stay in the lists.
			report(6, null);
		}
	}

	private static int millis(String time) {
		// Example: "00:01:02,500" becomes 00, 01, 02, 500, so (0*60+1)*60+2 = 62 seconds, times
		// 1000 plus 500 gives 62500.
		String[] parts = time.trim().replace(',', ':').split(":");
		return ((Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1])) * 60 + Integer.parseInt(parts[2])) * 1000 + Integer.parseInt(parts[3]);
	}

	private void report(int what, Bundle data) {
		if (handler != null) {
			Message msg = handler.obtainMessage(what);
			if (data != null) {
				msg.setData(data);
			}
			handler.sendMessage(msg);
		}
	}

	private void close(int reason) {
		Bundle data = new Bundle();
		data.putInt("SC", reason);
		// Read before finish, which stops playback in onDestroy.
		data.putInt("WZ", videoView.getCurrentPosition());
		report(3, data);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Bundle data = new Bundle();
		data.putInt("KC", keyCode);
		report(7, data);
		// Back goes through close, reporting code 3 with SC 1, and is consumed; other keys get
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close(CLOSED_BY_USER);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Stops the subtitle poll, which would otherwise keep reposting itself after the screen is
		// gone.
		subtitle.removeCallbacks(showSubtitle);
		videoView.stopPlayback();
		// A newer screen may already have set itself in its onCreate before this one is destroyed,
		// and must keep receiving commands.
		if (current == this) {
			current = null;
		}
		super.onDestroy();
	}
}
