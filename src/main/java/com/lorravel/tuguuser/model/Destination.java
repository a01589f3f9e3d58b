/*
 * Immutable value holder: the constructor sets all three fields once and only getters follow, so
 * Gson serializes the values exactly as given.
 */
package com.lorravel.tuguuser.model;

import com.google.gson.annotations.SerializedName;

/**
 * One chosen destination of a new order, sent in NewOrder's destinasi list.
 */
public class Destination {

    public Destination(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Gson writes this field under the key nama, while latitude and longitude keep their field
     * names as JSON keys.
     */
    @SerializedName("nama")
    private String name;
    private double latitude;
    private double longitude;
}
