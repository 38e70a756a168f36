package app.transaction

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/**
 * Runs a block of database writes in one Room transaction: all of them land, or none.
 */
class TransactionRunner(private val database: RoomDatabase) {
    suspend fun <R> inTransaction(block: suspend () -> R): R = database.withTransaction(block)
}
