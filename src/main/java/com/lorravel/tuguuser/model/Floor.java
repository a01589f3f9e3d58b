/*
 * Holds one floor entry, a single string, as parsed from the lantai endpoint's data list.
 */
package com.lorravel.tuguuser.model;

public class Floor {

    public String getLantai() {
        return lantai;
    }

    public void setLantai(String lantai) {
        this.lantai = lantai;
    }

    private String lantai;
}
