package app.timing.jvm;

import kotlin.time.DurationUnit;

/**
 * The Java face of app.timing.TemporalUnit (a typealias of kotlin.time.DurationUnit, which Java cannot
 * import): the units the view models' static blocks name.
 */
public final class TemporalUnit {
    public static final DurationUnit MINUTES = DurationUnit.MINUTES;

    private TemporalUnit() {
    }
}
