/*
 * Empty marker type; ConfigHolderSetter and HolderValueGetter cast holders of this type to
 * SessionParamsHolder.
 */
package app.parking2;

public interface SettingsHolder {
}
