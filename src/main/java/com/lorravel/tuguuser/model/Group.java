package com.lorravel.tuguuser.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the group list; the id is what registration sends.
 */
public class Group {

    public int getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    private int id;
    @SerializedName("group_name")
    private String groupName;
}
