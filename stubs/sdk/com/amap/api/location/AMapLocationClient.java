// Stand-in for AMap location (not served by Maven Central): startLocation gives one fix through the listener, from the device's last known location (city via Geocoder when an address is wanted), or error code 12 when there is none.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Both privacy calls do nothing here, whereas real AMap keeps this consent and will not locate
     * without it.
     */
    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * The stub ignores onceLocation and posts one cached fix per call, while real AMap keeps
     * reporting unless once mode is set.
     */
    public void startLocation() {
        Location best = null;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        AMapLocation fix = new AMapLocation(best != null ? best : new Location("amap"), best != null ? 0 : 12);
        if (best != null && option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    fix.city = found.get(0).getLocality();
                }
            } catch (IOException ignored) {
                // the fix stays without a city
            }
        }
        AMapLocationListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onLocationChanged(fix));
        }
    }
}
