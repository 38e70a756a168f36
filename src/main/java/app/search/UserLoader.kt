/*
 * Fetches the user name and returns the result of hasCapabilityWithoutFlags for
 * GuestUserManagement. handle ignores its Unit argument and delegates to fetchUser.
 */
package app.search

import app.account2.UserNameFetcher
import app.action3.SuspendHandler
import app.ui10.hasCapabilityWithoutFlags
import app.vehicle.delivery.CapabilityId

class UserLoader(private val source: UserNameFetcher) : SuspendHandler<Unit, Any> {
    override suspend fun handle(value: Unit): Any = fetchUser()
    suspend fun fetchUser(): Any = source.fetchName().hasCapabilityWithoutFlags(CapabilityId.GuestUserManagement)
}
