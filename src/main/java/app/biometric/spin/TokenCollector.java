/*
 * Suspending handler that takes a Spin, reads its string value and hands it with this handler to
 * SpinLoadStepsKt.verify, returning that call's result.
 */
package app.biometric.spin;

import app.action3.SuspendHandler;
import app.di33.DispatchLambda;
import app.spin.SpinBinding;
import app.spin.VerifySpinCall;
import app.spin2.Spin;
import kotlin.coroutines.Continuation;

public final class TokenCollector implements SuspendHandler {

    public final SpinBinding repository;

    public TokenCollector(SpinBinding spinBinding) {
        this.repository = spinBinding;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        String str = ((Spin) obj).value;
        SpinBinding spinBinding = this.repository;
        // getClass() forces a NullPointerException when repository is null, before verify runs.
        spinBinding.getClass();
        return app.biometric.SpinLoadStepsKt.verify(this, str, continuation);
    }
}
