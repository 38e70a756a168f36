package app.mlb.dispatch

import app.subscription.DocumentItem
import app.subscription.SubscriptionInitResponse
import app.subscription.SubscriptionUpgradeInitResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The checkout's parts as app.welvivia.detail.ViewModelInitializer builds them from R8's bound references: a suspend
// member is a function taking the caller's continuation as its last argument (answering its value or
// COROUTINE_SUSPENDED), a plain member a one-argument function.

/** Runs a bound suspend member of one argument ([fetcher]: the argument, then the continuation) for [argument]. */
@Suppress("UNCHECKED_CAST")
private suspend fun <R> callBound(fetcher: (Any?, Any?) -> Any?, argument: Any?): R =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> fetcher(argument, continuation) } as R

/** The first-time checkout's loader over bound references: [callback] takes the selection, [fetcher] the init call. */
fun TariffLoader(callback: (Any?) -> Any?, fetcher: (Any?, Any?) -> Any?, key: String): TariffLoader =
    TariffLoader({ callback(it) }, { id: String? -> callBound<Result<SubscriptionInitResponse>>(fetcher, id) }, key)

/** The upgrade or follow-up checkout's loader over bound references, as [TariffLoader]. */
fun LegalTextLoader(callback: (Any?) -> Any?, fetcher: (Any?, Any?) -> Any?, key: String): LegalTextLoader =
    LegalTextLoader({ callback(it) }, { id: String -> callBound<Result<SubscriptionUpgradeInitResponse>>(fetcher, id) }, key)

/**
 * The tariff selection over bound references: [loadTariffs] is the loader's suspend member (its one argument the
 * caller's continuation; it answers the loader's kotlin Result), [onTariffSelected] the loader's handler of the
 * picked tariff.
 */
@Suppress("UNCHECKED_CAST")
fun CheckoutViewModel(loadTariffs: (Any?) -> Any?, onTariffSelected: (Any?) -> Any?): CheckoutViewModel {
    val load: suspend () -> Result<Any?> =
        { suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> loadTariffs(continuation) } as Result<Any?> }
    val select: (DocumentItem) -> Unit = { tariff -> onTariffSelected(tariff) }
    return CheckoutViewModel(load, select)
}
