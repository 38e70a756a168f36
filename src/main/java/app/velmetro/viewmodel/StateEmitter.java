/*
 * Collects three streams for VelmetroViewModel, choosing the stream by kind: 0 takes a delivered
 * vehicle, 1 an operation request, and any other value a Boolean. Each case copies the current
 * WakeUpState with some values replaced and sets it back. Case 1 may also post a snackbar, a
 * warning or an error overlay through the view model's collaborators. When one of those calls
 * suspends, emit returns COROUTINE_SUSPENDED so that the caller suspends too; otherwise emit
 * returns Unit.
 */
package app.velmetro.viewmodel;

import kotlinx.coroutines.flow.FlowCollector;

import errors.IllegalStateError;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.vehicle.delivery.Capabilities;
import app.vehicle.delivery.CapabilityFlag;
import app.vehicle.delivery.CapabilityId;
import app.vehicle.delivery.DeliveredVehicle;
import app.vehicle.delivery.VehicleDetail;

import app.ui9.ChargeStatusHelper;

import app.ui10.PaymentFlowScreens;

import app.emitter.OperationRequest;

import app.resources.StringResource;

import app.polling.AndroidResources;

import app.flow3.ErrorResult;

import app.overlay.error.OverlayErrorData;

import warning.WarningData;

import app.snackbar.SnackbarMessage;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.R;

public final class StateEmitter implements FlowCollector {
    public final int kind;
    public final VelmetroViewModel owner;

    public StateEmitter(VelmetroViewModel velmetroViewModel, int i) {
        this.kind = i;
        this.owner = velmetroViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String str;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        VelmetroViewModel velmetroViewModel = this.owner;
        switch (i) {
            case 0:
                DeliveredVehicle vehicle = (DeliveredVehicle) obj;
                WakeUpState wakeUpState = (WakeUpState) velmetroViewModel.getState();
                // A null vehicle gives a null detail and null capabilities, which both capability
                // checks then receive, and the name falls back to the empty string.
                VehicleDetail vehicleDetail = vehicle != null ? vehicle.getDetail() : null;
                Capabilities vehicleCapabilities = vehicleDetail != null ? vehicleDetail.getCapabilities() : null;
                CapabilityId capabilityId = CapabilityId.PredictiveWakeUp;
                boolean hasCapability = PaymentFlowScreens.hasCapability(vehicleCapabilities, capabilityId);
                // Mask 35 (bits 0, 1 and 5) keeps the first, second and sixth values from the
                // current state. It replaces the other three with the capability flag, the negated
                // switched-off flag and the name.
                velmetroViewModel.setState(WakeUpState.copy$default(wakeUpState, false, false, hasCapability, !PaymentFlowScreens.hasCapabilityWithFlag(vehicleCapabilities, capabilityId, CapabilityFlag.FrontendSwitchedOff), (vehicle != null && (str = vehicle.getName()) != null) ? str : "", false, 35));
                return unit;
            case 1:
                OperationRequest operationRequest = (OperationRequest) obj;
                // Ordinal 0 sets the sixth state value true; ordinals 1 to 3 set it false and then
                // report the outcome, each through its own channel.
                int i2 = operationRequest.status.ordinal();
                if (i2 == 0) {
                    // Mask 31 (bits 0 to 4) keeps the first five values and writes only the sixth.
                    velmetroViewModel.setState(WakeUpState.copy$default((WakeUpState) velmetroViewModel.getState(), false, false, false, false, null, true, 31));
                } else if (i2 == 1) {
                    velmetroViewModel.setState(WakeUpState.copy$default((WakeUpState) velmetroViewModel.getState(), false, false, false, false, null, false, 31));
                    Object emit = velmetroViewModel.fuelReader.execute(new SnackbarMessage(6, ChargeStatusHelper.statusDescription(operationRequest, velmetroViewModel.resources), null, null), false, continuation);
                    // Returning the marker hands the suspension up; when nothing suspends, control
                    // falls through to return Unit.
                    if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return emit;
                    }
                } else if (i2 == 2) {
                    velmetroViewModel.setState(WakeUpState.copy$default((WakeUpState) velmetroViewModel.getState(), false, false, false, false, null, false, 31));
                    StringResource stringResource = velmetroViewModel.resources;
                    Object submitRequest = velmetroViewModel.analytics.submitRequest(new WarningData(12, ChargeStatusHelper.statusDescription(operationRequest, stringResource), ChargeStatusHelper.warningText(operationRequest, stringResource), null), continuation);
                    if (submitRequest == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return submitRequest;
                    }
                } else {
                    if (i2 != 3) {
                        // Any ordinal above 3 throws IllegalStateError.
                        throw new IllegalStateError();
                    }
                    velmetroViewModel.setState(WakeUpState.copy$default((WakeUpState) velmetroViewModel.getState(), false, false, false, false, null, false, 31));
                    StringResource stringResource2 = velmetroViewModel.resources;
                    // The error carries errorCode as its exception message, a random UUID string,
                    // the current time in milliseconds and ErrorReason.General. resources must be
                    // an AndroidResources for the button label.
                    OverlayErrorData overlayErrorData = new OverlayErrorData(ChargeStatusHelper.statusText(operationRequest, stringResource2), ChargeStatusHelper.failReasonText(operationRequest, stringResource2), ((AndroidResources) stringResource2).getString(R.string.button_understood, new Object[0]), new ErrorResult(new Exception(operationRequest.errorCode), null, java.util.UUID.randomUUID().toString(), null, System.currentTimeMillis(), app.flow3.ErrorReason.General));
                    Object process = velmetroViewModel.toaster.process(overlayErrorData, continuation);
                    if (process == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return process;
                    }
                }
                return unit;
            default:
                // Mask 61 (binary 111101) keeps every value except the second, which takes obj;
                // obj must be a Boolean, and a null fails on unboxing.
                velmetroViewModel.setState(WakeUpState.copy$default((WakeUpState) velmetroViewModel.getState(), false, ((Boolean) obj).booleanValue(), false, false, null, false, 61));
                return unit;
        }
    }
}
