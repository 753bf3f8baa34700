/*
 * Shares text or an image to KakaoTalk by sending an ACTION_SEND intent to the installed client. A
 * click on the platform built in createNewPlatform stores the context and entity, registers the
 * post listener, and then either calls shareTo or shows a toast when the client is missing.
 * shareTo reads the entity's content, unwrapping a KakaoShareContent into its text and image. It
 * requires an image or non-empty text, then targets the first resolved activity whose package or
 * class name contains the KakaoTalk package. An image is sent as a file stream, re-saved with a
 * recognised suffix when needed; otherwise text is sent. Authorization does nothing.
 */
package com.umeng.socialize.kakao.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.common.ImageFormat;
import com.umeng.socialize.common.ResContainer;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.kakao.media.KakaoShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.BitmapUtils;
import com.umeng.socialize.utils.DeviceConfig;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.File;
import java.util.List;

/**
 * implements KakaoTalk
 */
public class UMKakaoHandler extends UMSsoHandler {

	private static final String TAG = UMKakaoHandler.class.getSimpleName();
	/**
	 * Used for the install check and as a substring matched against lowercased package and
	 * activity names in shareTo.
	 */
	private static final String PACKAGE_NAME = "com.kakao.talk";

	public UMKakaoHandler(Context context) {
		this.mContext = context;
	}

	@Override
	protected CustomPlatform createNewPlatform() {
		String showWord = ResContainer.getString(mContext,
				"kakao_showword");
		int icon = ResContainer.getResourceId(mContext,
				ResContainer.ResType.DRAWABLE, "umeng_socialize_kakao");

		// Kept in mCustomPlatform so the click listener below can hand the same instance to
		// handleOnClick.
		mCustomPlatform = new CustomPlatform("kakao", showWord, icon);
		mCustomPlatform.mGrayIcon = ResContainer
				.getResourceId(mContext, ResContainer.ResType.DRAWABLE,
						"umeng_socialize_kakao_gray");

		mCustomPlatform.mClickListener = new SocializeListeners.OnSnsPlatformClickListener() {

			@Override
			public void onClick(Context context, SocializeEntity entity,
					SocializeListeners.SnsPostListener listener) {
				// Replaced on every click, so shareTo and sendReport work with the values from the
				// latest click.
				mContext = context;
				mEntity = entity;
				handleOnClick(mCustomPlatform, entity, listener);

			}
		};

		return mCustomPlatform;
	}

