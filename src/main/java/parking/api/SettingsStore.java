package parking.api;

import app.parking2.BraveLinState;

/**
 * The parking setting's store: the value that CastedValueGetter reads and ConfigStateSetter writes.
 */
public final class SettingsStore implements BraveLinState {
    public Object value;
}
