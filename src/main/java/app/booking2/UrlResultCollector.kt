/*
 * Reacts to each ResultData emitted into it by either storing an error state on the view model or
 * opening the URL carried by a success. For either kind, an ErrorResult is converted with the view
 * model's stringResolver and copied into the error field of the state. A SuccessResult's value is
 * parsed into a URL and opened through the settings store owner, used as a DeeplinkHandler.
 */
package app.booking2

import app.deeplink2.DeeplinkHandler
import app.flow3.ErrorResult
import app.flow3.ResultData
import app.flow3.SuccessResult
import app.ui10.toErrorState
import java.net.URL
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles booking URL results for the view model: kind 0 is
 * onCzechRequestBookingUrlResult, any other kind onEncodedUrlResult.
 * An error is stored as the error state; a success opens the returned URL.
 */
class UrlResultCollector(private val viewModel: AppointmentViewModel, private val kind: Int) :
    FlowCollector<ResultData<*>> {
    override suspend fun emit(value: ResultData<*>) {
        when (kind) {
            0 -> {
                if (value is ErrorResult) {
                    viewModel.updateState(
                        viewModel.getState().copy(
                            error = value.toErrorState(
                                viewModel.stringResolver)),
                    )
                    return
                }
                // Any result that is neither an ErrorResult nor a SuccessResult ends collection
                // with NoWhenBranchMatchedException.
                if (value !is SuccessResult) {
                    throw NoWhenBranchMatchedException()
                }
                // The success value must be a String, or the cast fails. A malformed string makes
                // URL throw MalformedURLException before anything is opened.
                val url: String = value.value as String
                val settingsStore = viewModel.settingsStore
                val built: URL = URL(url)
                val handler: DeeplinkHandler = settingsStore.owner as DeeplinkHandler
                handler.openUrl(
                    built, true,
                    true, false,
                    false)
                return
            }
            else -> {
                if (value is ErrorResult) {
                    viewModel.updateState(
                        viewModel.getState().copy(
                            error = if ((value != null &&
                                        value is ErrorResult)
                            ) value.toErrorState(viewModel.stringResolver) else null),
                    )
                    return
                }
                // As in kind 0, any other result type throws here instead of being ignored.
                if (value !is SuccessResult) {
                    throw NoWhenBranchMatchedException()
                }
                val url: String = value.value as String
                val settingsStore = viewModel.settingsStore
                val built: URL = URL(url)
                val handler: DeeplinkHandler = settingsStore.owner as DeeplinkHandler
                handler.openUrl(
                    built, true,
                    true, false, false)
                return
            }
        }
    }
}
