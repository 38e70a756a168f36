package app.features;

import app.screens2.J3_2;
import app.timing.DurationUnit;

public abstract class RetryDelays {
    public static final long maxRetryDelay;
    public static final Integer[] retryDelaySteps;

    static {
        // Steps double from 5 to 80, then stay at 80 for the remaining retries, ten steps in all.
        Integer[] delays = {5, 10, 20, 40, 80, 80, 80, 80, 80, 80};
        retryDelaySteps = delays;
        // Static read that initializes yu.a_2 before it is used below.
        int ignored = yu.a_2.g;
        // The cap is five minutes, converted to the library duration form.
        maxRetryDelay = yu.a_2.e(J3_2.i(5, DurationUnit.MINUTES));
    }
}
