/*
 * Pins what the Kakao handler does when its entry is clicked. It checks the entry's keyword,
 * label, icons and request code, and the ACTION_SEND intents aimed at com.kakao.talk for text and
 * images. It also checks that KakaoShareContent text replaces the entity's, that a toast appears
 * when KakaoTalk is absent, and that nothing starts when the activity, its filter or the content
 * is missing. Each test installs only what it needs through KakaoExample's helpers and compares
 * describe strings.
 */
package com.umeng.socialize.kakao.controller;

import static com.umeng.socialize.kakao.controller.KakaoExample.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.kakao.media.KakaoShareContent;
import com.umeng.socialize.media.UMImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UMKakaoHandlerTest {
	/**
	 * JUnit builds a new test instance for every test method, so no handler state carries over
	 * from one test to the next.
	 */
	private final UMKakaoHandler mHandler = new UMKakaoHandler(getApplication());

	@Test
	public void buildsEntry() {
		CustomPlatform platform = mHandler.createNewPlatform();
		assertEquals("kakao KakaoTalk", platform.mKeyword + " " + platform.mShowWord);
		assertNotEquals(0, platform.mIcon);
		assertNotEquals(0, platform.mGrayIcon);
		// The icon and the gray icon must be two different, non-zero resource ids.
		assertNotEquals(platform.mIcon, platform.mGrayIcon);
		assertEquals(10104, mHandler.getRequstCode());
	}

	@Test
	public void sharesText() throws Exception {
		install("com.kakao.talk", "text/*");
		Intent intent = click(mHandler, "Hi", null);
		assertEquals(Intent.ACTION_SEND + " text/* com.kakao.talk Hi null", describe(intent));
		// This flag is required because the click starts the activity from the application context
		// rather than from an Activity.
		assertNotEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	@Test
	public void sharesImageUnderSniffedSuffix() throws Exception {
		install("com.kakao.talk", "image/*");
		Intent intent = click(mHandler, "Hi", new UMImage(getApplication(), new File("src/main/res/drawable/umeng_socialize_kakao.png")));
		// An image share carries no text, and its stream must be a file: URI whose name ends in
		// .png.
		assertTrue(describe(intent).matches(".*SEND image/\\* com.kakao.talk null file:.*\\.png"));
		String path = intent.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath();
		assertTrue(new File(path).exists());
		// A second share whose cache path already names that output file must give the same
		// intent, including the same URI.
		assertEquals(describe(intent), describe(click(mHandler, "Hi", new UMImage(getApplication(), new File(path)) {
			@Override
			public String getImageCachePath() {
				return path;
			}
		})));
	}

	@Test
	public void sharesKakaoContentInsteadOfEntitys() throws Exception {
		install("com.kakao.talk", "text/*");
		KakaoShareContent content = new KakaoShareContent();
		content.mShareContent = "Kakao";
		// The entity says "Entity", but the expected text is the content's own "Kakao".
		assertTrue(describe(click(mHandler, "Entity", content)).endsWith("text/* com.kakao.talk Kakao null"));
	}

	@Test
	public void toastsWithoutKakao() {
		// Nothing is installed in this test, so no activity may start and the toast must name the
		// missing app.
		assertNull(click(mHandler, "Hi", null));
		assertEquals("KakaoTalk is not installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sharesNothingWithoutKakaoActivityOrData() throws Exception {
		// KakaoTalk without a send filter must start nothing, and a text filter on another package
		// must leave shareTo false. Once KakaoTalk has the filter, a share with neither text nor
		// image must still start nothing.
		install("com.kakao.talk");
		assertNull(click(mHandler, "Hi", null));
		install("com.other", "text/*");
		assertFalse(mHandler.shareTo());
		install("com.kakao.talk", "text/*");
		assertNull(click(mHandler, null, null));
		assertFalse(mHandler.shareTo());
	}
}
