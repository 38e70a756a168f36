/*
 * Holds three status strings, one each for sunroof, trunk and bonnet.
 */
package app.status.data

data class DetailStatusEntity(
  val sunRoofStatus: String,
  val trunkStatus: String,
  val bonnetStatus: String
)
