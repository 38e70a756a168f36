package app.account2

import app.flow3.ErrorResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Takes the error results of the vehicle and climate actions (as their command sender) and offers
 * them to whoever collects [errors].
 */
open class AccountStore {
    private val pending = MutableSharedFlow<ErrorResult>(extraBufferCapacity = 16)

    val errors: SharedFlow<ErrorResult> = pending.asSharedFlow()

    suspend fun handle(error: ErrorResult) = send(error)

    suspend fun send(error: ErrorResult) {
        pending.emit(error)
    }
}

/** The actions send their failures through the account store. */
typealias CommandSender = AccountStore

/** The climate, lock and move handlers report their failures to the account store too. */
typealias ErrorHandler = AccountStore

/** The account module registers the store under this name too. */
typealias AccountCache = account.AccountCache
