/* Stand-in for the UMeng share SDK (com.umeng.socialize, not served): an image to share, from a resource, a bitmap or a URL. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    private final Object image;

    public UMImage(Context context, int resourceId) {
        image = resourceId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        image = bitmap;
    }

    public UMImage(Context context, String url) {
        image = url;
    }
}
