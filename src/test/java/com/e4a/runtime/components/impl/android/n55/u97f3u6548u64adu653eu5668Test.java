/*
 * Loads sounds through the sound-effect component, makes Robolectric's SoundPool shadow report a
 * finished load and record playback, and checks that the pool's state changes once the host
 * activity is destroyed.
 */
package com.e4a.runtime.components.impl.android.n55;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class u97f3u6548u64adu653eu5668Test extends RuntimeTest {

	@Test
	public void 载入播放并在活动结束时释放() {
		u97f3u6548u64adu653eu5668Impl player = new u97f3u6548u64adu653eu5668Impl(activity);
		player.初始化播放器(4);
		SoundPool pool = ReflectionHelpers.getField(player, "sp");
		// Empty and missing names give -1, while an existing asset name gets an id.
		assertEquals(-1, player.载入音效(""));
		assertEquals(-1, player.载入音效("missing.ogg"));
		assertNotEquals(-1, player.载入音效("timecircle.png"));
		int id = player.载入音效("/sdcard/ding.ogg");
		// The shadow marks the path loaded, which must raise 载入完毕 with the same id.
		shadowOf(pool).notifyPathLoaded("/sdcard/ding.ogg", true);
		assertArrayEquals(new Object[] {id}, event(player, "载入完毕"));

		player.播放音效(id, -1);
		assertEquals(-1, shadowOf(pool).getPathPlaybacks("/sdcard/ding.ogg").get(0).loop);
		player.暂停播放(id);
		player.停止播放(id);

		assertNotEquals(0, (int) ReflectionHelpers.getField(pool, "mState"));
		controller.pause().stop().destroy();
		assertEquals(0, (int) ReflectionHelpers.getField(pool, "mState"));
	}
}
