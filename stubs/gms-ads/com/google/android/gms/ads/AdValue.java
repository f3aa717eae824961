// Stand-in for Google Mobile Ads' AdValue (paid-event value; never produced here).
package com.google.android.gms.ads;

public abstract class AdValue {
    public abstract long getValueMicros();

    public abstract String getCurrencyCode();

    public abstract int getPrecisionType();
}
