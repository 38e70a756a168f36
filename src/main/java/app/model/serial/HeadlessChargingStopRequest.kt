package app.model.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Тело запроса на остановку зарядки */
@Serializable
@SerialName("veltenor.charging.multicharge.sdk.headless.chargingsession.internal.models.HeadlessChargingStopRequest")
data class HeadlessChargingStopRequest(val evseId: String)
