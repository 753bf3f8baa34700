// Share SDK stand-in.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

import java.util.ArrayList;
import java.util.List;

public class SocializeConfig {
	private static SHARE_MEDIA sSelectedPlatform;
	private final List<SnsPostListener> mListeners = new ArrayList<>();

	public static void setSelectedPlatfrom(SHARE_MEDIA platform) {
		sSelectedPlatform = platform;
	}

	public void registerListener(SnsPostListener listener) {
		mListeners.add(listener);
	}
}
