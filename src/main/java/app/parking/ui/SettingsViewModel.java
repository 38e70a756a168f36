package app.parking.ui;

import parking.api.EventBus;
import app.state5.BaseViewModel;

/**
 * Starts on the settings screen.
 */
public final class SettingsViewModel extends BaseViewModel {
    public final EventBus events;

    public SettingsViewModel(EventBus events) {
        super(Screen.settings);
        this.events = events;
    }
}
