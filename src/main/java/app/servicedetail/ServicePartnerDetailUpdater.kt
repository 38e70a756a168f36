package app.servicedetail

import app.booking.model.ServiceData
import app.booking.model.ServiceDetail
import kotlinx.coroutines.flow.FlowCollector
import app.collect.FlowUtils
import app.flow3.SuccessResult
import app.flow3.UiEvent
import teldatro.ServiceDetailViewModel

internal class ServicePartnerDetailUpdater(
    private val loader: VehicleRequestService,
    private val serviceId: String,
    private val detailId: String,
) : FlowCollector<UiEvent<*>> {

    override suspend fun emit(event: UiEvent<*>) {
        val viewModel = loader.state as ServiceDetailViewModel

        // This first read is taken before the event is checked. The second read checks that the
        // detail still matches detailId and is the value copied into servicePartner below.
        val serviceDetail = FlowUtils.first(viewModel.serviceDetail)

        if (event is SuccessResult) {
            val serviceDetail2 = FlowUtils.first(viewModel.serviceDetail)
            // Nothing changes and no refresh runs unless the current detail is a success for this
            // detailId.
            if (serviceDetail2 is SuccessResult && (serviceDetail2.value as ServiceDetail?)?.id == detailId) {
                // A null errorState stays null, but refresh still runs.
                val serviceData = viewModel.errorState.value as ServiceData?
                viewModel.errorState.value =
                    serviceData?.copy(servicePartner = serviceDetail2.value as ServiceDetail?)
                loader.detailUpdater.refresh(serviceId)
            }
        }
    }
}
