// Share SDK stand-in.
package com.umeng.socialize.bean;

import com.umeng.socialize.media.ShareMedia;

public class SocializeEntity {
	public final String mDescriptor;
	private final String mShareContent;
	private final ShareMedia mMedia;

	public SocializeEntity(String descriptor, String shareContent, ShareMedia media) {
		mDescriptor = descriptor;
		mShareContent = shareContent;
		mMedia = media;
	}

	public String getShareContent() {
		return mShareContent;
	}

	public ShareMedia getMedia() {
		return mMedia;
	}
}
