/*
 * Reads the profile through UserProfileFetcher and returns the capabilities of the delivered
 * vehicle's detail. It returns null when the profile fetch yields an ErrorResult, and also when
 * detail or capabilities is null. handle and invoke both delegate to fetchName.
 */
package app.account2

import app.action3.SuspendHandler
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.DeliveredVehicle

class UserNameFetcher(val nameUseCase: UserProfileFetcher) : SuspendHandler<Unit, Capabilities?> {
    override suspend fun handle(command: Unit): Capabilities? = fetchName()

    /** The same fetch as a use case call (`getVehicleUseCase()`, see app.vehicle.usecase.GetVehicleUseCase). */
    suspend operator fun invoke(): Capabilities? = fetchName()

    /**
     * A successful profile's value must be a DeliveredVehicle, or the cast throws
     * ClassCastException.
     */
    suspend fun fetchName(): Capabilities? {
        val profileResult = nameUseCase.fetchProfile()
        return if (profileResult is ErrorResult) {
            null
        } else {
            // Result kinds other than success and error throw NoWhenBranchMatchedException.
            if (profileResult !is SuccessResult<*>) {
                throw NoWhenBranchMatchedException()
            } else {
                (profileResult.value as DeliveredVehicle).detail?.capabilities
            }
        }
    }
}
