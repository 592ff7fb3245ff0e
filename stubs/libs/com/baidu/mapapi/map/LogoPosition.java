/* Stand-in for the Baidu map SDK (com.baidu.mapapi.map, not served): where the map logo sits. */
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionleftTop
}
