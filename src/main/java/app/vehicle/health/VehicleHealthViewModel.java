/*
 * Creates the vehicle health screen model with ScreenState starting as (true, Active, false, "")
 * and starts HealthWarningsLoader from the constructor, so loading begins as soon as the model is
 * built.
 */
package app.vehicle.health;

import app.account2.ResolveAction;
import app.account2.UserNameFetcher;

import app.parking.Battery;
import app.parking.CommissionSpec;

import app.state5.BaseViewModel;

import app.settings8.ViewMode;

import app.resources.StringResource;

public final class VehicleHealthViewModel extends BaseViewModel {
    public final CommissionSpec warningSource;
    public final Battery service;
    public final ResolveAction vehicleStatus;
    public final StringResource settings;
    public final UserNameFetcher mapper;

    public VehicleHealthViewModel(final Battery service, final StringResource settings, final ResolveAction vehicleStatus, final CommissionSpec warningSources, final UserNameFetcher mapper) {
        super(new ScreenState(true, ViewMode.Active, false, ""));
        this.service = service;
        this.settings = settings;
        this.vehicleStatus = vehicleStatus;
        this.warningSource = warningSources;
        this.mapper = mapper;
        // Runs last, so every dependency field is already assigned when the loader starts with
        // this view model.
        runAction(new HealthWarningsLoader(this, null));
    }
}
