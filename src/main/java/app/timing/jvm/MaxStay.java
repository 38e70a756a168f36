package app.timing.jvm;

/**
 * The Java face of app.timing.MaxStay (a typealias of kotlin.time.Duration, which Java cannot import):
 * the view models' static blocks read its default value (into a local they never use) before they
 * build their poll intervals. Assumed 0, the whole units of a zero duration.
 */
public final class MaxStay {
    public static final int defaultValue = 0;

    private MaxStay() {
    }
}
