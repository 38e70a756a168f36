/*
 * View model for the units picker. It starts with an empty PreferencesStateAlt and runs
 * SettingsCollector at construction. The show and dismiss calls flip the visibility flag through
 * setPickerShown, and a pick launches IndexedPreferenceCollector with the chosen index.
 */
package app.scan;

import app.genx.mapping.RefreshUseCase;
import app.genx.mapping.SaveTemperatureUnit;
import app.resources.StringResource;
import app.state5.BaseViewModel;

public final class PairingViewModel extends BaseViewModel<PreferencesStateAlt> {
    public final StringResource eventLogger;
    public final RefreshUseCase repository;
    public final SaveTemperatureUnit state5;

    public PairingViewModel(RefreshUseCase refreshUseCase, SaveTemperatureUnit saveTemperatureUnit, StringResource preferencesRepository) {
        super(new PreferencesStateAlt());
        this.repository = refreshUseCase;
        this.state5 = saveTemperatureUnit;
        this.eventLogger = preferencesRepository;
        runAction(new SettingsCollector(this, null));
    }

    /** Shows the picker. */
    public final void onShowPicker() {
        setPickerShown(true);
    }

    /** Hides the picker. */
    public final void onDismissPicker() {
        setPickerShown(false);
    }

    /** Saves the units at this index of the picker (UnitsType order, as the options are listed). */
    public final void onPickUnits(int index) {
        // The index is passed on without a range check here, and the picker's visibility is not
        // changed by this call.
        launch(new IndexedPreferenceCollector(this, index));
    }

    private void setPickerShown(boolean shown) {
        PreferencesStateAlt state = getState();
        // Title and preferences are copied as they are, so only the visibility changes; calling it
        // twice with the same value leaves an equal state.
        setState(state.copy(state.getTitle(), state.getPreferences(), shown));
    }
}
