// Share SDK stand-in.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class UMImage implements ShareMedia {
	private final File mCache;
	private final Thread mSerializer;

	public UMImage(Context context, File file) {
		mCache = new File(context.getCacheDir(), "umimage_" + System.nanoTime());
		mSerializer = new Thread(() -> {
			try {
				Files.copy(file.toPath(), mCache.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
		mSerializer.start();
	}

	public boolean isSerialized() {
		return !mSerializer.isAlive();
	}

	public void waitImageToSerialize() {
		try {
			mSerializer.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public String getImageCachePath() {
		return mCache.getPath();
	}

	public byte[] toByte() {
		try {
			return Files.readAllBytes(mCache.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
