package app.account

import app.action3.FlowHelper
import app.booking.model.ServiceDetail
import app.flow3.Result
import app.servicedetail.ProfileStore
import app.servicedetail.ServiceValidationFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import teldatro.ServiceDetailViewModel

// The service detail's load as the reward detail (BadgeDataViewModel) runs it, over the steps of
// ServiceValidationFlow: the detail's store, its validity check, its refresh and the saving of a
// loaded detail into the selected service.

/** The service detail's store (the ServiceDetailViewModel that Koin binds as ProfileStore). */
val ServiceValidationFlow.viewModel: ProfileStore get() = profileStore

/** The store's service detail events that are load results (Loading, success or error). */
val ServiceDetailViewModel.serviceDetailState: Flow<Result<ServiceDetail>>
    get() = serviceDetail.filterIsInstance<Result<ServiceDetail>>()

/** The stored service detail is still valid. */
fun ProfileStore.isServiceDetailValid(): Boolean = (this as ServiceDetailViewModel).isServiceDetailValid()

/** The refresh: the action factory's load flow (ServiceValidityCheck's step), run to its end. */
suspend fun ServiceValidationFlow.serviceDetailValidation() {
    FlowHelper.produce(actionFactory).collect()
}

/** A loaded detail becomes the selected service's detail, or the selected service (ServiceDetailCollector's step). */
fun ServiceValidationFlow.serviceDetailCollection(detail: ServiceDetail?) {
    if (detail != null) (profileStore as ServiceDetailViewModel).selectedServiceState.select(detail)
}
