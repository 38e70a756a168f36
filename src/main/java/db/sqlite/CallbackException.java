/*
 * Unchecked exception tagging a failure with an integer callback id. The cause is handed to the
 * superclass and also kept in a field that getCause returns.
 */
package db.sqlite;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackException extends RuntimeException {

    public final int callbackId;

    public final Throwable cause;

    public CallbackException(
            final int callbackId,
            final Throwable cause
    ) {
        super(cause);
        Intrinsics.checkNotNullParameter(callbackId, "callbackName");
        this.callbackId = callbackId;
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
