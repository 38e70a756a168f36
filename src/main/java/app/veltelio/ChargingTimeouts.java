/*
 * Holds fifteen minutes in milliseconds, 900000, computed when the class loads.
 */
package app.veltelio;

import java.util.concurrent.TimeUnit;

public abstract class ChargingTimeouts {
    public static final long timeoutMs;

    static {
        timeoutMs = TimeUnit.MINUTES.toMillis(15);
    }
}
