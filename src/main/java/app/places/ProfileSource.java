/*
 * Marker type with no members; ReloadAction and SignOutAction cast it to ErrorStateHolder.
 */
package app.places;

public interface ProfileSource {
}
