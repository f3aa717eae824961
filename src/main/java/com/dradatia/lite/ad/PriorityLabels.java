/*
 * Maps an integer priority to a label: 1 gives "high", 2 gives "mid", and any other value,
 * including 0 or negatives, gives "low".
 */
package com.dradatia.lite.ad;

public abstract class PriorityLabels {

    public static final String getPriorityLabel(int value) {
        return priorityLabelFor(value);
    }

    private static final String priorityLabelFor(int value) {
        switch (value) {
            case 1:
                return "high";
            case 2:
                return "mid";
            default:
                return "low";
        }
    }
}
