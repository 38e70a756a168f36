package app.errorstate

import app.R
import androidx.lifecycle.viewModelScope
import app.auth.SignOutFlow
import app.cache3.CacheRuntimeException
import app.cache3.NetworkRuntimeException
import app.core.handlers.SignOutMessage
import app.data3.DataRuntimeException
import app.dispatch9.DataSupplier
import app.flow3.ErrorReason
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.legal.LegalDocumentException
import app.startup.StartupSequence
import app.state5.BaseViewModel
import app.resources.StringResource as ResourceProvider
import app.ui10.buildErrorState
import app.ui10.toErrorState
import app.ui9.ResultProvider
import kotlinx.coroutines.launch

/**
 * Screen model that syncs on creation and turns the first non-cache error into screen state or a
 * sign-out. Starts with no error shown.
 */
internal class ErrorViewModel(
    private val startupSequence: StartupSequence,
    internal val navigator: DataSupplier,
    internal val signOutFlow: SignOutFlow,
    private val resourceProvider: ResourceProvider
) : BaseViewModel<LoginState>(LoginState(null, null)) {

    init {
        // The init action is queued before the sync coroutine is launched, so it runs first on the
        // same model.
        runAction { loadStateCoroutine() }
        // Resolution runs in viewModelScope, so it is cancelled with the model, including a sync
        // loop still retrying.
        viewModelScope.launch { resolveError() }
    }

    /**
     * A success, or any result that is not an ErrorResult, leaves the state unchanged.
     */
    internal suspend fun resolveError() {
        // Each call here is a fresh sync, so a retry re-fetches rather than re-reading a stored
        // result.
        var result: Result<*> = startupSequence.runSteps()
        // A cache failure is not shown; sync again until another result arrives
        while (result is ErrorResult && result.cause is CacheRuntimeException) {
            // No retry limit or delay: a source that keeps failing with a cache error keeps this
            // loop running until the scope is cancelled.
            result = startupSequence.runSteps()
        }

        // Only error results go on to the mapping below.
        if (result !is ErrorResult) return

        // Checks run in order; a cause that matches an earlier branch never reaches the
        // DataRuntimeException reason checks.
        when (val cause = result.cause) {
            is LegalDocumentException -> {
                // Legal-document errors sign the user out, with a message built from three
                // resource strings passed as a success result.
                signOutFlow.signOut(
                    SuccessResult(
                        SignOutMessage(
                            resourceProvider.getString(R.string.res_androidx_click_core_legal_documents_browser_title),
                            resourceProvider.getString(R.string.res_androidx_loyalty_ui_summary_consents_legal_documents_browser_warning),
                            resourceProvider.getString(R.string.res_androidx_buycore_ui_error_logout_button)
                        )
                    )
                )
                // Sets the current state again unchanged, so no error view is shown for this case.
                updateState(currentState)
            }

            is NetworkRuntimeException -> {
                // Network failures use the shared error mapping with only the retry label passed.
                updateState(
                    currentState.copy(
                        error = ResultProvider.toErrorState(
                            result,
                            resourceProvider,
                            retryLabel = R.string.res_androidx_buycore_ui_error_retry_button
                        )
                    )
                )
            }
            else -> {
                // Data errors pick their title and description from the reason; anything else uses
                // the default mapping.
                when {
                    // Missing internet, timeout and general reasons build the same layout with
                    // retry and close actions; only title and description differ.
                    cause is DataRuntimeException && result.type == ErrorReason.MissingInternet -> {
                        val errorTitle = resourceProvider.getString(R.string.res_androidx_buycore_ui_error_network_title)
                        updateState(
                            currentState.copy(
                                error = result.buildErrorState(
                                    resourceProvider = resourceProvider,
                                    errorTitle = errorTitle,
                                    errorDescription = resourceProvider.getString(R.string.res_androidx_buycore_ui_error_network_description),
                                    retryLabel = resourceProvider.getString(R.string.res_androidx_buycore_ui_error_retry_button),
                                    secondaryAction = resourceProvider.getString(R.string.res_androidx_buycore_ui_error_close_button),
                                )
                            )
                        )
                    }

                    cause is DataRuntimeException && result.type == ErrorReason.Timeout -> {
                        val errorTitle = resourceProvider.getString(R.string.res_androidx_buycore_ui_error_timeout_title)
                        updateState(
                            currentState.copy(
                                error = result.buildErrorState(
                                    resourceProvider = resourceProvider,
                                    errorTitle = errorTitle,
                                    errorDescription = resourceProvider.getString(R.string.res_androidx_buycore_ui_error_timeout_description),
                                    retryLabel = resourceProvider.getString(R.string.res_androidx_buycore_ui_error_retry_button),
                                    secondaryAction = resourceProvider.getString(R.string.res_androidx_buycore_ui_error_close_button),
                                )
                            )
                        )
                    }

                    cause is DataRuntimeException && result.type == ErrorReason.General -> {
                        val errorTitle = resourceProvider.getString(R.string.res_androidx_buycore_ui_error_general_title)
                        updateState(
                            currentState.copy(
                                error = result.buildErrorState(
                                    resourceProvider = resourceProvider,
                                    errorTitle = errorTitle,
                                    errorDescription = resourceProvider.getString(R.string.res_androidx_buycore_ui_error_general_description),
                                    retryLabel = resourceProvider.getString(R.string.res_androidx_buycore_ui_error_retry_button),
                                    secondaryAction = resourceProvider.getString(R.string.res_androidx_buycore_ui_error_close_button),
                                )
                            )
                        )
                    }

                    else -> {
                        // Default mapping for causes and reasons not handled above, with no custom
                        // labels.
                        updateState(
                            currentState.copy(
                                error = result.toErrorState(
                                    resourceProvider
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
