/*
 * Exposes one stateless Marker instance, created once when the class loads.
 */
package app.common2;

import markers.Marker;

public final class SharedInstance implements Marker {

    public static final SharedInstance INSTANCE;

    static {
        INSTANCE = new SharedInstance();
    }
}
