// Share SDK stand-in.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class SimpleShareContent implements ShareMedia {
	public String mShareContent;
	public UMImage mShareImage;

	public abstract SHARE_MEDIA getTargetPlatform();

	public String getShareContent() {
		return mShareContent;
	}

	public UMImage getShareImage() {
		return mShareImage;
	}
}
