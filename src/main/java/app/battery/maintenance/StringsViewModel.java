/*
 * View model for the battery maintenance card and its dialog, holding a State with an optional
 * dialog and a battery maintenance flag. The constructor starts StateCollector in viewModelScope.
 * onCard launches StringLoadingLambda to fill the dialog, and both dialog callbacks clear it while
 * keeping the flag.
 */
package app.battery.maintenance;


import app.resources.StringResource;

import androidx.lifecycle.ViewModelKt;

import app.power.ChargingUpdateAction;

import app.state5.BaseViewModel;

public final class StringsViewModel extends BaseViewModel<State> {
    public final ChargingUpdateAction deviceInfo;
    public final StringResource resources;
    public StringsViewModel(ChargingUpdateAction chargingUpdateAction, StringResource stringResource) {
        super(new State());
        this.deviceInfo = chargingUpdateAction;
        this.resources = stringResource;
        // StateCollector is started once at construction and is cancelled together with
        // viewModelScope.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StateCollector(this, null));
    }

    /** The card is tapped: the dialog's texts are loaded and the dialog shows. */
    public final void onCard() {
        // Each tap launches its own loader, and each loader sets the dialog again.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StringLoadingLambda(this, null));
    }

    /** The dialog's one button: the dialog closes. */
    public final void onDialogPositive() {
        // A null dialog closes it; isBatteryMaintenance is copied from the current state so the
        // flag survives.
        setState(getState().copy(null, getState().isBatteryMaintenance()));
    }

    /** The dialog is dismissed: it closes. */
    public final void onDialogDismiss() {
        setState(getState().copy(null, getState().isBatteryMaintenance()));
    }
}
