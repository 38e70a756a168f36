/*
 * Function0 that builds a result from a stored Throwable, picked by kind: kind 1 yields a text
 * message about failed navigation-event observation, every other kind yields an ErrorResult
 * wrapping the cause.
 */
package app.biometric.spin;

import app.flow3.ErrorResult;
import kotlin.jvm.functions.Function0;
import text.QueryParamBuilder;
import cz.beldavik.prinenix.library.pushnotifications.system.FirebaseNotificationsService;

public final class ErrorFactory implements Function0 {

    public final Throwable cause;
    public final int kind;

    public ErrorFactory(int i, Throwable th) {
        this.kind = i;
        this.cause = th;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ErrorResult(this.cause, null, null, null, 62);
            case 1:
                Throwable th = this.cause;
                return QueryParamBuilder.concat("Observing navigation events failed: ", th.getMessage());
            // Any kind other than 0 and 1 lands here and gives the same ErrorResult as kind 0.
            default:
                Throwable th2 = this.cause;
                int i = FirebaseNotificationsService.NO_FLAGS;
                return new ErrorResult(th2, null, null, null, 62);
        }
    }
}
