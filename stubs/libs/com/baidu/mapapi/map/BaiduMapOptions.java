/* Stand-in for the Baidu map SDK (com.baidu.mapapi.map, not served): options for a MapView, which the stand-in view ignores. */
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions logoPosition(LogoPosition position) {
        return this;
    }
}
