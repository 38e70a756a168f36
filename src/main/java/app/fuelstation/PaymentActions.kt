package app.fuelstation

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import web.WebRequest

/**
 * Starts the fuelling session: the parking account is requested (vehicleSource) and, once it
 * arrives, the payment is submitted with its default card and the car's vehicle
 * (PaymentEventCollector's account branch); loading and errors go to the state.
 */
fun PaymentViewModel.onStartSession() {
    viewModelScope.launch {
        (FlowHelper.execute(vehicleSource) as Flow<*>).collect(PaymentEventCollector(this@onStartSession, 0))
    }
}

/** Opens the terms and conditions at [url] (the state's termsConditionsUrl) through the web opener. */
@Suppress("UNCHECKED_CAST")
fun PaymentViewModel.onOpenTermsConditions(url: String): Flow<Unit?> =
    resourceProvider.requestWith(WebRequest(url)) as Flow<Unit?>
