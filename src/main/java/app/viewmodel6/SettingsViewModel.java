/*
 * Holds a StatisticsSupplier and starts from the shared InitialState instance, adding no behavior
 * of its own.
 */
package app.viewmodel6;

import app.flow15.StatisticsSupplier;

import app.state5.BaseViewModel;

public final class SettingsViewModel extends BaseViewModel {
    public final StatisticsSupplier settings;

    public SettingsViewModel(StatisticsSupplier statisticsSupplier) {
        super(InitialState.instance);
        this.settings = statisticsSupplier;
    }
}
