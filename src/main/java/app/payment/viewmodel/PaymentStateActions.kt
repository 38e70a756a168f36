@file:JvmName("PaymentStateActions")
package app.payment.viewmodel

import androidx.lifecycle.viewModelScope
import app.license.SubServiceData
import kotlinx.coroutines.launch

// The subscription screen's actions of PaymentStateViewModel that need Kotlin (a coroutine, the state's copy).

/** Opens the web shop for the service (SalesNumberLoader: the share link by its sales number, as a login page). */
fun openWebShop(viewModel: PaymentStateViewModel) {
    viewModel.viewModelScope.launch { SalesNumberLoader(viewModel).load() }
}

/** A tap on a sub-service option selects it, or deselects it when it was selected. */
fun changeSubServiceSelection(viewModel: PaymentStateViewModel, data: SubServiceData) {
    val state = viewModel.currentState()
    val selected = state.selectedSubServices
    viewModel.setState(state.copy(selectedSubServices = if (data in selected) selected - data else selected + data))
}
