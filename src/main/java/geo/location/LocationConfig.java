package geo.location;

/**
 * Which coordinates LocationHelper returns: COORD_GCJ02 (1) converts the device's WGS-84 fix to
 * GCJ-02, any other type (DeviceApi passes 2) keeps WGS-84.
 */
public class LocationConfig {
    public static final int COORD_GCJ02 = 1;

    public int coordType;

    public LocationConfig(int coordType) {
        this.coordType = coordType;
    }

    public int getCoordType() {
        return coordType;
    }
}
