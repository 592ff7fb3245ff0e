/* Stand-in for the Baidu map SDK (com.baidu.mapapi.map, not served): a marker image, which the stand-in map does not draw. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
