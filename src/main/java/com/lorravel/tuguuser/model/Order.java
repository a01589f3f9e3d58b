/*
 * Read-only Gson target for an order: Gson fills the private fields from the response, and only
 * getters expose them, with no setters or logic. Keys that differ from field names are mapped by
 * @SerializedName, such as tanggal_perjalanan to tanggal and asal to from. A key missing from the
 * response leaves its field null, or 0 for idBooking and rating.
 */
package com.lorravel.tuguuser.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One order as the order list, its detail and the current transaction return it.
 */
public class Order {

    public int getIdBooking() {
        return idBooking;
    }

    public String getTrip() {
        return trip;
    }

    public String getTipe() {
        return tipe;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getJam() {
        return jam;
    }

    public String getFrom() {
        return from;
    }

    public List<Destinasi> getDestinasi() {
        return destinasi;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getKaryawan() {
        return karyawan;
    }

    public String getNoHp() {
        return noHp;
    }

    public String getDriver() {
        return driver;
    }

    public String getCar() {
        return car;
    }

    public String getAttachment() {
        return attachment;
    }

    public float getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public String getRemarkCancel() {
        return remarkCancel;
    }

    @SerializedName("id_booking")
    private int idBooking;
    private String trip;
    private String tipe;
    @SerializedName("tanggal_perjalanan")
    private String tanggal;
    @SerializedName("jam_perjalanan")
    private String jam;
    @SerializedName("asal")
    private String from;
    /**
     * Each element is parsed as the nested Destinasi, whose only field is nama, so any other keys
     * in the destination objects are ignored.
     */
    private List<Destinasi> destinasi;
    private String remark;
    private String status;
    private String karyawan;
    @SerializedName("no_hp")
    private String noHp;
    private String driver;
    private String car;
    private String attachment;
    /**
     * A float, so a JSON rating such as 4.5 keeps its fraction.
     */
    private float rating;
    private String review;
    @SerializedName("remark_cancel")
    private String remarkCancel;

    public static class Destinasi {

        public String getNama() {
            return nama;
        }

        private String nama;
    }
}
