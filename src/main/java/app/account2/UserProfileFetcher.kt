/*
 * Chains two lookups. AccountFetcher yields a Vin, and its string is looked up in profileCache. A
 * found vehicle is wrapped in SuccessResult, while a null lookup gives ErrorResult(EmptyProfile).
 * Account errors, such as NOT_YET_DELIVERED, are returned as they are, and profileCache is not
 * queried then.
 */
package app.account2

import app.action3.SuspendHandler
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.vehicle.delivery.EmptyProfile
import app.vehicle.delivery.Vin
import app.vehicle7.PartnerService

class UserProfileFetcher(
    val accountUseCase: AccountFetcher,
    val profileCache: PartnerService
) : SuspendHandler<Unit, Any?> {

    override suspend fun handle(command: Unit): Any? = fetchProfile()

    suspend fun fetchProfile(): Any? {
        val accountResult = accountUseCase.fetchAccount()
        if (accountResult !is SuccessResult<*>) {
            if (accountResult !is ErrorResult) {
                throw NoWhenBranchMatchedException()
            }
            return accountResult
        }
        // AccountFetcher only puts a Vin inside a SuccessResult, so this cast holds for its
        // results.
        val vin = (accountResult.value as Vin).value
        val vehicle = profileCache.fetch(vin)
        return if (vehicle == null) {
            ErrorResult(EmptyProfile())
        } else {
            SuccessResult(vehicle)
        }
    }
}
