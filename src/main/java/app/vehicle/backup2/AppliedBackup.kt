/*
 * Pairs a backup id with a flag for battery support.
 */
package app.vehicle.backup2

data class AppliedBackup(val id: String, val withBatterySupport: Boolean)
