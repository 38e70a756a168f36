package app.parking.ui

import app.mapping.Subsection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The QR scanner view model's start job: the events of the enrollment screens' bus ([QrScannerViewModel.eventBus]).
 * A text sent on it is taken as the VIN and checked as a typed one ([ValidateInputLambda]); an error event goes
 * to the token provider ([ObserveEventsLambda]); [Screen.main], which the VIN info's and the scanner's back send, returns
 * to this VIN input (the navigator's back). The scanner's VIN (QrEnrollmentViewModel stores it through ShowResultAction)
 * comes from the enrollment store ([QrScannerViewModel.parkingRepository]): filled into the VIN input, then taken off.
 * On the QR input (the QR tab, the QR intro) it is also checked as a typed one ([QrScannerViewModel.onProcessVin]).
 */
class ObserveScanJob(private val viewModel: QrScannerViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the view model's Java starts (the continuation slot is null and not used). */
    constructor(viewModel: QrScannerViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /**
     * The bus's collection: the VIN info and the scanner send on it while they show over the VIN input, whose screen is
     * paused then (runAction's work stopped), so it runs in the view model's own scope, started once.
     */
    private var events: Job? = null

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            (viewModel.parkingRepository.invoke() as kotlinx.coroutines.flow.Flow<app.mapping.VinInput?>).collect { input ->
                if (input != null) { viewModel.onVinInput(input.vin.value); viewModel.paymentRepository.invoke() }
                // A VIN scanned for the QR input (its tab or the QR intro, which show no VIN field) is checked at once
                if (input != null && input.isQrScanner && viewModel.state.selectedSubsection == Subsection.QrScanner) viewModel.onProcessVin()
            }
        }
        if (events == null) events = viewModel.launch { viewModel.eventBus.events.collect { event ->
            when (event) {
                is String -> {
                    viewModel.onVinInput(event)
                    ValidateInputLambda(viewModel, event).invoke()
                }
                is app.flow3.ErrorResult -> ObserveEventsLambda(viewModel, event).invoke()
                Screen.main -> (viewModel.vehicleRepository.controller as app.flags3.Navigator).navigateUp()
                else -> Unit
            }
        } }
    }
}
