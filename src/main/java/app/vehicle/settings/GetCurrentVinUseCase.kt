package app.vehicle.settings

import app.account2.HolderReadAction
import app.vehicle.delivery.Vin

/**
 * The VIN of the car whose licence plate the vehicle edit screen edits: the one that the screen's opener
 * (app.certificate2.EditLicensePlateHandler) put into the shared holder before navigating there, read through
 * [HolderReadAction]; an empty VIN while the holder holds none.
 */
class GetCurrentVinUseCase(private val vinReader: HolderReadAction) {
    suspend operator fun invoke(): Vin = vinReader.invoke() as Vin? ?: Vin("")
}
