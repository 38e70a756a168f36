/*
 * Coroutine body that cancels the key exchange on the captured PairingManager. A fresh instance is
 * created for each run.
 */
package car.pairing;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.result.Outcome;

public final class RefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PairingManager owner;

    public RefreshLambda(PairingManager pairingManager, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = pairingManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Rebuilds the lambda around the same owner for the given continuation. The receiver is
        // ignored.
        return new RefreshLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs a new copy once with Unit as input.
        return ((RefreshLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed input is rethrown, so cancelKeyExchange runs only after a successful start.
        Outcome.throwOnFailure(obj);
        // Returns without suspending once the cancel call comes back.
        this.owner.cancelKeyExchange();
        return Unit.INSTANCE;
    }
}
