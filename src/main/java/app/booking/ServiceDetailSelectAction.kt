/*
 * Records a chosen service detail on two profile stores, as the loaded detail and as the current
 * selection, then opens the service detail screen.
 */
package app.booking

import teldatro.ServiceDetailViewModel
import app.analytics3.ActionKind
import app.booking.model.ServiceDetail
import app.booking.model.ServiceDetailSelection
import app.flow3.SuccessResult
import app.servicedetail.ProfileStore

class ServiceDetailSelectAction(
    private val serviceDetailHolder: ProfileStore,
    private val navigator: BookingNavigator,
    private val selectionState: ProfileStore
) : (ServiceDetail) -> Unit {
    private fun onServiceDetailLoaded(input: ServiceDetail) {
        (selectionState as ServiceDetailViewModel).setServiceDetail(SuccessResult(input))
        (serviceDetailHolder as ServiceDetailViewModel).selectedCategory = ServiceDetailSelection(input)
        // Both stores are updated before navigation starts.
        navigator.navigateTo(ActionKind.ServiceDetail)
    }

    override fun invoke(input: ServiceDetail) {
        onServiceDetailLoaded(input)
    }
}
