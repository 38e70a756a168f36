package app.status.ui

import app.auth.FinishLoginAction
import app.auth.PendingErrorPoller
import app.resources.StringResource
import app.state5.BaseViewModel
import app.state5.ErrorInfo
import app.state5.Listener
import app.ui10.toErrorState

/** The logout error screen's state: the sign-out's error as the error screen shows it (null: none was left). */
data class LogoutErrorState(val error: ErrorInfo?) : Listener

/**
 * The logout error screen (logoutError), the counterpart of the logout success screen's [LoadingViewModel]: where that
 * one reads the sign-out's message back (ValueGetter), this one takes the sign-out's first error back (its
 * [PendingErrorPoller], which the release registers beside ValueGetter and no other class reads), once as it is built;
 * its button ends the login as the success screen's does ([FinishLoginAction]).
 */
class LogoutErrorViewModel(
    private val errors: PendingErrorPoller,
    private val mapper: FinishLoginAction,
    private val resources: StringResource,
) : BaseViewModel<LogoutErrorState>(LogoutErrorState(null)) {

    init {
        setState(LogoutErrorState(errors.invoke()?.toErrorState(resources)))
    }

    /** The button: closes the screen, login being done. */
    fun onConfirm() {
        mapper.invoke()
    }
}
