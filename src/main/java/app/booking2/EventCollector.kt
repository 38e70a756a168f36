/*
 * Routes values from several flows into the BookingViewModel's ServiceDetailState. Each collector
 * is built with a fixed kind, and emit branches on that kind to cast the value, derive a copy of
 * the current state and pass it to setState. The collect functions in this package create
 * instances with kinds 0, 1 and 2. Branches that build a state read owner.state when the value is
 * emitted, so each update lands on whatever the previous emission stored.
 */
package app.booking2

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.booking.model.ServiceDetail
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.deeplink2.DeeplinkHandler
import app.ui10.toErrorState
import java.util.Locale
import app.ui10.formatAddress
import app.ui10.toOpeningHoursItem
import okhttp3.HttpUrl.Companion.toHttpUrl
import app.user.ContactSuggestion
import java.net.URL
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// kind selects which view-model handler receives the emitted value
internal class EventCollector(
    private val owner: BookingViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * Every cast here assumes that the producing flow matches kind. A mismatched value, or a state
     * that is not ServiceDetailState, ends in a ClassCastException, and nothing is caught.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 stores the emitted id as the chosen partner without checking it.
            0 -> {
                val serviceId = value as String
                owner.setState(
                    (owner.state as ServiceDetailState).copy(
                        servicePartnerId = serviceId
                    )
                )
            }
            1 -> {
                val result = value as UiEvent<*>
                val sp = owner.stringProvider
                // The when over UiEvent must match SuccessResult, ErrorResult or Loading to
                // produce a state. An error here is marked fatal and also ends loading.
                val newState: ServiceDetailState = when (result) {
                    is SuccessResult<*> -> {
                        val serviceDetail = result.value as ServiceDetail
                        // The raw detail is kept on the view model as well as the formatted fields
                        // copied into state.
                        owner.dialogState = serviceDetail
                        val current = owner.state as ServiceDetailState
                        // Blank contact strings become null, so a phone of "  " leaves the phone
                        // field empty instead of showing whitespace. A missing address stays null,
                        // and each opening-hours entry maps to exactly one item.
                        current.copy(
                        isLoading = false,
                        serviceId = serviceDetail.id,
                        serviceName = serviceDetail.name,
                        servicePartnerCountryCode = serviceDetail.countryCode,
                        address = serviceDetail.address?.let { it.formatAddress(singleLine = false) },
                        openingHours = serviceDetail.openingHours.map { it.toOpeningHoursItem(sp) },
                        phone = serviceDetail.phone?.takeIf { !it.isBlank() },
                        website = serviceDetail.web?.takeIf { !it.isBlank() },
                        email = serviceDetail.email?.takeIf { !it.isBlank() }
                    ) }
                    is ErrorResult -> {
                        (owner.state as ServiceDetailState).copy(
                            error = result.toErrorState(sp),
                            isFatalError = true,
                            isLoading = false
                        )
                    }
                    Loading -> (owner.state as ServiceDetailState).copy(isLoading = true)
                }
                owner.setState(newState)
            }
            // Only a success changes anything, so errors and loading from this flow are dropped.
            2 -> {
                val result = value as UiEvent<*>
                if (result is SuccessResult<*>) {
                    val countryCode = result.value as ContactSuggestion
                    // The alpha-3 code comes from Locale's ISO3 country lookup, which throws
                    // MissingResourceException for a two-letter code with no three-letter match. A
                    // null country code gives null in both fields.
                    owner.setState(
                        (owner.state as ServiceDetailState).copy(
                            userCountryCode = countryCode.countryCode,
                            userCountryCodeAlpha3 = countryCode.countryCode?.let { Locale("", it).isO3Country }
                        )
                    )
                    // The country code fetch runs in its own coroutine, so this collector returns
                    // without waiting for it.
                    owner.viewModelScope.launch { owner.fetchUserCountryCode() }
                }
            }
            3 -> {
                val result = value as Result<*>
                if (result is ErrorResult) {
                    owner.setState(
                        (owner.state as ServiceDetailState).copy(
                            error = result.toErrorState(
                                owner.stringProvider
                            )
                        )
                    )
                } else {
                    // Any Result other than an error or a success ends collection with
                    // NoWhenBranchMatchedException.
                    if (result !is SuccessResult<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    val urlOpener = owner.urlOpener
                    // OkHttp's toHttpUrl throws IllegalArgumentException when the string is not an
                    // http or https URL, so nothing is opened in that case.
                    val parsedUrl: URL = (result.value as String).toHttpUrl().toUrl()
                    (urlOpener.owner as DeeplinkHandler).openUrl(
                        parsedUrl,
                        true,
                        true,
                        false,
                        false
                    )
                }
            }
            // Kinds 4 and 5 behave the same and leave the whole result to onEncodedUrlResult.
            4 -> {
                owner.onEncodedUrlResult(result = value as Result<*>)
            }
            5 -> {
                owner.onEncodedUrlResult(result = value as Result<*>)
            }
            6 -> {
                val result = value as Result<*>
                val newState: ServiceDetailState =
                    if (result is ErrorResult) {
                        (owner.state as ServiceDetailState).copy(
                        error = result.toErrorState(
                            owner.stringProvider
                        )
                    ) } else {
                    if (result is SuccessResult<*>) {
                        // Success triggers observation of analytics and country data before
                        // the chosen partner (servicePartnerId) and dialog are cleared.
                        FlowHelper.observe(owner.analytics)
                        FlowHelper.observe(owner.countryRepository)
                        (owner.state as ServiceDetailState).copy(servicePartnerId = null, marketSpecificState = null)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                owner.setState(newState)
            }
            else -> {
                // This is the reverse of kind 6: on success, the service shown becomes the chosen
                // partner. For example, a serviceId of "42" is copied into servicePartnerId.
                val result = value as Result<*>
                val newState: ServiceDetailState =
                    if (result is ErrorResult) {
                        (owner.state as ServiceDetailState).copy(
                        error = result.toErrorState(
                            owner.stringProvider
                        )
                    ) }
                    else if (result is SuccessResult<*>) {
                        // Analytics is observed and the country code refetch is launched before
                        // the state is read for the go-back flag.
                        FlowHelper.observe(owner.analytics)
                        owner.viewModelScope.launch { owner.fetchUserCountryCode() }
                        // The config repository is observed only when
                        // shouldGoBackOnServiceSelection is true.
                        if ((owner.state as ServiceDetailState).shouldGoBackOnServiceSelection) {
                            FlowHelper.observe(owner.configRepository)
                        }
                        (owner.state as ServiceDetailState).copy(
                            servicePartnerId = (owner.state as ServiceDetailState).serviceId
                        )
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                owner.setState(newState)
            }
        }
    }
}
