/*
 * Stores each guest-user list event as the session's count state. On success it stamps
 * settingsSource and passes the list size to updateState.
 */
package app.search

import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.session6.GuestUser

internal class ResultCountLambda(private val owner: GuestUsersFlowProvider) : suspend (UiEvent<List<GuestUser>>) -> Unit {
    override suspend fun invoke(data: UiEvent<List<GuestUser>>) {
        val session = owner.session as app.garage2.GarageStateHolder

        session.usersCountState.value = data
        if (data is SuccessResult<List<GuestUser>>) {
            session.settingsSource.stamp()
        }

        // For example, a success holding three users leads to updateState(SuccessResult(3)).
        if (data is SuccessResult) {
            session.updateState(SuccessResult(data.value.size))
        }
    }
}
