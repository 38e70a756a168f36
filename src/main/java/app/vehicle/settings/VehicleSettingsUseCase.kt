package app.vehicle.settings

import app.account2.HolderReadAction
import app.action3.Producer
import app.fuel.EnrollmentStatus

/**
 * Whether the vehicle edit screen edits an enrolled car (its loader reads this as the screen's edit mode,
 * `Route.execute(sessionStore) == EnrollmentStatus.Enrolled`): [EnrollmentStatus.Enrolled] when the screen was
 * opened for a car (the car details' app.certificate2.EditLicensePlateHandler and the pay-to-fuel account details'
 * app.dispatch5.onEditLicensePlate put its VIN into the shared holder before navigating there),
 * [EnrollmentStatus.NotEnrolled] while the holder holds no VIN (the plate step of an enrollment).
 */
class VehicleSettingsUseCase(private val vinReader: HolderReadAction) : Producer<EnrollmentStatus> {
    override fun invoke(): EnrollmentStatus =
        if (vinReader.invoke() != null) EnrollmentStatus.Enrolled else EnrollmentStatus.NotEnrolled
}
