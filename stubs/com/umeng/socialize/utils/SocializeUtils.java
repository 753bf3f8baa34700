// Share SDK stand-in.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.media.ShareMedia;

public class SocializeUtils {
	public static void sendAnalytic(Context context, String descriptor, String content, ShareMedia media, String platform) {
		Log.w("SocializeUtils", descriptor + " to " + platform + ": " + content + " " + media);
	}
}
