// Stand-in for Google Mobile Ads' MediaAspectRatio.
package com.google.android.gms.ads.nativead;

public final class MediaAspectRatio {
    public static final int LANDSCAPE = 2;

    private MediaAspectRatio() {}
}
