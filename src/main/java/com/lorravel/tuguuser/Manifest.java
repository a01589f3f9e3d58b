/*
 * Holds one permission name string as a constant inside a nested permission class.
 */
package com.lorravel.tuguuser;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.lorravel.tugu.tufleetuser.permission.C2D_MESSAGE";
    }
}
