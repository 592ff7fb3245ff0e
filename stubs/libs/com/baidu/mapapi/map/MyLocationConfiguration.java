/* Stand-in for the Baidu map SDK (com.baidu.mapapi.map, not served): how the location layer would show the device's position. */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode {
        FOLLOWING
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
