/*
 * Empty state type; the actions cast it to DeviceStateHolder.
 */
package app.vehicle.backup;

public interface BackupState {
}
