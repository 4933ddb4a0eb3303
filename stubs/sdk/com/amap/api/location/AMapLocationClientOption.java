// Stand-in for AMap location (not served by Maven Central): request options; the stand-in always makes one request and looks up the city only when an address is wanted.
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * Defaults to false here, whereas real AMap defaults to true.
     */
    private boolean needAddress;
    private boolean onceLocation;

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }
}
