package app.core;

/**
 * The failed value of a coroutine step as kotlin.Result holds it (an exception in Result's
 * failure box): creates one and reads the exception back out of a raw step value.
 */
public final class Failure {
    private Failure() {
    }

    /** The raw Result value that stands for a failure with [exception]. */
    public static Object of(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** The exception of a failed raw Result value, or null when the value is a success. */
    public static Throwable exceptionOf(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
