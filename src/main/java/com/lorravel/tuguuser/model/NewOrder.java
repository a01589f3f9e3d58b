/*
 * Request body for a new order, which DataManager.doOrder passes to ApiService.doOrder and the
 * Gson converter turns into JSON. Fields with @SerializedName go out under the key given there,
 * and the rest under their field names. The departure point is a name plus two coordinates, and
 * the destinations are a list.
 */
package com.lorravel.tuguuser.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewOrder {

    public String getTrip() {
        return trip;
    }

    public void setTrip(String trip) {
        this.trip = trip;
    }

    public String getTanggalPerjalanan() {
        return tanggalPerjalanan;
    }

    public void setTanggalPerjalanan(String tanggalPerjalanan) {
        this.tanggalPerjalanan = tanggalPerjalanan;
    }

    public String getJamPerjalan() {
        return jamPerjalan;
    }

    public void setJamPerjalan(String jamPerjalan) {
        this.jamPerjalan = jamPerjalan;
    }

    public double getEstimasiJarak() {
        return estimasiJarak;
    }

    public void setEstimasiJarak(double estimasiJarak) {
        this.estimasiJarak = estimasiJarak;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Destination> getDestinasi() {
        return destinasi;
    }

    public void setDestinasi(List<Destination> destinasi) {
        this.destinasi = destinasi;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public Double getLatDeparture() {
        return latDeparture;
    }

    public void setLatDeparture(Double latDeparture) {
        this.latDeparture = latDeparture;
    }

    public Double getLngDeparture() {
        return lngDeparture;
    }

    public void setLngDeparture(Double lngDeparture) {
        this.lngDeparture = lngDeparture;
    }

    private String trip;

    /**
     * Date and time are sent as plain strings under tanggal_perjalanan and jam_perjalanan, and no
     * format is checked here.
     */
    @SerializedName("tanggal_perjalanan")
    private String tanggalPerjalanan;

    @SerializedName("jam_perjalanan")
    private String jamPerjalan;

    /**
     * A primitive, so an unset distance is still sent, as 0.0, rather than left out.
     */
    @SerializedName("estimasi_jarak")
    private double estimasiJarak;

    private String tipe;
    private String remark;
    /**
     * Sent under the key destinasi as a JSON array of Destination objects, in list order.
     */
    private List<Destination> destinasi;
    /**
     * Boxed Double: if left null, the default Gson from GsonConverterFactory.create() in ApiClient
     * omits the key, while a set value goes out under lat_asal.
     */
    @SerializedName("lat_asal")
    private Double latDeparture;
    @SerializedName("lng_asal")
    private Double lngDeparture;
    /**
     * Sent under the key asal, so renaming the field leaves the wire key unchanged.
     */
    @SerializedName("asal")
    private String departure;

    /**
     * Non-static inner class holding an address with latitude and longitude kept as strings;
     * creating one needs an enclosing NewOrder instance.
     */
    public class Destinasi {

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        private String address;
        private String latitude;
        private String longitude;
    }

}
