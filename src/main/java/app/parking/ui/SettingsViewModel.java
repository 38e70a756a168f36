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

    /** Asks the enrollment screens (through the event bus) to return to the main screen. */
    public final void onGoBack() {
        events.send(Screen.main);
    }
}
