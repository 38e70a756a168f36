package app.model.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Тело запроса на запуск зарядки */
@Serializable
@SerialName("veltenor.charging.multicharge.sdk.headless.chargingsession.internal.models.HeadlessChargingStartRequest")
data class HeadlessChargingStartRequest(
    val evseId: String,
    val poiId: String?
)
