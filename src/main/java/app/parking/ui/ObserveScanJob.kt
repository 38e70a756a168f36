package app.parking.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The QR scanner view model's start job: the events of the enrollment screens' bus ([QrScannerViewModel.eventBus]).
 * A scanned code (text) is taken as the VIN and checked as a typed one ([ValidateInputLambda]); an error event goes
 * to the token provider ([ObserveEventsLambda]). Assumed: the scanner sends what it reads on that bus.
 */
class ObserveScanJob(private val viewModel: QrScannerViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the view model's Java starts (the continuation slot is null and not used). */
    constructor(viewModel: QrScannerViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventBus.events.collect { event ->
            when (event) {
                is String -> {
                    viewModel.onVinInput(event)
                    ValidateInputLambda(viewModel, event).invoke()
                }
                is app.flow3.ErrorResult -> ObserveEventsLambda(viewModel, event).invoke()
                else -> Unit
            }
        }
    }
}
