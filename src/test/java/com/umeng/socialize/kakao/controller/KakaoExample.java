/*
 * Runs one share through UMKakaoHandler under Robolectric and prints the entry's label, the
 * started intent and the latest toast, so the outcome can be read by eye instead of asserted.
 * install registers a send activity on the shadow package manager. click fires the platform
 * entry's click listener and collects what was started. describe flattens that intent into one
 * line. UMKakaoHandlerTest reuses all three helpers through a static import.
 */
package com.umeng.socialize.kakao.controller;

import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.media.ShareMedia;
import com.umeng.socialize.media.UMImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

// Does the share SDK's part: puts KakaoTalk on the device and clicks the entry.
@RunWith(RobolectricTestRunner.class)
public class KakaoExample {

	/**
	 * The activity is always named packageName plus ".SendActivity". Called with no types, it
	 * exists but accepts no ACTION_SEND intent; each type adds one filter for that MIME type.
	 */
	static void install(String packageName, String... types) throws Exception {
		ComponentName activity = new ComponentName(packageName, packageName + ".SendActivity");
		shadowOf(getApplication().getPackageManager()).addActivityIfNotPresent(activity);
		for (String type : types) {
			shadowOf(getApplication().getPackageManager()).addIntentFilterForActivity(activity, new IntentFilter(Intent.ACTION_SEND, type));
		}
	}

	static Intent click(UMKakaoHandler handler, String text, ShareMedia media) {
		// A fresh platform entry is built for each click and no post listener is passed.
		// getNextStartedActivity gives null when nothing was started.
		handler.createNewPlatform().mClickListener.onClick(getApplication(), new SocializeEntity("example", text, media), null);
		return shadowOf(getApplication()).getNextStartedActivity();
	}

	static String describe(Intent intent) {
		return intent == null ? "nothing" : intent.getAction() + " " + intent.getType() + " " + intent.getPackage() + " "
				+ intent.getStringExtra(Intent.EXTRA_TEXT) + " " + intent.getParcelableExtra(Intent.EXTRA_STREAM);
	}

	@Test
	public void share() throws Exception {
		// KakaoTalk counts as installed unless the run sets -Dinstalled=false; an absent property
		// still installs it.
		if (!"false".equals(System.getProperty("installed"))) {
			install("com.kakao.talk", "text/*", "image/*");
		}
		UMKakaoHandler handler = new UMKakaoHandler(getApplication());
		String image = System.getProperty("image");
		// Without an image property no media is passed, and an absent text property passes null
		// text.
		Intent intent = click(handler, System.getProperty("text"), image == null ? null : new UMImage(getApplication(), new File(image)));
		System.out.println("entry: " + handler.createNewPlatform().mShowWord + "\nstarted: " + describe(intent)
				+ "\ntoast: " + ShadowToast.getTextOfLatestToast());
	}
}
