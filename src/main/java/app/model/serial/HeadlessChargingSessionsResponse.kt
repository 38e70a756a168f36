package app.model.serial

import app.charging.session.ChargingSession
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Ответ со списком сеансов зарядки */
@Serializable
@SerialName("veltenor.charging.multicharge.sdk.headless.chargingsession.internal.models.HeadlessChargingSessionsResponse")
data class HeadlessChargingSessionsResponse(val sessions: List<ChargingSession>)
