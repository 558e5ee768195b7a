/*
 * Opens media through the player component backed by Robolectric's MediaPlayer shadow and steps
 * the main looper by hand, checking the opening result, duration, settings, buffering, position
 * events while playing and while paused, seeking and completion.
 */
package com.e4a.runtime.components.impl.android.n57;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class u9ad8u7ea7u64adu653eu5668Test extends RuntimeTest {

	/**
	 * Counts every recorded 播放位置改变 event; the event name sits at index 1 of each entry.
	 */
	private int positions() {
		return (int) events.stream().filter(e -> e[1].equals("播放位置改变")).count();
	}

	/**
	 * Each round sleeps 70 ms of real time and advances the looper 100 ms, so run(500) is 5
	 * rounds.
	 */
	private void run(int millis) throws InterruptedException {
		for (int i = 0; i < millis / 100; i++) {
			Thread.sleep(70);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	@Test
	public void 打开播放暂停跳转直到播放完毕() throws Exception {
		String url = "http://127.0.0.1/v.mp4";
		// The shadow gives this URL a 3000 ms duration and a 100 ms preparation delay; the missing
		// URL has no such info, so opening it fails.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 100));
		MediaPlayer[] created = new MediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
		u9ad8u7ea7u64adu653eu5668Impl player = new u9ad8u7ea7u64adu653eu5668Impl(activity);

		player.打开("http://127.0.0.1/missing.mp4");
		assertEquals("打开出错", ShadowToast.getTextOfLatestToast());
		player.打开(url);
		// 200 ms passes the 100 ms preparation delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertArrayEquals(new Object[] {true}, event(player, "打开完毕"));
		assertEquals(3000, player.取视频时长());
		player.置配置(1105, "x");
		assertEquals("x", player.取配置(1105));
		player.置视频方向(90);

		((MediaPlayer.OnBufferingUpdateListener) ReflectionHelpers.getField(created[0], "mOnBufferingUpdateListener")).onBufferingUpdate(created[0], 40);
		assertArrayEquals(new Object[] {40}, event(player, "缓冲进度改变"));

		player.播放();
		run(500);
		assertTrue(positions() > 0);
		player.暂停();
		run(200);
		// The 200 ms run lets any update already due arrive before the count is frozen.
		int paused = positions();
		run(300);
		assertEquals(paused, positions());

		player.置播放位置(1500);
		player.播放();
		run(300);
		assertTrue((int) event(player, "播放位置改变")[0] >= 1500);
		run(2000);
		assertNotNull(event(player, "播放完毕"));
		assertTrue((int) event(player, "播放位置改变")[0] >= 3000);
	}
}
