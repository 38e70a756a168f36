/*
 * Wraps two static functions of KeyExchangeServiceApp$setupConnectionJobWithRetry$1 as a
 * one-argument Kotlin Function1 bound to a KeyExchangeServiceApp, with kind choosing the target.
 */
package technology.veltenor.cat.genx.services.kes;

import kotlin.jvm.functions.Function1;
import vy.b_2;

public final class KesAppHandler implements Function1 {
    public final int kind;
    public final KeyExchangeServiceApp app;

    public KesAppHandler(KeyExchangeServiceApp app, int kind) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 0 casts the argument to a Function1 and passes it on. Any other kind casts it to
        // b_2, and a mismatched argument throws ClassCastException.
        switch (kind) {
            case 0:
                return KeyExchangeServiceApp$setupConnectionJobWithRetry$1.connectVehicle(app, (Function1) arg);
            default:
                return KeyExchangeServiceApp$setupConnectionJobWithRetry$1.handleRetryResult(app, (b_2) arg);
        }
    }
}
