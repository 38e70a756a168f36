package charging.history

import kotlinx.serialization.Serializable

/**
 * Decoded and encoded by QuavoMexDetailSerializer. Its element order and nullability
 * must match these parameters.
 */
@Serializable(with = QuavoMexDetailSerializer::class)
data class QuavoMexDetail(
  val id: String,
  val chargingSessionId: String,
  val stationName: String,
  val stationImageId: String,
  val formattedDuration: String?,
  val formattedStartDateTime: String,
  val formattedEndDateTime: String,
  val formattedEnergy: String?,
  val formattedAuthentication: String?,
  val containsMissingData: Boolean
)
