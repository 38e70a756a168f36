package app.render.db

import androidx.room.TransactionElement
import kotlin.coroutines.ContinuationInterceptor

/** The dispatcher of the open transaction that this context element stands for. */
internal val TransactionElement.transactionDispatcher: ContinuationInterceptor
    get() = RoomTransactions.dispatcherOf(this)
