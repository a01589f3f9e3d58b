package com.lorravel.tuguuser.model;

import com.google.gson.annotations.SerializedName;

/**
 * The employee: the registration body, and the signed-in user that PreferenceHelper keeps. uid is
 * the identity sent as the uid header.
 */
public class User {

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setLantai(String lantai) {
        this.lantai = lantai;
    }

    public void setNoHp(String noHp) {
        this.noHp = noHp;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    private String uid;
    private String username;
    private String email;
    private String fullname;
    private String lantai;
    @SerializedName("no_hp")
    private String noHp;
    private String group;
}
