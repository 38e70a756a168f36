package app.userprofile

import app.action3.SuspendHandler
import app.data.pipeline.UserRepository
import com.google.android.gms.internal.measurement.J0_2
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    private val verifier: UserRepository
) : SuspendHandler {

    /**
     * J0_2.w still receives the action, which may be null, before the throw.
     */
    override suspend fun handle(action: LogoutAction?) {
        J0_2.w(action)
        // The logout step always fails with a NullPointerException.
        throw NullPointerException()
    }
}
