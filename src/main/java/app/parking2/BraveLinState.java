package app.parking2;

/**
 * A parking setting's holder as the setting's getter and setter take it: they cast it to the store
 * that holds the value (parking.api.SettingsStore), as the package's other holders are cast to theirs.
 */
public interface BraveLinState {
}
