/*
 * Carries only a name, the single field this patch holds.
 */
package app.settings8

data class VehiclePatch(val name: String)
