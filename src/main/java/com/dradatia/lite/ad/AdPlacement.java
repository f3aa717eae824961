package com.dradatia.lite.ad;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad placements. Each has one id, read under every name its callers use, and one list of ad unit
 * ids, which AdConstantNew.applyAdConfig fills from the ad config together with the interval
 * (seconds between two interstitials).
 */
public enum AdPlacement {
    SPLASH(1),
    PREVIEW(2),
    VERSE(3),
    DEVOTION(4),
    QUIZ(5),
    BANNER_VERSE(6),
    BANNER_OTHER(7),
    BANNER_HOME(8),
    BANNER_DEVOTION(9);

    private final int id;
    private final List<String> ads = new ArrayList<>();
    private long interval;

    AdPlacement(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int id() {
        return id;
    }

    public int getKey() {
        return id;
    }

    public int getCode() {
        return id;
    }

    public int code() {
        return id;
    }

    public int getValue() {
        return id;
    }

    public int getPlacementId() {
        return id;
    }

    public int placementId() {
        return id;
    }

    public int getAdType() {
        return id;
    }

    public int getPositionId() {
        return id;
    }

    public int getAdPosition() {
        return id;
    }

    public List<String> getAds() {
        return ads;
    }

    public List<String> getAdUnits() {
        return ads;
    }

    public List<String> getAdUnitIds() {
        return ads;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getIntervalSeconds() {
        return interval;
    }
}
