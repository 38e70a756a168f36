package app.loyalty

import app.account2.UserNameFetcher
import app.action3.SuspendHandler
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId

/**
 * Whether the loyalty programme is available for the user.
 */
class ProgramAvailabilityCheck(val parameterValues: UserNameFetcher, val internetResult: NotesRepository) :
    SuspendHandler<Unit, Boolean> {

    /** True when the selected car's capabilities include the loyalty programme (as the settings screen reads it). */
    override suspend fun handle(input: Unit): Boolean =
        parameterValues.fetchName().hasCapability(CapabilityId.LoyaltyProgram)
}
