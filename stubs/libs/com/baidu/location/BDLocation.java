/* Stand-in for the Baidu location SDK (com.baidu.location, not served): one fix, read from the system properties baidu.location.lat/lng/city/address. */
package com.baidu.location;

public class BDLocation {
    private final double latitude = Double.parseDouble(System.getProperty("baidu.location.lat", "39.915"));
    private final double longitude = Double.parseDouble(System.getProperty("baidu.location.lng", "116.404"));
    private final String city = System.getProperty("baidu.location.city", "北京市");
    private final Address address = new Address(System.getProperty("baidu.location.address", "北京市东城区东长安街"));

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return 30f;
    }

    /** Heading, clockwise from north; the stand-in device does not move. */
    public float getDirection() {
        return 0f;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return address.address;
    }

    public Address getAddress() {
        return address;
    }
}
