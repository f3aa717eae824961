// Stand-in for the User Messaging Platform: no consent state is kept, so reset has nothing to clear.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return () -> {};
    }
}
