package com.lanlelix.app;

/**
 * Holds only a constant. Its string is used exactly as written.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission for cloud to device messaging.
         */
        public static final java.lang.String C2D_MESSAGE = "com.specialapps.appslibrary.permission.C2D_MESSAGE";
    }
}
