/*
 * Empty marker interface: it declares no methods, so implementers have nothing to provide.
 */
package app.parking2;

public interface PreferencesHolder {
}
