package app.servicedetail

import app.booking.model.ServiceDetail
import app.booking2.ServiceItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.ui10.formatAddress

/**
 * The service detail view model's selected service, as its Java writers reach it: the selection is set or cleared
 * through [value], and a freshly loaded [ServiceDetail] refreshes the detail of the service that is selected.
 */
class SelectedServiceState(private val flow: MutableStateFlow<ServiceItem?>) {
    var value: ServiceItem?
        get() = flow.value
        set(value) {
            flow.value = value
        }

    /** Sets or clears (null) the selection, as [value]'s setter. */
    fun set(value: ServiceItem?) {
        this.value = value
    }

    /** The selected service keeps its name, distance and location and takes [detail] as its detail; no selection stays none. */
    fun update(detail: ServiceDetail) {
        flow.update { current -> current?.copy(serviceDetail = detail) }
    }

    /** As [update]; with no selection, [detail] becomes the selected service (its address as its location). */
    fun select(detail: ServiceDetail) {
        flow.update { current ->
            current?.copy(serviceDetail = detail)
                ?: ServiceItem(detail.name, null, detail.address?.formatAddress(false).orEmpty(), detail, false)
        }
    }
}
