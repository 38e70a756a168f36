/*
 * Drives a service request screen. The constructor fills ServiceRequestState from the search view
 * model's result or leaves at once, and each click handler launches its suspend call in
 * viewModelScope. Phone numbers go to the lookup handler, email addresses go to the string update
 * handler, and the calendar entry goes to the hub that owns the unsupported handler.
 */
package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.action3.ListenerInvoker
import app.collect.awaitResult
import app.deeplink.LookupHandler
import app.deeplink.StringUpdateHandler
import app.deeplink.UnsupportedHandler
import app.events3.CalendarEventTarget
import app.events3.EventHub
import app.loyalty.SearchViewModel
import app.state5.BaseViewModel
import app.ui10.formatAddress
import app.ui10.toStatusModel
import java.net.URL
import rewards.RewardStatus

class ReferralViewModel(
    searchViewModel: SearchViewModel,
    private val repository: ListenerInvoker,
    private val validateCodeUseCase: LookupHandler,
    private val redeemCodeUseCase: StringUpdateHandler,
    private val addToCalendarUseCase: UnsupportedHandler
) : BaseViewModel<ServiceRequestState>(ServiceRequestState("", null, emptyList(), null, null, false)) {

    init {
        // With no result, repository.invoke() is called, the same call onGoBack makes, and the
        // state stays the empty start state; the calendar button is shown only for
        // WaitingForPickup.
        searchViewModel()?.let { banner ->
            setState(
                ServiceRequestState(
                    name = banner.name,
                    requestedDate = banner.pickupDatetime,
                    imageUrls = banner.imageUrls,
                    status = banner.status.toStatusModel(),
                    servicePartnerInfo = banner.dealer?.let { dealer ->
                        ServicePartnerInfo(
                            name = dealer.name,
                            address = dealer.address?.formatAddress(true),
                            phoneNumber = dealer.phone,
                            email = dealer.email
                        )
                    },
                    shouldShowAddToCalendarButton = banner.status == RewardStatus.WaitingForPickup
                )
            )
        } ?: repository.invoke()
    }

    suspend fun addToCalendar() {
        // The title joins the dealer and request names, as in "Dealer - Oil change"; with no
        // dealer the template prints "null - Oil change". The cast throws unless the handler's
        // owner is an EventHub, and awaitResult suspends until the subscription answers.
        getState().let { state ->
            val event = "${state.servicePartnerInfo?.name} - ${state.name}"
            (
                (addToCalendarUseCase.owner as EventHub).subscribe(
                    CalendarEventTarget(
                        eventTitle = event,
                        eventDate = state.requestedDate
                    )
                )
            ).awaitResult()
        }
    }

    suspend fun validateCode(code: String) {
        redeemCodeUseCase.handleStringUpdate(code)
    }

    /**
     * Passes the value to the lookup handler; onServicePartnerPhoneNumber calls it with a phone
     * number.
     */
    suspend fun redeemCode(code: String) = validateCodeUseCase.handleLookup(code)

    /** Back to the previous screen. */
    fun onGoBack() {
        repository.invoke()
    }

    /** Calls the dealer (the lookup handler opens the phone number). */
    fun onServicePartnerPhoneNumber(phoneNumber: String) {
        viewModelScope.launch { redeemCode(phoneNumber) }
    }

    /** Writes to the dealer (the string update handler opens the email address). */
    fun onServicePartnerEmail(email: String) {
        viewModelScope.launch { validateCode(email) }
    }

    /** Adds the pickup to the calendar. */
    fun onAddToCalendar() {
        viewModelScope.launch { addToCalendar() }
    }
}
