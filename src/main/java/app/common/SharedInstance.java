/*
 * Exposes one shared Marker object through the INSTANCE constant.
 */
package app.common;

import app.markers.Marker;

public final class SharedInstance implements Marker {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
