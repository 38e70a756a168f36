/*
 * Publishes the home screen's sign-in state. updateInfoState reads the stored user's nickname,
 * formats localized heading, body and button texts, and sets them with the error result as the new
 * state. The state starts with both fields null until that call. RequestLambda and
 * ResolveStatusLambda read the public services from here, and ResolveStatusLambda also calls
 * updateInfoState.
 */
package app.status.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.R
import app.auth.DetailController
import app.auth.RedirectLoginHandler
import app.dispatch9.InputForwarder
import app.flow3.ErrorResult
import app.resources.StringResource
import app.state5.BaseViewModel
import app.userprofile.LoadProfileAction

class HomeViewModel(
    signInService: InputForwarder,
    statusService: RedirectLoginHandler,
    statusRepository: DetailController,
    userSettings: LoadProfileAction,
    resourceProvider: StringResource
) : BaseViewModel<SignInState>(
    SignInState(
        signInResult = null,
        info = null
    )
) {
    val statusRepository: DetailController = statusRepository
    val signInService: InputForwarder = signInService
    private val resourceProvider: StringResource = resourceProvider
    private val userSettings: LoadProfileAction = userSettings
    val statusService: RedirectLoginHandler = statusService

    suspend fun updateInfoState(result: ErrorResult) {
        // With no stored user or a null nickname, the home title string fills the body's format
        // argument instead.
        val nickname = userSettings.store.loadUser()?.nickname
            ?: resourceProvider.getString(R.string.home_title)

        Info(
            title = resourceProvider.getString(R.string.throttle_header),
            description = resourceProvider.getString(R.string.throttle_body, nickname),
            buttonTitle = resourceProvider.getString(R.string.view_car)
        )
            .let { info ->
                SignInState(result, info)
            }
            .let { state ->
                setState(state)
            }
    }

    companion object {
        /** Java entry for [updateInfoState] under the name its resume frame (ExecuteContinuation) calls; resumed (null result), the update has already run and the frame's saved result is returned. */
        @JvmStatic
        fun handle(vm: HomeViewModel, result: ErrorResult?, continuation: Continuation<Any?>): Any? {
            val error = result ?: return (continuation as ExecuteContinuation).result
            // Runs the update on the given continuation; if it suspends, the coroutine suspended
            // marker is returned, otherwise the update's result.
            return suspend { vm.updateInfoState(error) }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
