/*
 * Starts in view mode Inactive and keeps a ResolveAction and a StatisticsSupplier. The constructor
 * launches TripStatisticsLoader after both are assigned, so loading begins on creation.
 */
package app.viewmodel6;

import app.account2.ResolveAction;

import app.flow15.StatisticsSupplier;

import app.settings8.ViewMode;

import app.state5.BaseViewModel;

public final class SessionViewModel extends BaseViewModel<ViewModeState> {
    public final ResolveAction repository;
    public final StatisticsSupplier settings;

    public SessionViewModel(ResolveAction resolveAction, StatisticsSupplier repoStatisticsSupplier) {
        super(new ViewModeState(ViewMode.Inactive));
        this.repository = resolveAction;
        this.settings = repoStatisticsSupplier;
        runAction(new TripStatisticsLoader(this, null));
    }
}
