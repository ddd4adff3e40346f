/*
 * Exposes one permission name string as a compile-time constant.
 */
package com.telnelia;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "com.telnelia.permission.MAPS_RECEIVE";
    }
}
