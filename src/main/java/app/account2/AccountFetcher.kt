/*
 * Fetches the account from the remote and narrows it to a Vin. A success whose identifier is a Vin
 * comes back as a new SuccessResult. Any other identifier becomes an ErrorResult carrying
 * UnknownAccount.NOT_YET_DELIVERED, and remote errors pass through unchanged.
 */
package app.account2

import app.action3.SuspendHandler
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.remote.AccountRemote
import app.vehicle.delivery.UnknownAccount
import app.vehicle.delivery.Vin
import app.vehicle.delivery.VehicleIdentifier

class AccountFetcher(val accountRemote: AccountRemote) : SuspendHandler<Unit, Any?> {
    override suspend fun handle(command: Unit): Any? = fetchAccount()

    suspend fun fetchAccount(): Any? {
        val accountResult = accountRemote.fetch()
        return if (accountResult is SuccessResult<*>) {
            // The success value must be a VehicleIdentifier, or this cast throws
            // ClassCastException.
            val identifier = accountResult.value as VehicleIdentifier
            if (identifier is Vin) SuccessResult(identifier) else ErrorResult(UnknownAccount.NOT_YET_DELIVERED)
        } else {
            // A result that is neither success nor error throws NoWhenBranchMatchedException
            // instead of being returned.
            if (accountResult !is ErrorResult) {
                throw NoWhenBranchMatchedException()
            }
            accountResult
        }
    }
}
