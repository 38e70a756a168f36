package app.licenses

import app.actions.ModuleLambda
import app.bookinglist.ContactContext
import app.bookinglist.DealerContext
import app.bookinglist.EprivacyConsentFetch
import app.bookinglist.EprivacyConsentUpdate
import app.bookinglist.InvoiceContext
import app.bookinglist.LocationAccessFetch
import app.bookinglist.LocationAccessUpdate
import app.bookinglist.MarketingConsentFetch
import app.bookinglist.MarketingConsentUpdate
import app.bookinglist.ReminderContext
import app.bookinglist.TermsOfUseFetch
import app.bookinglist.ThirdPartyOffersFetch
import app.bookinglist.ThirdPartyOffersUpdate
import app.bookinglist.VehicleContext
import app.flow3.Loading
import app.flow3.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

// The consents API calls of each consent context as the consent screens collect them: Loading
// first, then one settled result, a fetched consent mapped from its DTO by the consent mappers of
// ModuleLambda (kinds 21-25), a decision sent as Unit.

private fun Flow<UiEvent<*>>.loadingFirst(): Flow<UiEvent<*>> = onStart { emit(Loading) }

/** The car's ePrivacy consent (an [consent.EprivacyConsent]) for [vin]. */
fun LicenseProvider.getLicenses(vin: String): Flow<UiEvent<*>> {
    val context = this as VehicleContext
    return context.client.callMapped({ EprivacyConsentFetch(context, vin) }, ModuleLambda(21), null).loadingFirst()
}

/** Sends the user's ePrivacy decision for [vin]. */
fun LicenseProvider.syncLicenses(vin: String, isConsented: Boolean): Flow<UiEvent<*>> {
    val context = this as VehicleContext
    return context.client.request { EprivacyConsentUpdate(context, vin, isConsented) }.loadingFirst()
}

/** The location access consent (a [consent.LocationAccessConsent]). */
fun Battery.fetch(): Flow<UiEvent<*>> {
    val context = this as DealerContext
    return context.client.callMapped({ LocationAccessFetch(context) }, ModuleLambda(22), null).loadingFirst()
}

/** Sends the user's location access decision. */
fun Battery.flow(isConsented: Boolean): Flow<UiEvent<*>> {
    val context = this as DealerContext
    return context.client.request { LocationAccessUpdate(context, isConsented) }.loadingFirst()
}

/** The marketing consent (a [consent.MarketingConsent]). */
fun LicenseStore.fetch(): Flow<UiEvent<*>> {
    val context = this as ContactContext
    return context.client.callMapped({ MarketingConsentFetch(context) }, ModuleLambda(23), null).loadingFirst()
}

/** Sends the user's marketing decision. */
fun LicenseStore.update(isConsented: Boolean): Flow<UiEvent<*>> {
    val context = this as ContactContext
    return context.client.request { MarketingConsentUpdate(context, isConsented) }.loadingFirst()
}

/** The terms of use's links (a [consent.TermsOfUse]). */
fun StoppingReasonStatus.fetch(): Flow<UiEvent<*>> {
    val context = this as InvoiceContext
    return context.client.callMapped({ TermsOfUseFetch(context) }, ModuleLambda(24), null).loadingFirst()
}

/** The third-party offers consent (a [consent.ThirdPartyOffersConsent]). */
fun SettingsViewModel.fetch(): Flow<UiEvent<*>> {
    val context = this as ReminderContext
    return context.client.callMapped({ ThirdPartyOffersFetch(context) }, ModuleLambda(25), null).loadingFirst()
}

/** Sends the user's third-party offers decision. */
fun SettingsViewModel.update(isConsented: Boolean): Flow<UiEvent<*>> {
    val context = this as ReminderContext
    return context.client.request { ThirdPartyOffersUpdate(context, isConsented) }.loadingFirst()
}
