/*
 * Creates the floating player and inspects the windows it adds through the window manager shadow.
 * The first window is a button sized by the first two size arguments, and it can be hidden and
 * shown. Playing a video adds a VideoView window sized by the last two arguments. Later playback
 * calls reuse that VideoView, and clicks on the button remove the player window and add it back.
 */
package com.e4a.runtime.components.impl.android.oku60acu6d6eu64adu653eu5668u7c7bu5e93;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

public class oku60acu6d6eu64adu653eu5668Test extends RuntimeTest {

	@Test
	public void 悬浮按钮和播放器() {
		oku60acu6d6eu64adu653eu5668Impl floating = new oku60acu6d6eu64adu653eu5668Impl(activity);
		floating.创建悬浮播放器("ak", 100, 80, 400, 300);
		// The shadow records every view added to the window manager in order, so the most recently
		// added view is the floating button.
		ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
		List<View> views = windows.getViews();
		Button button = (Button) views.get(views.size() - 1);
		assertEquals(100, button.getLayoutParams().width);
		assertEquals(80, button.getLayoutParams().height);

		floating.隐藏悬浮播放();
		assertEquals(View.GONE, button.getVisibility());
		floating.显示悬浮播放();
		assertEquals(View.VISIBLE, button.getVisibility());

		floating.播放普通视频("http://127.0.0.1/v.mp4");
		// The VideoView is the newest window after playback starts. Its width of 400 comes from
		// the third size argument given at creation.
		VideoView player = (VideoView) windows.getViews().get(windows.getViews().size() - 1);
		ShadowVideoView shadow = shadowOf(player);
		assertEquals("http://127.0.0.1/v.mp4", shadow.getVideoURIString());
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
		assertEquals(400, player.getLayoutParams().width);
		// Calling the completion listener directly stands in for the end of playback and must
		// raise "播放完毕".
		shadow.getOnCompletionListener().onCompletion(null);
		assertNotNull(event(floating, "播放完毕"));

		// The same shadow is read again, which shows the second playback call reuses the existing
		// VideoView rather than creating a new one.
		floating.播放解析视频("http://127.0.0.1/p.mp4");
		assertEquals("http://127.0.0.1/p.mp4", shadow.getVideoURIString());
		// Each click toggles the player window: the first click removes it and the second adds it
		// back.
		button.performClick();
		assertFalse(windows.getViews().contains(player));
		button.performClick();
		assertTrue(windows.getViews().contains(player));
	}
}
