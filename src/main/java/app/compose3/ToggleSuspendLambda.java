package app.compose3;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

// Runs one of two actions depending on the emitted flag.
public final class ToggleSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onTrue;
    public final Function0 onFalse;
    public boolean value;

    public ToggleSuspendLambda(Function0 function0, Function0 function02, Continuation continuation) {
        super(2, continuation);
        this.onTrue = function0;
        this.onFalse = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        // Each emission builds a fresh instance, so the captured value is per call.
        ToggleSuspendLambda toggleSuspendLambda = (ToggleSuspendLambda) create(bool, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        toggleSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToggleSuspendLambda toggleSuspendLambda = new ToggleSuspendLambda(this.onTrue, this.onFalse, continuation);
        toggleSuspendLambda.value = ((Boolean) obj).booleanValue();
        return toggleSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Function0 function0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure before choosing a branch.
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.value) {
            function0 = this.onTrue;
        } else {
            function0 = this.onFalse;
        }
        function0.invoke();
        return Unit.INSTANCE;
    }
}
