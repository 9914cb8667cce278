package com.zenvera.lastdrink;

/** 
 * Automatically generated file. DO NOT MODIFY 
 */
public final class Manifest {
    public static final class permission {
        /**
         * Generated from the manifest; change the permission there, not here.
         */
        public static final String MAPS_RECEIVE="com.vogella.android.locationapi.maps.permission.MAPS_RECEIVE";
    }
}
