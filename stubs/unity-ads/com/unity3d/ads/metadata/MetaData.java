// Stand-in for Unity Ads' MetaData: values are accepted and not kept.
package com.unity3d.ads.metadata;

import android.content.Context;

public class MetaData {
    public MetaData(Context context) {}

    public boolean set(String key, Object value) { return true; }

    public void commit() {}
}
