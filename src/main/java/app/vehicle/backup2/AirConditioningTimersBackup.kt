/*
 * Wraps a list of air-conditioning timers as one backup value.
 */
package app.vehicle.backup2

data class AirConditioningTimersBackup(val timers: List<AirConditioningTimer>)
