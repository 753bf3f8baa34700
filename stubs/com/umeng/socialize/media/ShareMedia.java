// Share SDK stand-in.
package com.umeng.socialize.media;

public interface ShareMedia {
}
