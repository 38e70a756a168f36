/*
 * Suspend handler for logout whose handle checks the action with Objects.requireNonNull before
 * throwing, so a null action fails at that check first.
 */
package app.userprofile

import app.action3.SuspendHandler
import app.data.pipeline.UserRepository
import java.util.Objects
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    private val verifier: UserRepository
) : SuspendHandler<Any?, Unit> {

    override suspend fun handle(action: Any?) {
        Objects.requireNonNull(action)
        // The logout step always fails with a NullPointerException.
        throw NullPointerException()
    }
}
