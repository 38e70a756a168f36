package app.climate4;

import app.result.Outcome;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Suspend lambda that copies the current state with only one boolean replaced by the given value.
 */
public final class ClimateToggleSync extends SuspendLambda implements Function2 {
    public boolean enabled;
    public final PlanEditViewModel viewModel;

    public ClimateToggleSync(PlanEditViewModel vm, Continuation continuation) {
        super(2, continuation);
        viewModel = vm;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ClimateToggleSync inst = new ClimateToggleSync(viewModel, continuation);
        // Unboxing throws NullPointerException if the value is null.
        inst.enabled = ((Boolean) value).booleanValue();
        return inst;
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        Boolean b = (Boolean) arg;
        b.booleanValue();
        ClimateToggleSync inst = (ClimateToggleSync) create(b, (Continuation) completion);
        Unit r = Unit.INSTANCE;
        inst.invokeSuspend(r);
        return r;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        boolean enabled = this.enabled;
        // Mask 2093055 leaves one bit clear, so copy takes only the enabled argument and keeps
        // every other field.
        viewModel.setState(ClimateScreenState2.copy((ClimateScreenState2) viewModel.getState(), null, false, false, null, false, false, false, null, null, null, null, null, enabled, null, null, null, false, false, false, false, false, 2093055));
        return Unit.INSTANCE;
    }
}
