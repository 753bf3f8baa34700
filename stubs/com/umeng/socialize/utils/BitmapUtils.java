// Share SDK stand-in.
package com.umeng.socialize.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
	public static Bitmap getBitmapFromFile(String path) {
		return BitmapFactory.decodeFile(path);
	}

	public static String getFileName(String path) {
		return path;
	}

	public static void saveBitmap(String fileName, Bitmap bitmap) {
		Bitmap.CompressFormat format = fileName.endsWith(".jpeg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
		try (FileOutputStream out = new FileOutputStream(fileName)) {
			bitmap.compress(format, 100, out);
		} catch (IOException e) {
			Log.w("BitmapUtils", e.toString());
		}
	}
}
