// Stand-in for AMap location (not served by Maven Central): a fix with its error code (0 = ok) and city.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    String city;

    AMapLocation(Location source, int errorCode) {
        super(source);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }
}
