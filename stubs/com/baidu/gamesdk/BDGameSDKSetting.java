package com.baidu.gamesdk;

/**
 * Stand-in for the Baidu game SDK's init settings (see BDGameSDK).
 */
public class BDGameSDKSetting {
    public enum Domain {
        RELEASE
    }

    public enum Orientation {
        PORTRAIT, LANDSCAPE
    }

    private int appID;
    private String appKey;
    private Orientation orientation;

    public int getAppID() {
        return appID;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * The domain is dropped here, unlike the SDK, which picks its servers by it.
     */
    public void setDomain(Domain domain) {
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }
}
