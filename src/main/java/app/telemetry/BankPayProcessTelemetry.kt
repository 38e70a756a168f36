package app.telemetry

import app.service2.CommandSink
import app.service2.ServiceCommand
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The services' command channel ([CommandSink]): the last start or stop command posted (PaymentViewModel2's
 * LoadPaymentLambda and PayStatusLambda set it), which the activity hands to the system (FlowDispatcher kind 21).
 */
open class BankPayProcessTelemetry : CommandSink {
    @JvmField
    val command = MutableStateFlow<ServiceCommand?>(null)
}
