/*
 * Empty host type; the navigation actions cast it to Navigator.
 */
package app.vehicle.backup;

public interface BackupHost {
}
