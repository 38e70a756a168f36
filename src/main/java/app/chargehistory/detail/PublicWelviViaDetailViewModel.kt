package app.chargehistory.detail

import app.compose3.UrlCallbackHandler
import app.registry.ServiceLocator
import welvivia.models.ChargingRecordItem

/** The public charging history's detail view model (its state is built from the record alone). */
typealias PublicWelviViaDetailViewModel = DetailViewModel

/**
 * The detail view model for [record] as the screen builds it with the feature's [locator]: the detail needs nothing
 * from the locator (its state is the record's fields), so only the record and the url callback go in.
 */
@Suppress("UNUSED_PARAMETER")
fun PublicWelviViaDetailViewModel(
    record: ChargingRecordItem,
    onNavigate: UrlCallbackHandler,
    locator: ServiceLocator,
): DetailViewModel = DetailViewModel(record, onNavigate)
