/*
 * Fetches the terms of use consent through the invoice context's ConsentsApi.
 */
package app.bookinglist

import cz.prinenix.api.bff_consents.v2.ConsentsApi

suspend fun TermsOfUseFetch(provider: InvoiceContext) = provider.settings.loadFirst<ConsentsApi>().getTermsOfUseConsent()
