/*
 * Holds a VehicleEditState for the statistics screen. The constructor seeds the state, overwrites
 * it once with the VIN read from the injected provider, then starts LoadStatisticsAction followed
 * by ObserveStatisticsAction. The constructor itself reads none of the other stored fields.
 */
package app.feature.report;

import app.account2.ForbiddenSubstringCheck;
import app.account2.HolderReadAction;
import app.account2.NotificationManager2;
import app.account2.SessionLoadAction;
import app.action3.ListenerInvoker;
import app.demo.VehicleRefreshAction;
import app.state5.BaseViewModel;
import app.vehicle.delivery.Vin;
import app.resources.StringResource;

public final class TripStatisticsViewModel extends BaseViewModel<VehicleEditState> {

    public final SessionLoadAction session;
    public final NotificationManager2 notifications;
    public final ForbiddenSubstringCheck forbiddenChecks;
    public final ListenerInvoker listener;
    public final VehicleRefreshAction vehicleRefresh;
    public final StringResource stringResource;

    public TripStatisticsViewModel(
            final HolderReadAction vinProvider,
            final SessionLoadAction session,
            final NotificationManager2 notifications,
            final ForbiddenSubstringCheck forbiddenChecks,
            final ListenerInvoker listener,
            final VehicleRefreshAction vehicleRefresh,
            final StringResource stringResource) {
        // The seed state has a null first field, an empty string, both flags false and a null last
        // field.
        super(
                new VehicleEditState(
                        null,
                        "",
                        false,
                        false,
                        null
                )
        );
        this.session = session;
        this.notifications = notifications;
        this.forbiddenChecks = forbiddenChecks;
        this.listener = listener;
        this.vehicleRefresh = vehicleRefresh;
        this.stringResource = stringResource;
        VehicleEditState state = (VehicleEditState) this.getState();
        // The VIN provider is read once here and not kept. A null Vin leaves the first state field
        // null; otherwise its value string is used.
        Vin vin = (Vin) vinProvider.invoke();
        VehicleEditState copy = VehicleEditState.copy(
                state,
                vin != null ? vin.value : null,
                null,
                false,
                false,
                null,
                30
        );
        this.setState(copy);
        // Both actions are started after setState has stored the VIN.
        runAction(new LoadStatisticsAction(this, null));
        runAction(new ObserveStatisticsAction(this, null));
    }
}
