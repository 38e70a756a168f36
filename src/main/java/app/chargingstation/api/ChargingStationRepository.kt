/*
 * Wraps ChargingStationApi so callers work with plain values: each method reaches one endpoint and
 * passes the returned Result through unwrapResult, whose value becomes the method's return value.
 * The class keeps no state besides the api, so its methods can be called in any order.
 * changeAuthMode is the only method that wraps its call in runCatching, turning anything thrown
 * into a failed Kotlin Result.
 */
package app.chargingstation.api

import app.ui.unwrapResult
import app.chargingstation.model.BraveLinState
import app.chargingstation.model.ChargingStation
import app.chargingstation.model.ChargingStationList
import app.chargingstation.model.ChargingViewModel2
import app.chargingstation.model.Battery
import app.chargingstation.model.DrivingDirection
import app.chargingstation.model.Direction
import app.chargingstation.model.LocationInput
import app.chargingstation.model.OverlayParams
import app.chargingstation.model.PaymentType
import app.chargingstation.model.StoppingReasonStatus
import firmware.models.ChargingStationFirmwareResponse
import firmware.models.ChargingStationPostFirmwareRequest
import app.chargingstation.configuration.SupportedConfiguration
import app.serializers.PairChargingStationRequest
import java.time.ZoneId

/**
 * Takes the Retrofit interface as its only dependency, so any ChargingStationApi implementation
 * can be passed in.
 */
class ChargingStationRepository(private val api: ChargingStationApi) {

    suspend fun setAuthorizationMode(
        zendaVoPostRequest: BraveLinState
    ) = api.authorizationMode(zendaVoPostRequest).unwrapResult()

    /**
     * The authorization-mode change as the auth-mode screen calls it: [setAuthorizationMode] with
     * its failure kept in the returned Result instead of thrown.
     */
    suspend fun changeAuthMode(request: BraveLinState): Result<Unit> =
        runCatching { setAuthorizationMode(request) }

    suspend fun getChargingStation(id: String): ChargingStation = api.fetchChargingStation(id).unwrapResult()

    suspend fun getFirmware(id: String): ChargingStationFirmwareResponse =
        api.fetchFirmware(id).unwrapResult()

    suspend fun getChargingStationLocation(id: String): DrivingDirection =
        api.fetchLocation(id).unwrapResult()

    /**
     * The device time zone is read again on every call and sent as the X-Device-Timezone header,
     * so a zone change on the device shows up in the next listing; for example, a device set to
     * Europe/Paris sends that id.
     */
    suspend fun listChargingStations(): ChargingStationList =
        api.listChargingStations(ZoneId.systemDefault().id).unwrapResult()

    suspend fun getSupportedConfiguration(): SupportedConfiguration = api.fetchSupportedConfiguration().unwrapResult()

    /**
     * The API declares a PairChargingStationResponse as the success type of the pair call, and
     * this method returns whatever unwrapResult yields for it.
     */
    suspend fun pairChargingStation(request: PairChargingStationRequest) =
        api.pair(request).unwrapResult()

    suspend fun rebootChargingStation(chargingStationRebootRequest: StoppingReasonStatus) =
        api.reboot(chargingStationRebootRequest).unwrapResult()

    suspend fun startCharging(request: OverlayParams) = api.startChargingRequest(request).unwrapResult()

    /**
     * Callers supply only the two ids; the request body is always a
     * ChargingStationPostFirmwareRequest built here with its default arguments.
     */
    suspend fun grantFirmwareConsent(id: String, firmwareId: String) =
        api.grantFirmwareConsent(id, firmwareId, ChargingStationPostFirmwareRequest()).unwrapResult()

    suspend fun stopCharging(request: ChargingViewModel2) = api.stop(request).unwrapResult()

    suspend fun unclaimChargingStation(chargingStationUnclaimRequest: PaymentType) =
        api.unclaim(chargingStationUnclaimRequest).unwrapResult()

    suspend fun updateFirmwareSettings(
        id: String,
        chargingStationAutomaticUpdateRequest: Battery
    ) = api.updateFirmware(id, chargingStationAutomaticUpdateRequest).unwrapResult()

    suspend fun changeChargingStationLocation(
        id: String,
        chargingStationLocationChangeRequest: LocationInput
    ) =
        api.changeLocation(id, chargingStationLocationChangeRequest).unwrapResult()

    suspend fun renameChargingStation(id: String, chargingStationRenameRequest: Direction) =
        api.rename(id, chargingStationRenameRequest).unwrapResult()
}
