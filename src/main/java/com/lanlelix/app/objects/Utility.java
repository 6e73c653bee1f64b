/*
 * Holds one process-wide flag that the splash screen writes and the portal reads.
 */
package com.lanlelix.app.objects;

public class Utility {
    /**
     * Set by the splash screen from the lookup: an active user sees the portal without ads.
     */
    public static boolean isActive = false;
}
