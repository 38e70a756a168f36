/*
 * Computes every constant in the static block through TimeUnit.toMillis, so spans given in seconds
 * are scaled and spans given in milliseconds pass through unchanged. The results are shortTimeout
 * 10000, longTimeout 35000, idleTimeout 20000, pollInterval 100 and frameInterval 1000.
 */
package vehicle.messages;

import java.util.concurrent.TimeUnit;

/**
 * Shared durations built once at class load; each holds its span in milliseconds (the unit
 * StateMachineConfigBase's getTimeoutMillis returns them in).
 */
public abstract class TimeConstants {
    public static final long defaultRetryDelay;
    public static final long frameInterval;
    public static final long idleTimeout;
    public static final long longTimeout;
    public static final long pollInterval;
    public static final long retryDelay;
    public static final long shortTimeout;

    static {
        TimeUnit secondsUnit = TimeUnit.SECONDS;
        long shortValue = secondsUnit.toMillis(10);
        shortTimeout = shortValue;
        longTimeout = secondsUnit.toMillis(35);
        TimeUnit millisecondsUnit = TimeUnit.MILLISECONDS;
        long retryValue = millisecondsUnit.toMillis(30);
        retryDelay = retryValue;
        // Both retry delays share one computed value, 30, so they are always equal.
        defaultRetryDelay = retryValue;
        pollInterval = millisecondsUnit.toMillis(100);
        long frameValue = millisecondsUnit.toMillis(1000);
        frameInterval = frameValue;
        idleTimeout = secondsUnit.toMillis(20);
    }
}
