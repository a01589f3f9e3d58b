/*
 * Result of the review check, built by DataManager.isReviewed through DataUtil.getData. Gson fills
 * the fields from id_booking and no_booking, and a missing id_booking leaves idBooking at 0.
 */
package com.lorravel.tuguuser.model;

import com.google.gson.annotations.SerializedName;

public class ReviewOrder {
    public int getIdBooking() {
        return idBooking;
    }

    public void setIdBooking(int idBooking) {
        this.idBooking = idBooking;
    }

    public String getNoBooking() {
        return noBooking;
    }

    public void setNoBooking(String noBooking) {
        this.noBooking = noBooking;
    }

    @SerializedName("id_booking")
    private int idBooking;
    @SerializedName("no_booking")
    private String noBooking;
}
