/*
 * Body that runs inside the scope created by BringIntoViewModifier.bringChildIntoView. It captures
 * the owner, the child's coordinates and two providers. On each invocation it launches two sibling
 * coroutines into the received scope: Commission with the bounds provider and CommissionSpec with
 * the target provider. It returns the result of the second launch without waiting for either
 * coroutine.
 */
package app.viewport;

import app.constraint.ScrollTargetLambda;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.coroutine5.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.result.Outcome;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.coroutines.Continuation;

public final class RequestLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final Function0 $boundsProvider;
    public final LayoutCoordinates $coordinates;
    /**
     * Declared as Function0 but set only from the ScrollTargetLambda constructor parameter, which
     * is what keeps the cast in create valid.
     */
    public final Function0 $targetProvider;
    public final BringIntoViewModifier owner;

    public RequestLaunchLambda(BringIntoViewModifier bringIntoViewModifier, LayoutCoordinates layoutCoordinates, Function0 function0, ScrollTargetLambda scrollTargetLambda, Continuation continuation) {
        super(2, continuation);
        this.owner = bringIntoViewModifier;
        this.$coordinates = layoutCoordinates;
        this.$boundsProvider = function0;
        this.$targetProvider = scrollTargetLambda;
    }

    @Override // app.continuation.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        LayoutCoordinates layoutCoordinates = this.$coordinates;
        Function0 function0 = this.$targetProvider;
        RequestLaunchLambda requestLaunchLambda = new RequestLaunchLambda(this.owner, layoutCoordinates, this.$boundsProvider, (ScrollTargetLambda) function0, continuation);
        // The scope passed to create is kept in L$0 for invokeSuspend, and because every invoke
        // goes through create, each run has its own instance.
        requestLaunchLambda.L$0 = obj;
        return requestLaunchLambda;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestLaunchLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.continuation.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Commission is launched first, but the two coroutines are neither ordered nor awaited
        // against each other here.
        CoroutineLauncher.launch(coroutineScope, null, null, new Commission(this.owner, this.$coordinates, this.$boundsProvider, null), 3);
        return CoroutineLauncher.launch(coroutineScope, null, null, new CommissionSpec(this.owner, this.$targetProvider, null), 3);
    }
}
