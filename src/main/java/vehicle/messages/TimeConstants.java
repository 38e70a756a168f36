package vehicle.messages;

import app.screens2.DurationUtils;
import app.timing.MaxStay;
import app.timing.TemporalUnit;

/**
 * Shared durations built once at class load; each holds the long that DurationUtils.toDuration
 * returns.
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
        int durationInit = MaxStay.value;
        TemporalUnit secondsUnit = TemporalUnit.SECONDS;
        long shortValue = DurationUtils.toDuration(10, secondsUnit);
        shortTimeout = shortValue;
        longTimeout = DurationUtils.toDuration(35, secondsUnit);
        TemporalUnit millisecondsUnit = TemporalUnit.MILLISECONDS;
        long retryValue = DurationUtils.toDuration(30, millisecondsUnit);
        // retryDelay and defaultRetryDelay hold the same 30 ms value.
        retryDelay = retryValue;
        defaultRetryDelay = retryValue;
        pollInterval = DurationUtils.toDuration(100, millisecondsUnit);
        // 1000 ms, the same span as one second.
        long frameValue = DurationUtils.toDuration(1000, millisecondsUnit);
        frameInterval = frameValue;
        idleTimeout = DurationUtils.toDuration(20, secondsUnit);
    }
}
