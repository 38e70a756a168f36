/*
 * Holds the service detail screen's state: the chosen booking, category, request and partner, the
 * selected service flow and the loaded service detail. Results are published through
 * setServiceDetail, which also stamps or clears callback, and isServiceDetailValid then asks
 * callback whether the detail is still valid. execute puts the detail back to Loading and clears
 * callback. One Mutex is exposed under two names.
 */
package teldatro

import app.booking.model.ObstacleArea
import app.booking.model.PendingRequest
import app.booking.model.ServiceBooking
import app.booking.model.ServiceBookingItem
import app.booking.model.ServiceData
import app.booking.model.ServiceDetail
import app.booking2.ServiceItem
import app.cache2.AppContext
import app.cache2.ValidityTracker
import app.data2.PreferencesRepository
import app.servicedetail.ProfileStore
import app.servicedetail.SelectedServiceState
import callbacks.SuspendAction
import callbacks.SuspendCallback
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex

class ServiceDetailViewModel(
    val preferences: PreferencesRepository,
    @JvmField val callback: AppContext,
    @JvmField val secondaryCallback: AppContext,
) : ProfileStore, SuspendAction, SuspendCallback {

    @JvmField var selectedItem: ServiceBooking?           = null
    @JvmField var selectedCategory: ObstacleArea?         = null
    @JvmField var pendingRequest: PendingRequest?         = null
    @JvmField var categories: List<ServiceBookingItem>?      = null
    @JvmField var services: List<ServiceBookingItem?>?         = null
    @JvmField var selectedPartnerId: String?              = null
    @JvmField var initialized: Boolean                    = false

    /**
     * scope below is this same instance, so locking through either name blocks the other.
     */
    val mutex: Mutex = Mutex()

    /** The lock that keeps the service detail's loads from running twice, as the validation flow takes it. */
    @JvmField val scope: Mutex = mutex

    /**
     * Only this class writes the flow directly; readers get the read-only selectedService view,
     * and SelectedServiceState is given the same mutable flow.
     */
    private val _selectedService = MutableStateFlow<ServiceItem?>(null)
    @JvmField
    val selectedService = _selectedService.asStateFlow()
    @JvmField val selectedServiceState = SelectedServiceState(_selectedService)

    /** The selected service, under the name the reward detail's reset reads. */
    val selection: SelectedServiceState get() = selectedServiceState

    /**
     * Starts at Loading, so observers see a loading state before any result is set; the type also
     * allows null.
     */
    private val _serviceDetail = MutableStateFlow<UiEvent<ServiceDetail>?>(Loading)
    @JvmField val serviceDetail = _serviceDetail.asStateFlow()

    @JvmField val errorState = MutableStateFlow<ServiceData?>(null)

    override suspend fun execute() {
        _serviceDetail.update { Loading }
        callback.clear()
    }

    /**
     * Falls back to 0 when no value is stored under the key.
     */
    suspend fun getLastServiceDialogShowTime(): Long = preferences.getLong("last_select_service_dialog_show") ?: 0

    /** The service detail was loaded within its validity window ([callback] is its validity tracker); the flows refresh it otherwise. */
    fun isServiceDetailValid(): Boolean = (callback as ValidityTracker).isValid()

    fun setServiceDetail(serviceDetail: UiEvent<ServiceDetail>) {
        _serviceDetail.value = serviceDetail
        // Only a SuccessResult stamps callback; any other event, Loading included, clears it
        // instead.
        if (serviceDetail is SuccessResult)
            callback.stamp()
        else
            callback.clear()
    }
}
