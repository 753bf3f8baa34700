// Share SDK stand-in.
package com.umeng.socialize.common;

import java.nio.charset.StandardCharsets;

public class ImageFormat {
	public static final String[] FORMAT_NAMES = { "png", "jpeg", "gif", "bmp" };
	private static final String[] MAGIC = { "\u0089PNG", "\u00ff\u00d8", "GIF8", "BM" };

	public static String checkFormat(byte[] data) {
		String head = new String(data, 0, Math.min(4, data.length), StandardCharsets.ISO_8859_1);
		for (int i = 0; i < MAGIC.length; i++) {
			if (head.startsWith(MAGIC[i])) {
				return FORMAT_NAMES[i];
			}
		}
		return null;
	}
}
