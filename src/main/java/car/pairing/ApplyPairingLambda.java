/*
 * Coroutine body that reports a denied Permission to PairingManager's pairing storage.
 * PairingManager and the permission are captured at construction, and a fresh copy is made for
 * each run.
 */
package car.pairing;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.result.Outcome;

public final class ApplyPairingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PairingManager owner;
    public final Permission permission;

    public ApplyPairingLambda(PairingManager pairingManager, Permission permission, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = pairingManager;
        this.permission = permission;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplyPairingLambda(this.owner, this.permission, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts a fresh copy with Unit as its input, so each invocation runs the body once on its
        // own instance.
        return ((ApplyPairingLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown here before any storage call is made.
        Outcome.throwOnFailure(obj);
        // Finishes without suspending, then returns Unit.
        this.owner.pairingStorage.onPermissionDenied(this.permission);
        return Unit.INSTANCE;
    }
}
