package app.flow10

import app.account2.AccountSession
import app.account2.UserProfileFetcher
import app.charging8.ServiceBinding
import app.events6.EventEmitter
import app.power.ChargingDialogFlow

/**
 * The charging schedule screen's handler (its view model's calendarRepository), built from the same
 * five dependencies as the other flow10 handlers (the charging module's definition kind 6). Its
 * callers call no member of it yet.
 */
class ActionFlowFactory(
    val fetcher: UserProfileFetcher,
    val binding: ServiceBinding,
    val emitter: EventEmitter,
    val holder: ChargingDialogFlow,
    val factory: AccountSession,
)
