package app.parking2;

/**
 * A parking setting's holder as the setting's getter and setter take it (CastedValueGetter,
 * ConfigStateSetter): they cast it to the store that holds the value (parking.api.SettingsStore),
 * as the other holders here (SettingsHolder, ConfigHolder) are cast to theirs.
 */
public interface BraveLinState {
}
