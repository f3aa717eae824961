// Stand-in for Google Mobile Ads' ResponseInfo (never produced here).
package com.google.android.gms.ads;

public abstract class ResponseInfo {
    public abstract String getMediationAdapterClassName();
}
