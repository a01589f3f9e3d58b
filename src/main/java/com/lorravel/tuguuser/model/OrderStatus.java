/*
 * String constants for order states. Compare them exactly as written, since case varies, for
 * example lowercase office in Otw office but capital D in Otw Destination.
 */
package com.lorravel.tuguuser.model;

public class OrderStatus {
    public static final String CANCELLED ="Cancelled";
    public static final String DONE ="Done";
    public static final String CHECKIN ="Checkin";
    public static final String APPROVED ="Approved";
    public static final String WAITING_APPROVAL ="Waiting for approval";
    public static final String OTW_OFFICE ="Otw office";
    public static final String CHECK_POINT ="Check point";
    public static final String OTW_DESTINATION ="Otw Destination";
}
