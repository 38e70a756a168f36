package app.vehicle8

import app.account2.AccountFetcher
import app.bundle.ConfigBundle
import app.events6.EventEmitter
import app.net.request.UrlRequestInvoker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The vehicle manual's use case (di25 registers it beside its ConfigBundle): each run loads the
 * manual of the current account's car through [ManualLoader] and emits what it gives, which
 * PlayerViewModel collects as results.
 */
class SessionStore(
    val accountFetcher: AccountFetcher,
    val configBundle: ConfigBundle,
    val eventData: EventEmitter,
    val urlRequestInvoker: UrlRequestInvoker,
) : () -> Flow<Any> {

    override fun invoke(): Flow<Any> = flow { ManualLoader(this@SessionStore).load(this) }
}
