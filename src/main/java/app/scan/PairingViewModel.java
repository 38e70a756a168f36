package app.scan;

import app.genx.mapping.RefreshUseCase;
import app.genx.mapping.SaveTemperatureUnit;
import app.preferences.PreferencesRepository;
import app.state5.BaseViewModel;

/**
 * View model that starts collecting settings as soon as it is created.
 */
public final class PairingViewModel extends BaseViewModel {
    public final PreferencesRepository eventLogger;
    public final RefreshUseCase repository;
    public final SaveTemperatureUnit state5;

    public PairingViewModel(RefreshUseCase refreshUseCase, SaveTemperatureUnit saveTemperatureUnit, PreferencesRepository preferencesRepository) {
        // Starts from a PreferencesStateAlt with only its defaults set until the collector sends
        // data.
        super(new PreferencesStateAlt(7, null, null));
        this.repository = refreshUseCase;
        this.state5 = saveTemperatureUnit;
        this.eventLogger = preferencesRepository;
        runAction(new SettingsCollector(this, null));
    }
}
