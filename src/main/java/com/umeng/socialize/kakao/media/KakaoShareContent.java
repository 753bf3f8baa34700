/*
 * Share content aimed at KakaoTalk; the handler unwraps its text and image before sharing.
 */
package com.umeng.socialize.kakao.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.SimpleShareContent;

public class KakaoShareContent extends SimpleShareContent {

	@Override
	public SHARE_MEDIA getTargetPlatform() {
		return SHARE_MEDIA.KAKAO;
	}


}
