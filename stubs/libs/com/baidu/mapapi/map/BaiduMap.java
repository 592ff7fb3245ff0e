/* Stand-in for the Baidu map SDK (com.baidu.mapapi.map, not served): the map of a MapView; its location layer is not drawn. */
package com.baidu.mapapi.map;

public class BaiduMap {
    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }
}
