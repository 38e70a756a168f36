/*
 * Gives the kola request and response models further names. Each alias is the very same type, so a
 * value passes between code that uses either name with no conversion, and nothing here runs.
 */
package app.chargingstation.model

import app.kola.models.ChangeAuthorizationModeRequest
import app.kola.models.ChargingStationAutomaticUpdateRequest
import app.kola.models.ChargingStationRebootRequest
import app.kola.models.ChargingStationRenameRequest
import app.kola.models.ChargingStationUnclaimRequest
import app.kola.models.ChargingStationsResponse
import app.kola.models.StartChargingSessionRequest
import app.kola.models.StopChargingSessionRequest

// The wallbox (charging station) requests and responses of app.kola.models under the names that
// the charging station API and repository use.

typealias ChargingStation = app.kola.models.ChargingStation
typealias ChargingStationList = ChargingStationsResponse
typealias BraveLinState = ChangeAuthorizationModeRequest
/**
 * app.charging9 also declares a Battery alias, for ChargingErrorType, so a file that needs both
 * must import one of them under another name.
 */
typealias Battery = ChargingStationAutomaticUpdateRequest
typealias Direction = ChargingStationRenameRequest
typealias StoppingReasonStatus = ChargingStationRebootRequest
typealias PaymentType = ChargingStationUnclaimRequest
/**
 * Starting and stopping a charging session use separate request types, OverlayParams and
 * ChargingViewModel2.
 */
typealias OverlayParams = StartChargingSessionRequest
typealias ChargingViewModel2 = StopChargingSessionRequest
