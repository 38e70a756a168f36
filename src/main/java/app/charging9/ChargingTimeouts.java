/*
 * Publishes two Percentage constants, a short one of 10 and a long one of 20, each built once when
 * the class loads.
 */
package app.charging9;

import app.measure.Percentage;

public abstract class ChargingTimeouts {
    public static final Percentage LONG_TIMEOUT;
    public static final Percentage SHORT_TIMEOUT;

    static {
        SHORT_TIMEOUT = new Percentage(10);
        LONG_TIMEOUT = new Percentage(20);
    }
}
