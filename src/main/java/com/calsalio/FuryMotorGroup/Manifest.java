/*
 * Holds the app's custom maps-receive permission name as a constant.
 */
package com.calsalio.FuryMotorGroup;

public final class Manifest {
    public static final class permission
    {
        public static final String MAPS_RECEIVE = "com.calsalio.FuryMotorGroup.permission.MAPS_RECEIVE";
    }
}
