package parking.api;

import app.parking2.BraveLinState;

/**
 * The parking setting's store: the value that the setting's getter reads and its setter writes.
 */
public final class SettingsStore implements BraveLinState {
    public Object value;
}
