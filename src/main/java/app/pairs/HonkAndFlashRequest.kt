/*
 * Sends one honk-and-flash command: gets a VehicleAccessApi from the pair's config via loadNext,
 * maps the mode onto the DTO mode, wraps the position as GPS coordinates and returns the call's
 * Retrofit response.
 */
package app.pairs

import honk.HonkAndFlashMode
import app.vehicle3.VehiclePosition
import cz.prinenix.api.bff.v1.GpsCoordinatesDto
import cz.prinenix.api.bff.v1.HonkAndFlashSettingsDto
import cz.prinenix.api.bff.v1.VehicleAccessApi
import retrofit2.Response

class HonkAndFlashRequest(
    private val source: ServiceConfigPair,
    private val vehicleId: String,
    private val mode: HonkAndFlashMode,
    private val coordinates: VehiclePosition,
)  {
    suspend fun invoke(): Response<Unit> {
        val honkAndFlash: VehicleAccessApi = source.config.loadNext()
        // An expression when with no else, so a new mode fails to compile until it is mapped here.
        val mode = when (mode) {
            HonkAndFlashMode.Flash -> HonkAndFlashSettingsDto.Mode.FLASH
            HonkAndFlashMode.HonkAndFlash -> HonkAndFlashSettingsDto.Mode.HONK_AND_FLASH
        }
        val settings = HonkAndFlashSettingsDto(
            mode,
            GpsCoordinatesDto(coordinates.latitude, coordinates.longitude),
        )
        return honkAndFlash.honkAndFlash(vehicleId, settings)
    }
}
