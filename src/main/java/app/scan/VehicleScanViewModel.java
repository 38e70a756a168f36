package app.scan;

import app.genx.mapping.ApplyPlaybackMode;
import app.genx.mapping.SortUseCase;
import app.preferences.PreferencesRepository;
import app.state5.BaseViewModel;

/**
 * View model that starts collecting preferences as soon as it is created.
 */
public final class VehicleScanViewModel extends BaseViewModel {
    public final PreferencesRepository eventLogger;
    public final SortUseCase repository;
    public final ApplyPlaybackMode state4;

    public VehicleScanViewModel(SortUseCase sortUseCase, ApplyPlaybackMode applyPlaybackMode, PreferencesRepository preferencesRepository) {
        // Starts from a PreferencesState with only its defaults set until the collector sends
        // data.
        super(new PreferencesState(7, null, null));
        this.repository = sortUseCase;
        this.state4 = applyPlaybackMode;
        this.eventLogger = preferencesRepository;
        runAction(new PreferencesCollector(this, null));
    }
}
