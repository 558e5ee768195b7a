/*
 * Checks the speech impl. It covers engine detection through a resolvable recognizer intent,
 * speaking through the shadow TextToSpeech, releasing and re-creating the engine, and delivery of
 * recognition results by request code.
 */
package com.e4a.runtime.components.impl.android.n34;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

public class SpeechTest extends RuntimeTest {

	@Test
	public void 朗读识别和引擎检查() {
		SpeechImpl speech = new SpeechImpl(activity);
		// The engine counts as installed only once some activity resolves ACTION_RECOGNIZE_SPEECH.
		assertFalse(speech.是否已安装语音引擎());
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), new ResolveInfo());
		assertTrue(speech.是否已安装语音引擎());

		// The first call creates the engine but its text is not spoken, so the last spoken text
		// stays null. The second call speaks "你好".
		speech.语音朗读("first");
		TextToSpeech engine = ReflectionHelpers.getField(speech, "mSpeech");
		assertNull(shadowOf(engine).getLastSpokenText());
		speech.语音朗读("你好");
		assertEquals("你好", shadowOf(engine).getLastSpokenText());
		// Releasing must stop and shut down the engine. The next 语音朗读 must then create a new
		// engine instance.
		speech.释放语音朗读();
		assertTrue(shadowOf(engine).isStopped());
		assertTrue(shadowOf(engine).isShutdown());
		speech.语音朗读("again");
		assertNotSame(engine, ReflectionHelpers.getField(speech, "mSpeech"));

		speech.语音识别();
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		// Recognition uses request code 1234 and the prompt "请开始说话". A cancelled result raises no
		// event, and an OK result joins all results with newlines, "hello\nyellow".
		assertEquals(1234, request.requestCode);
		assertEquals("请开始说话", request.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
		Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList("hello", "yellow")));
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, heard);
		assertNull(event(speech, "语音识别完毕"));
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, heard);
		assertArrayEquals(new Object[] {"hello\nyellow"}, event(speech, "语音识别完毕"));
	}
}