    protected void handleOnClick(CustomPlatform platform,
                                 SocializeEntity entity, SocializeListeners.SnsPostListener listener) {
        SocializeConfig.setSelectedPlatfrom(SHARE_MEDIA.KAKAO);

        // The listener is registered before the install check, so it is registered on the toast
        // path too.
        this.mSocializeConfig.registerListener(listener);
        if (isClientInstalled()) {
            shareTo();
        } else {
            String strNoClient = ResContainer.getString(mContext,
                    "kakao_no_client");

            Toast.makeText(mContext, strNoClient, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void authorize(Activity act, SocializeListeners.UMAuthListener listener) {
    }

    @Override
    public void authorizeCallBack(int requstCode, int resultCode, Intent data) {
    }

	@Override
	public boolean isClientInstalled() {
		return DeviceConfig.isAppInstalled(PACKAGE_NAME, mContext);
	}

	@Override
	public boolean shareTo() {

		parseShareContent();
		if (!checkData()) {
			return false;
		}

		boolean avaliable = false;
		Intent shareIntent = new Intent(Intent.ACTION_SEND);

		// The MIME type depends only on whether any media is set, even one that is not a UMImage,
		// and it decides which activities the query returns.
		if (mShareMedia != null) {
			shareIntent.setType("image/*");
		} else {
			shareIntent.setType("text/*");
		}

		List<ResolveInfo> resInfos = mContext.getPackageManager()
				.queryIntentActivities(shareIntent, 0);

		if (!resInfos.isEmpty()) {
			for (ResolveInfo resInfo : resInfos) {

				// The first matching activity wins and the loop stops; later matches are ignored.
				if (resInfo.activityInfo.packageName.toLowerCase().contains(
						PACKAGE_NAME)
						|| resInfo.activityInfo.name.toLowerCase().contains(
								PACKAGE_NAME)) {

					// The image stream takes precedence: when a path exists, the text is not
					// attached.
					String path = getImagePath();

					if (!TextUtils.isEmpty(path)) {
						shareIntent.putExtra(Intent.EXTRA_STREAM,
								Uri.fromFile(new File(path)));
					} else {
						shareIntent.putExtra(Intent.EXTRA_TEXT, mShareContent);
					}

					shareIntent.setPackage(resInfo.activityInfo.packageName);
					avaliable = true;
					break;
				}
			}
			if (!avaliable) {
				return false;
			}
		} else {
			Log.w(TAG, "don't scan package name...");
			return false;
		}

		// NEW_TASK lets the intent start from a context that is not an Activity.
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		mContext.startActivity(shareIntent);
		// Reached only after a successful launch; every earlier return skips the report.
		sendReport(true);
		return true;
	}

	private boolean isValidImage(final String cachePath) {
		// Takes the suffix after the last dot; a leading or trailing dot is rejected. cachePath
		// must not be null.
		int index = cachePath.lastIndexOf(".");
		// For "a.png" the index is 1 and the suffix is "png"; the match against
		// ImageFormat.FORMAT_NAMES is case-sensitive.
		if (index > 0 && index < cachePath.length() - 1) {
			String imageSuffix = cachePath.substring(index + 1);

			for (String formatName : ImageFormat.FORMAT_NAMES) {
				if (imageSuffix.equals(formatName)) {
					return true;
				}
			}

			return false;

		}
		return false;
	}

	private String getImagePath() {
		String cachePath = null;
		// Only UMImage media yields a path; any other media returns null, so shareTo falls back to
		// text.
		if (mShareMedia != null && mShareMedia instanceof UMImage) {
			UMImage image = (UMImage) mShareMedia;

			if (!image.isSerialized()) {
				// Blocks until serialization finishes so the cache path below refers to a written
				// file.
				image.waitImageToSerialize();
			}

			cachePath = image.getImageCachePath();

			if (!isValidImage(cachePath)) {
				// The format detected from the image bytes becomes the suffix of the re-saved
				// file.
				String type = ImageFormat.checkFormat(image.toByte());
				cachePath = convertImage(cachePath, type);
			}

		}
		return cachePath;
	}

	private boolean checkData() {
		return (mShareMedia != null && mShareMedia instanceof UMImage)
				|| !TextUtils.isEmpty(mShareContent);
	}

	private void parseShareContent() {
		// Both fields are re-read from the entity on every share, overwriting earlier values.
		mShareContent = mEntity.getShareContent();
		mShareMedia = mEntity.getMedia();
		// Both fields are replaced, even when the wrapper's text or image is null.
		if (mShareMedia instanceof KakaoShareContent) {
			KakaoShareContent kakaoShareContent = (KakaoShareContent) mShareMedia;
			mShareContent = kakaoShareContent.getShareContent();
			mShareMedia = kakaoShareContent.getShareImage();
		}
	}

	protected void sendReport(boolean ret) {
		// Sends the entity descriptor, text and media under the KAKAO platform name.
		SocializeUtils.sendAnalytic(mContext, mEntity.mDescriptor,
				mShareContent, mShareMedia, SHARE_MEDIA.KAKAO.toString());
	}

    @Override
    public int getRequstCode() {
        return 10104;
    }

    private String convertImage(String path, String stuffix) {
		Bitmap bitmap = BitmapUtils.getBitmapFromFile(path);
		// For an unreadable file, the original path is returned unchanged and is still sent as the
		// stream.
		if (bitmap == null) {
			return path;
		}
		// With a cache path p and detected type "png", the name is derived from "p.png".
		String fileName = BitmapUtils.getFileName(path + "." + stuffix);
		BitmapUtils.saveBitmap(fileName, bitmap);
		// The bitmap is recycled after saving to free its pixels; it must not be used afterwards.
		bitmap.recycle();
		bitmap = null;
		return fileName;
	}


}
