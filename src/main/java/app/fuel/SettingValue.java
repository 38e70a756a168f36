package app.fuel;

/**
 * A value of a parking setting, as the settings store (parking.api.SettingsStore) holds it and the
 * setting's setter (app.parking2.ConfigStateSetter) writes it.
 */
public interface SettingValue {
}
