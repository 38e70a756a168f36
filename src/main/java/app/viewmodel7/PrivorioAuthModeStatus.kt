/*
 * Pairs a charging station id with whether authentication is on.
 */
package app.viewmodel7

data class PrivorioAuthModeStatus(
  val chargingStationId: String,
  val isAuthenticationOn: Boolean,
)
