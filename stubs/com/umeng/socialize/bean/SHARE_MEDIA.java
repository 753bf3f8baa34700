// Share SDK stand-in.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	KAKAO
}
