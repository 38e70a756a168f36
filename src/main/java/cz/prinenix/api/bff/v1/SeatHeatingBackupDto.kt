/*
 * Holds a nullable heating flag for each of four seat positions, for JSON mapping.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Every flag defaults to null, so each seat can be true, false or absent.
 */
data class SeatHeatingBackupDto(
  @Json(name = "frontLeft")
  val frontLeft: Boolean? = null,
  @Json(name = "frontRight")
  val frontRight: Boolean? = null,
  @Json(name = "rearLeft")
  val rearLeft: Boolean? = null,
  @Json(name = "rearRight")
  val rearRight: Boolean? = null,
)
