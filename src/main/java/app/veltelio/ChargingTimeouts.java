package app.veltelio;

import app.screens2.DurationUtils;

import app.timing.MaxStay;

import app.timing.TemporalUnit;

public abstract class ChargingTimeouts {
    public static final long timeoutMs;

    static {
        int value = MaxStay.value;
        // Computed once, when the class loads, from a 15-minute duration.
        timeoutMs = MaxStay.toMillis(DurationUtils.of(15, TemporalUnit.MINUTES));
    }
}
