// Stand-in for the User Messaging Platform's ConsentInformation.
package com.google.android.ump;

public interface ConsentInformation {
    void reset();
}
