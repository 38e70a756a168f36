/*
 * Sets the one flag that ClimateToggleSync owns in PlanEditViewModel's ClimateScreenState2. create
 * unboxes the emitted Boolean into enabled, invoke runs a fresh copy at once, and invokeSuspend
 * copies the current state with that flag replaced and every other getter passed back as it is.
 */
package app.climate4;

import app.result.Outcome;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClimateToggleSync extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Primitive copy of the emitted Boolean, taken in create so the value stays fixed for this run
     * of the block.
     */
    public boolean enabled;
    public final PlanEditViewModel viewModel;

    public ClimateToggleSync(PlanEditViewModel vm, Continuation continuation) {
        super(2, continuation);
        viewModel = vm;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ClimateToggleSync inst = new ClimateToggleSync(viewModel, continuation);
        // Unboxing throws NullPointerException on a null item, so a null never reaches the state.
        inst.enabled = ((Boolean) value).booleanValue();
        return inst;
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        Boolean b = (Boolean) arg;
        // The unboxed value is discarded; the call only makes a null argument fail here, before
        // create.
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
        // Mask 2093055 leaves one bit clear, so copy takes only the enabled argument (the
        // fire-and-forget flag) and keeps every other field.
        ClimateScreenState2 s = (ClimateScreenState2) viewModel.getState();
        // copy's arguments are positional: enabled must stay in the twentieth of the 26 slots,
        // between isSettingActionBlocked and getHeaterSourceSelectionAvailable, and a field added
        // to ClimateScreenState2 means this list and its order must change with it.
        viewModel.setState(s.copy(s.getPowerState(), s.getOperationState(), s.getOperationType(), s.getCapabilityStatus(), s.getCapability(), s.getGauge(), s.getStatusTitle(), s.getStatusSubtitle(), s.getWindowHeatingStatusSubtitle(), s.getCurrentTemperature(), s.getTargetTemperature(), s.getHeaterSource(), s.isLoading(), s.isRefreshing(), s.isStatusLoading(), s.isStatusVisible(), s.isStatusHighlighted(), s.isSettingActionEnabled(), s.isSettingActionBlocked(), enabled, s.getHeaterSourceSelectionAvailable(), s.isWindowHeatingSupported(), s.isSaveAndActivateEnabled(), s.isBatteryUseDisabled(), s.getErrorState(), s.isErrorDismissed()));
        return Unit.INSTANCE;
    }
}
