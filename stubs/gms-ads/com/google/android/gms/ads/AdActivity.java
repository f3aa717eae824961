// Stand-in for Google Mobile Ads' AdActivity (only its class name is compared).
package com.google.android.gms.ads;

public final class AdActivity extends android.app.Activity {
}
