package app.services

import app.flow3.ErrorResult
import app.flow3.UiEvent
import app.net.request.UrlRequestInvoker
import app.resources.StringResource
import app.state5.ErrorInfo
import app.ui10.toErrorState
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.collect
import web.WebRequest

// The services screen's view model ([DetailViewModel]) under the names its collectors and jobs use.

/** The texts that errors are shown with (the view model's string resources). */
val DetailViewModel.errorConverter: StringResource get() = config

/** The view model's string resources. */
val DetailViewModel.resources: StringResource get() = config

/** The charging subscription's status event (ResultCollector 0). */
suspend fun DetailViewModel.onZensaniaSubscription(event: UiEvent<*>) = ResultCollector(this, 0).emit(event)

/** The Skoda services' load event (ResultCollector 1). */
suspend fun DetailViewModel.onSkodaServicesResult(event: UiEvent<*>) = ResultCollector(this, 1).emit(event)

/** The care and insurance load event (ResultCollector 2). */
suspend fun DetailViewModel.onCareAndInsuranceResult(event: UiEvent<*>) = ResultCollector(this, 2).emit(event)

/** The error state for [result], its texts taken from [resources]. */
internal fun toErrorState(result: ErrorResult, resources: StringResource): ErrorInfo = result.toErrorState(resources)

/** The function a [FunctionAdapter] stands for (equal adapters stand for equal functions). */
internal val FunctionAdapter.functionDelegate: Function<*> get() = getFunctionDelegate()

/** Opens [url] in the browser, as the other web links of the app do, and waits until the page is handed over. */
suspend fun UrlRequestInvoker.launchProcessor(url: String) {
    requestWith(WebRequest(url, true, true, false, false)).collect()
}
