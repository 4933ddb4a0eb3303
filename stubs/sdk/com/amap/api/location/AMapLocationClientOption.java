// Stand-in for AMap location (not served by Maven Central): request options; the stand-in always makes one request.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean needAddress;

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOnceLocation(boolean once) {
    }
}
