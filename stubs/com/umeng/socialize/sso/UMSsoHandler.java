// Share SDK stand-in.
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.media.ShareMedia;

public abstract class UMSsoHandler {
	protected Context mContext;
	protected SocializeEntity mEntity;
	protected CustomPlatform mCustomPlatform;
	protected SocializeConfig mSocializeConfig = new SocializeConfig();
	protected String mShareContent;
	protected ShareMedia mShareMedia;

	protected abstract CustomPlatform createNewPlatform();

	public abstract void authorize(Activity act, UMAuthListener listener);

	public abstract void authorizeCallBack(int requstCode, int resultCode, Intent data);

	public abstract boolean isClientInstalled();

	public abstract boolean shareTo();

	public abstract int getRequstCode();
}
