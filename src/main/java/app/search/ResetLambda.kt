/*
 * Copies each guest-user UI event into the session's userState, and stamps userSource only when
 * the event is a success.
 */
package app.search

import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.session6.GuestUser

internal class ResetLambda(private val owner: PrimaryUserFlowProvider) : suspend (UiEvent<GuestUser>) -> Unit {
    override suspend fun invoke(data: UiEvent<GuestUser>) {
        // The cast throws ClassCastException if the owner's session is not a GarageStateHolder.
        val session = owner.session as app.garage2.GarageStateHolder

        session.userState.value = data
        if (data is SuccessResult<GuestUser>) {
            session.userSource.stamp()
        }
    }
}
