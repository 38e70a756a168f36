/*
 * Suspend lambda that closes the DataLoader's SDK when one exists and completes with Unit; its
 * body has no suspension point.
 */
package app.di35;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;
import veltenor.charging.multicharge.sdk.internal.MultiChargeSdkImpl;
import kotlin.coroutines.Continuation;

public final class CloseSdkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DataLoader owner;

    public CloseSdkCoroutine(DataLoader dataLoader, Continuation continuation) {
        super(2, continuation);
        this.owner = dataLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call makes a fresh instance for the same loader; the scope argument is not kept.
        return new CloseSdkCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new frame through create and runs the body with Unit as the start value.
        return ((CloseSdkCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure the lambda was resumed with is rethrown before the SDK is touched.
        Outcome.throwOnFailure(obj);
        MultiChargeSdkImpl sdk = this.owner.getSdk();
        if (sdk != null) {
            sdk.close();
        }
        return Unit.INSTANCE;
    }
}
