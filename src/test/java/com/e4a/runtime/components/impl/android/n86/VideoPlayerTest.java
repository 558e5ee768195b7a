/*
 * Starts video playback through the component, then builds the playing activity from the intent it
 * sent and checks the URI, request headers and subtitle view. Listener calls, a control click and
 * a key press there must come back as component events. Switching, seeking and closing are driven
 * from the component, and returning relaunches the screen without a URI.
 */
package com.e4a.runtime.components.impl.android.n86;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

public class VideoPlayerTest extends RuntimeTest {

	@Test
	public void 打开播放界面遥控并接收界面事件() throws Exception {
		File srt = File.createTempFile("sub", ".srt");
		// One subtitle cue, shown from 0 to 5 seconds, written as UTF-8.
		Files.write(srt.toPath(), "1\n00:00:00,000 --> 00:00:05,000\n你好\n\n".getBytes("UTF-8"));
		VideoPlayerImpl player = new VideoPlayerImpl(activity);
		player.初始化("ak", "sk");
		player.置字幕大小(30);
		player.置字幕颜色(0xffff0000);
		player.置HttpHeader("Referer: http://127.0.0.1/");
		player.置UserAgent("ua");
		player.播放视频("http://127.0.0.1/v.mp4", srt.getPath());
		// Settings travel as intent extras: AK, ZMDX for the subtitle size, and UserAgent.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoViewPlayingActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://127.0.0.1/v.mp4", intent.getDataString());
		assertEquals("ak", intent.getStringExtra("AK"));
		assertEquals(30, intent.getIntExtra("ZMDX", 0));
		assertEquals("ua", intent.getStringExtra("UserAgent"));

		VideoViewPlayingActivity screen = Robolectric.buildActivity(VideoViewPlayingActivity.class, intent).setup().get();
		ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		VideoView video = (VideoView) content.getChildAt(0);
		ShadowVideoView shadow = shadowOf(video);
		assertEquals("http://127.0.0.1/v.mp4", ReflectionHelpers.getField(video, "mUri").toString());
		// Both the header line and the user agent reach the VideoView's header map.
		Map<String, String> headers = ReflectionHelpers.getField(video, "mHeaders");
		assertEquals("http://127.0.0.1/", headers.get("Referer"));
		assertEquals("ua", headers.get("User-Agent"));
		// The subtitle appears only after the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		TextView subtitle = (TextView) content.getChildAt(1);
		assertEquals("你好", subtitle.getText().toString());
		assertEquals(0xffff0000, subtitle.getCurrentTextColor());
		assertEquals(30f, subtitle.getTextSize(), 0);

		// Listeners are called by hand with no MediaPlayer, and each must still raise its event.
		shadow.getOnPreparedListener().onPrepared(null);
		shadow.getOnCompletionListener().onCompletion(null);
		shadow.getOnErrorListener().onError(null, 1, 0);
		((ViewGroup) content.getChildAt(2)).getChildAt(1).performClick();
		screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(event(player, "准备就绪"));
		assertNotNull(event(player, "播放完毕"));
		assertNotNull(event(player, "出现错误"));
		assertNotNull(event(player, "下一个被点击"));
		assertArrayEquals(new Object[] {KeyEvent.KEYCODE_VOLUME_UP}, event(player, "按下某键"));

		player.切换播放("http://127.0.0.1/v2.mp4", "");
		player.置播放位置(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://127.0.0.1/v2.mp4", ReflectionHelpers.getField(video, "mUri").toString());
		assertEquals("", subtitle.getText().toString());
		player.退出播放界面();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
		// Closing by program reports CLOSED_BY_PROGRAM and the position last set, 1500.
		assertArrayEquals(new Object[] {VideoViewPlayingActivity.CLOSED_BY_PROGRAM, 1500}, event(player, "播放界面被关闭"));

		player.返回播放界面();
		Intent back = shadowOf(activity).getNextStartedActivity();
		// Returning carries no URI but still passes the SK extra.
		assertNull(back.getData());
		assertEquals("sk", back.getStringExtra("SK"));
	}
}
