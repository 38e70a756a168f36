/*
 * Holds CarSeatsState for a screen. It starts with every seat SeatState.Disabled,
 * OpeningHoursMap.Unknown, false flags and 0L, stores seven collaborators, sets pending to an
 * empty SeatHeating, then starts ObserveStateLambda and SaveAvailabilityCoroutine through
 * runAction.
 */
package app.climate4;

import app.action3.ListenerInvoker;
import app.actions3.ClimateFlowProvider;
import app.actions3.ServiceStatusProvider;
import app.climate6.SeatHeating;
import app.demo.VehicleRefreshAction;
import app.events.EventHandler;
import app.power.ChargingDialogFlow;
import app.state5.BaseViewModel;
import app.resources.StringResource;

public final class SettingsViewModel extends BaseViewModel<CarSeatsState> {
    public SettingsViewModel(ListenerInvoker listenerInvoker, StringResource stringResource, ServiceStatusProvider clockProvider, ClimateFlowProvider pollingStateProvider, ChargingDialogFlow vehicleDataSyncHandler, EventHandler refreshRequester, VehicleRefreshAction statusRequester)  {
        super(new CarSeatsState(SeatState.Disabled, SeatState.Disabled, SeatState.Disabled, SeatState.Disabled, OpeningHoursMap.Unknown, false, false, 0L, false));
        remoteSource = listenerInvoker;
        mapper = stringResource;
        apiClient = clockProvider;
        vehicleStore = pollingStateProvider;
        clock = vehicleDataSyncHandler;
        resources = refreshRequester;
        tracker = statusRequester;
        // Set before the actions start so neither of them finds pending null.
        pending = new SeatHeating(null, null, null, null);
        // Started after all fields are assigned, so either action can read any collaborator as
        // soon as it runs.
        runAction(new ObserveStateLambda(this, null));
        runAction(new SaveAvailabilityCoroutine(this, null));
    }

    public final ServiceStatusProvider apiClient;
    public final ChargingDialogFlow clock;
    public final EventHandler resources;
    public final ClimateFlowProvider vehicleStore;
    public final ListenerInvoker remoteSource;
    public final VehicleRefreshAction tracker;
    public final StringResource mapper;
    /**
     * The only field that can change after construction; it starts as a SeatHeating with all four
     * values null.
     */
    public SeatHeating pending;
}
