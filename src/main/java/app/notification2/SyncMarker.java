/*
 * Marker type with no members and no methods.
 */
package app.notification2;

public interface SyncMarker {}
