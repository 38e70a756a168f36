/*
 * On a successful save event, removes servicePartner from the view model's current ServiceData and
 * writes zero to the stored last_select_service_dialog_show value; other events change nothing.
 */
package app.servicedetail

import app.booking.model.ServiceData
import app.collect.FlowCollector
import app.flow3.SuccessResult
import app.flow3.UiEvent
import teldatro.ServiceDetailViewModel

internal class ServiceSelectionResetter(
    private val loader: ServiceSaveFlow,
) : FlowCollector<UiEvent> {

    override suspend fun emit(event: UiEvent) {
        if (event is SuccessResult) {
            val viewModel = loader.state as ServiceDetailViewModel
            // If errorState is null, the safe call below leaves it null.
            val serviceData = viewModel.errorState.value as ServiceData?
            viewModel.errorState.value = serviceData?.copy(servicePartner = null)
            viewModel.preferences.putLong("last_select_service_dialog_show", 0L)
        }
    }
}
