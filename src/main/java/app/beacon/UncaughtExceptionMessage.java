/*
 * Shared supplier that returns the same fixed log text about uncaught coroutine exceptions each
 * time it is invoked.
 */
package app.beacon;

public final class UncaughtExceptionMessage implements kotlin.jvm.functions.Function0 {
    public static final UncaughtExceptionMessage UNCAUGHT_HANDLER = new UncaughtExceptionMessage();

    @Override
    public final Object invoke() {
        return "handleException(): Uncaught exception occurred in coroutines";
    }
}
