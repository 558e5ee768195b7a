/*
 * Tests Ok百度视频 under Robolectric. It checks the intents each play call starts and the player
 * screen built from one, and the events sent back to the component when the screen's buttons, list
 * or playback finish. Download visibility is a static on VideoViewPlayingActivity4, so it is set
 * before each screen is built.
 */
package com.e4a.runtime.components.impl.android.Oku767eu5ea6u89c6u9891u7c7bu5e93;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.e4a.runtime.R;
import com.e4a.runtime.RuntimeTest;

import org.junit.Test;

import java.io.File;
import java.util.HashMap;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class Oku767eu5ea6u89c6u9891Test extends RuntimeTest {

	@Test
	public void 启动播放器并传回事件() {
		Oku767eu5ea6u89c6u9891Impl video = new Oku767eu5ea6u89c6u9891Impl(activity);
		video.初始("key");
		// An empty address shows a toast and starts no activity.
		video.开始播放("");
		assertEquals("播放地址不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		video.开始播放("http://127.0.0.1/a.m3u8");
		Intent one = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoViewPlayingActivity4.class.getName(), one.getComponent().getClassName());
		// With one address and no title, the address itself is passed as the title.
		assertArrayEquals(new String[] {"http://127.0.0.1/a.m3u8"}, one.getStringArrayExtra("biaoti"));
		// Without cookies, the cookie extra holds one null per episode.
		assertArrayEquals(new String[] {null}, one.getStringArrayExtra("cookie"));
		// 开始播放3 takes titles first, then addresses.
		video.开始播放3(new String[] {"第1集", "第2集"}, new String[] {"http://127.0.0.1/1", "http://127.0.0.1/2"});
		assertArrayEquals(new String[] {null, null}, shadowOf(activity).getNextStartedActivity().getStringArrayExtra("cookie"));
		video.开始播放2("单集", "http://127.0.0.1/s");
		assertArrayEquals(new String[] {"单集"}, shadowOf(activity).getNextStartedActivity().getStringArrayExtra("biaoti"));
		// The parsing player gets VideoViewPlayingActivity2 and the address as the intent's data.
		video.切换内置解析播放器("http://127.0.0.1/p");
		Intent parsed = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoViewPlayingActivity2.class.getName(), parsed.getComponent().getClassName());
		assertEquals("http://127.0.0.1/p", parsed.getDataString());

		video.置下载可视(false);
		// Here the order is addresses, titles, then cookies, one per episode.
		video.开始cookie播放(new String[] {"http://127.0.0.1/1", "http://127.0.0.1/2"}, new String[] {"第1集", "第2集"}, new String[] {"k=v", null});
		Intent cookies = shadowOf(activity).getNextStartedActivity();
		// The setting is a static field, so it reaches screens built later.
		assertFalse(VideoViewPlayingActivity4.下载可视);
		// Building the screen from the captured intent runs its real setup.
		VideoViewPlayingActivity4 screen = Robolectric.buildActivity(VideoViewPlayingActivity4.class, cookies).setup().get();
		ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		VideoView player = (VideoView) content.getChildAt(0);
		assertEquals("http://127.0.0.1/1", ReflectionHelpers.getField(player, "mUri").toString());
		// The first episode's cookie goes to the player as a Cookie header.
		assertEquals("k=v", ReflectionHelpers.<java.util.Map<String, String>>getField(player, "mHeaders").get("Cookie"));
		ListView menu = (ListView) content.getChildAt(1);
		// Laying the list out creates its rows so they can be read.
		draw(menu, 200, 400);
		TextView first = menu.getChildAt(0).findViewById(R.id.caidanxiang);
		TextView second = menu.getChildAt(1).findViewById(R.id.caidanxiang);
		assertEquals("第1集", first.getText().toString());
		// The playing episode's title has a different colour from the rest.
		assertEquals(0xffff9900, first.getCurrentTextColor());
		assertEquals(0xffffffff, second.getCurrentTextColor());
		assertEquals(2, first.getMaxLines());

		ViewGroup bar = (ViewGroup) content.getChildAt(2);
		assertEquals(View.VISIBLE, bar.getChildAt(0).getVisibility());
		// With downloads hidden, the bar's fourth child is gone.
		assertEquals(View.GONE, bar.getChildAt(3).getVisibility());
		bar.getChildAt(2).performClick();
		shadowOf(player).getOnCompletionListener().onCompletion(null);
		// Both events are checked only after the main looper runs its queued work.
		shadowOf(Looper.getMainLooper()).idle();
		// Each event carries 0 as its one argument.
		assertArrayEquals(new Object[] {0}, event(video, "收藏被点击"));
		assertArrayEquals(new Object[] {0}, event(video, "播放完毕事件"));
		// Choosing the second row switches the player to the second address.
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		assertEquals("http://127.0.0.1/2", ReflectionHelpers.getField(player, "mUri").toString());
		// A frame is registered for the second address so the capture button can save a picture.
		ShadowMediaMetadataRetriever.addFrame("http://127.0.0.1/2", new HashMap<String, String>(), 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		bar.getChildAt(1).performClick();
		// The toast shows the path of the saved picture, which must exist as a file.
		assertTrue(new File(ShadowToast.getTextOfLatestToast()).isFile());

		video.置下载可视(true);
		video.开始播放("http://127.0.0.1/a.m3u8");
		screen = Robolectric.buildActivity(VideoViewPlayingActivity4.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) content.getChildAt(2)).getChildAt(3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// With downloads visible, clicking the fourth bar child raises 下载被点击.
		assertArrayEquals(new Object[] {0}, event(video, "下载被点击"));
	}
}
