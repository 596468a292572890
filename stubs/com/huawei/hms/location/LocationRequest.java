// Stand-in for the Huawei location kit (HMS), which no registry serves: the parameters of a
// location request.
package com.huawei.hms.location;

/**
 * How often and how precisely locations are asked for. Made with {@link #create()}.
 */
public class LocationRequest {

    private long interval;
    private long fastestInterval;
    private int priority;
    private long expirationDuration;
    private int numUpdates;
    private float smallestDisplacement;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** @return wanted time between updates, in milliseconds */
    public long getInterval() {
        return interval;
    }

    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** @return shortest time between updates, in milliseconds */
    public long getFastestInterval() {
        return fastestInterval;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }

    /** @return accuracy/power priority of the request */
    public int getPriority() {
        return priority;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** @return how long the request lasts, in milliseconds */
    public long getExpirationDuration() {
        return expirationDuration;
    }

    public LocationRequest setExpirationDuration(long expirationDuration) {
        this.expirationDuration = expirationDuration;
        return this;
    }

    /** @return how many updates are delivered before the request ends */
    public int getNumUpdates() {
        return numUpdates;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }

    /**
     * @param smallestDisplacement least movement in metres between two updates
     */
    public LocationRequest setSmallestDisplacement(float smallestDisplacement) {
        this.smallestDisplacement = smallestDisplacement;
        return this;
    }

    @Override
    public String toString() {
        return "LocationRequest[interval=" + interval + ", fastestInterval=" + fastestInterval
                + ", priority=" + priority + ", expirationDuration=" + expirationDuration
                + ", numUpdates=" + numUpdates + ", smallestDisplacement=" + smallestDisplacement + "]";
    }
}
