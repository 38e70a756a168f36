package results;

/**
 * The resume-value check of the coroutine bodies written in Java (EvraNexResetCoroutine, ParkingLocationSeedCoroutine):
 * a failure the coroutine was resumed with is rethrown (kotlin.ResultKt.throwOnFailure); any other value passes.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }
}
