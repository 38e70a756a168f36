/*
 * Coroutine body for ClimateViewModel that stores a received boolean as the last field of the
 * ConnectorState and keeps every other field. create unboxes the boolean into Z$0 on a fresh
 * instance, and invoke runs it at once. The update does not suspend and returns Unit.
 */
package app.climate5;

import app.result.Outcome;
import app.state5.BaseViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClimateStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean Z$0;
    public final ClimateViewModel this$0;

    public ClimateStateUpdater(ClimateViewModel climateViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = climateViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        final ClimateStateUpdater climateStateUpdater = new ClimateStateUpdater(this.this$0, continuation);
        // The argument must be a non-null Boolean; null fails here with NullPointerException.
        climateStateUpdater.Z$0 = ((Boolean) obj).booleanValue();
        return climateStateUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The value is unboxed and boxed again before create, so a non-Boolean argument fails with
        // ClassCastException.
        return ((ClimateStateUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        final boolean z = this.Z$0;
        BaseViewModel baseViewModel = this.this$0;
        ConnectorState current = (ConnectorState) baseViewModel.getState();
        // Only the last field changes. For example, a state ("abc", true, c, false, e, false) run
        // with true becomes ("abc", true, c, false, e, true).
        baseViewModel.setState(current.copy(current.query, current.pickerVisible, current.category, current.showRouteFilter, current.error, z));
        return Unit.INSTANCE;
    }
}
