/* Stand-in for the Baidu location SDK (com.baidu.location, not served): the options of a LocationClient, which the stand-in's one fix does not depend on. */
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
