/*
 * Nullable charging settings: minimum and target charge states, reduced-current and cable-lock
 * flags.
 */
package app.charging8

data class QuadaRiaSettingsEntity(
	val minBatteryChargedState: Int?,
	val targetChargedState: Int?,
	val isReducedCurrentActive: Boolean?,
	val isCableLockActive: Boolean?,
)
