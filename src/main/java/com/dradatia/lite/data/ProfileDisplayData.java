/*
 * Public mutable holder of two int counts and one long time.
 */
package com.dradatia.lite.data;

public class ProfileDisplayData {
    public int prayCount;
    public int prayDayCount;
    public long appUseTime;
}
