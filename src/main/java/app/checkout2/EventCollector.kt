/*
 * Applies values from a flow to CheckoutViewModel, and the collector's id picks how each value is
 * cast and handled. Most branches read the current state, copy it with one field replaced, and
 * write it back through setState. Those updates rest on the state as read at emit time. Ids 0 to 5
 * have their own handlers, and any other id treats values as LoadingInfo. Casts are not checked
 * against the id, so a value of another type, or a null where the cast is non-null, throws.
 */
package app.checkout2

import app.analytics3.ActionKind
import app.analytics3.AppNavigationEvent
import app.battery.MessageSupplier
import app.dashboard2.LoadingInfo
import app.events8.AsyncEvent
import app.modules3.SwitchLambda
import app.overlay.error.OverlayCommonErrorData
import app.overlay.error.OverlayErrorDataWithCallback
import app.overlay.error.OverlayResErrorData
import app.overlay.error.OverlayTextErrorData
import app.result.FeedbackAction
import app.result.FeedbackResult
import app.ui10.buildErrorState
import app.ui10.toErrorState
import app.ui9.StateUpdater
import warning.WarningDataWithCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(
    val viewModel: CheckoutViewModel,
    val id: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                val appNavigationEvent = value as AppNavigationEvent
                val screenState = viewModel.state
                viewModel.setState(screenState.copy(navigationEvent = appNavigationEvent))
                // Suspends this collector for 50 ms after each navigation event, so the next
                // emitted value waits until then.
                delay(50L)
            }
            // Records the async event in subscriptionRepo and leaves screen state untouched.
            1 -> viewModel.subscriptionRepo.record(value as AsyncEvent<*>)
            // The cast is nullable, so a null ActionKind reaches MessageSupplier as is.
            2 -> StateUpdater.update(viewModel, MessageSupplier(value as ActionKind?, 18))
            3 -> {
                val feedbackResult = value as FeedbackResult?
                if (viewModel.state.snackBarState != null) {
                    viewModel.dismissDialog(FeedbackAction.Dismiss)
                }
                // A null result only dismisses. This runs even when no snackbar was showing.
                if (feedbackResult != null) {
                    val screenState = viewModel.state
                    val message = feedbackResult.message
                    val texts = viewModel.resources
                    // The title prefers literal text, then the resource string, then "". Given
                    // title null and titleRes set, it becomes that resource's text. The
                    // description has no fallback and stays null when both are missing.
                    val title = message.title ?: message.titleRes?.let { texts.getString(it) } ?: ""
                    val description = message.description ?: message.descriptionRes?.let { texts.getString(it) }
                    // Showing the snackbar also hides loading, because LoadingState is reset to no
                    // message and not visible.
                    viewModel.setState(
                        screenState.copy(
                            snackBarState = SnackBarState(title, description, message.actionLabel, feedbackResult.callback),
                            loadingState = LoadingState(null, false),
                        )
                    )
                } else {
                    viewModel.dismissDialog(FeedbackAction.Dismiss)
                }
            }
            4 -> {
                val warningDataWithCallback = value as WarningDataWithCallback
                // The callback captures both the view model and the warning data, so the dialog's
                // action can reach them.
                val callback = SwitchLambda(15, viewModel, warningDataWithCallback)
                val screenState = viewModel.state
                val warningData = warningDataWithCallback.warningData
                val title = warningData.title
                // A missing button text falls back to a fixed resource string. The secondary
                // button text and the description are passed on as given.
                val buttonText = warningData.buttonText ?: viewModel.resources.getString(2131886804)
                val secondaryButtonText = warningDataWithCallback.warningData.secondaryButtonText
                val description = warningData.description
                viewModel.setState(
                    screenState.copy(
                        warningDataState = WarningDataState(title, description, buttonText, secondaryButtonText, callback)
                    )
                )
            }
            5 -> {
                val overlayErrorDataWithCallback = value as OverlayErrorDataWithCallback
                // An overlay error already in state is cleared before the new one is built.
                if (viewModel.state.overlayErrorState != null) {
                    viewModel.clearPendingAlert()
                }
                val screenState = viewModel.state
                val overlayErrorData = overlayErrorDataWithCallback.overlayErrorData
                val texts = viewModel.resources
                // The subtype decides how ErrorInfo is built. Text data passes its custom strings,
                // resource data first looks up its three string resources, and common data builds
                // from the error and resources alone.
                val errorInfo = when (overlayErrorData) {
                    is OverlayTextErrorData -> overlayErrorData.error.buildErrorState(
                        texts,
                        overlayErrorData.customTitle,
                        overlayErrorData.customDescription,
                        overlayErrorData.customPrimaryButtonTitle,
                        showErrorInfo = overlayErrorData.showErrorInfo,
                    )
                    is OverlayResErrorData -> {
                        val title = texts.getString(overlayErrorData.customTitleRes)
                        val description = texts.getString(overlayErrorData.customDescriptionRes)
                        val primaryButtonTitle = texts.getString(overlayErrorData.customPrimaryButtonTitleRes)
                        overlayErrorData.error.buildErrorState(
                            texts,
                            title,
                            description,
                            primaryButtonTitle,
                            showErrorInfo = overlayErrorData.showErrorInfo,
                        )
                    }
                    is OverlayCommonErrorData -> overlayErrorData.error.toErrorState(texts)
                }
                viewModel.setState(
                    screenState.copy(
                        overlayErrorState = OverlayErrorState(errorInfo, overlayErrorDataWithCallback.callback)
                    )
                )
            }
            else -> {
                // Any id other than 0 to 5 copies LoadingInfo's message and visibility into
                // loadingState.
                val loadingInfo = value as LoadingInfo
                val screenState = viewModel.state
                viewModel.setState(
                    screenState.copy(loadingState = LoadingState(loadingInfo.message, loadingInfo.isVisible))
                )
            }
        }
    }
}
