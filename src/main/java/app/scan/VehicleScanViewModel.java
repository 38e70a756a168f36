/*
 * View model for the theme picker, built the same way as PairingViewModel. PreferencesCollector
 * starts at construction, the show and dismiss calls flip the visibility flag, and a pick launches
 * IndexedSettingCollector with the chosen index.
 */
package app.scan;

import app.genx.mapping.ApplyPlaybackMode;
import app.genx.mapping.SortUseCase;
import app.resources.StringResource;
import app.state5.BaseViewModel;

public final class VehicleScanViewModel extends BaseViewModel<PreferencesState> {
    public final StringResource eventLogger;
    public final SortUseCase repository;
    public final ApplyPlaybackMode state4;

    public VehicleScanViewModel(SortUseCase sortUseCase, ApplyPlaybackMode applyPlaybackMode, StringResource preferencesRepository) {
        super(new PreferencesState());
        this.repository = sortUseCase;
        this.state4 = applyPlaybackMode;
        this.eventLogger = preferencesRepository;
        runAction(new PreferencesCollector(this, null));
    }

    /** Shows the picker. */
    public final void onShowPicker() {
        setPickerShown(true);
    }

    /** Hides the picker. */
    public final void onDismissPicker() {
        setPickerShown(false);
    }

    /** Applies the theme at this index of the picker (ThemeType order, as the options are listed). */
    public final void onPickTheme(int index) {
        // The index reaches IndexedSettingCollector without a range check, and the picker stays in
        // whatever state it was in.
        launch(new IndexedSettingCollector(this, index));
    }

    private void setPickerShown(boolean shown) {
        PreferencesState state = getState();
        // Only the visibility flag changes; title and preferences are carried over from the
        // current state.
        setState(state.copy(state.getTitle(), state.getPreferences(), shown));
    }
}
