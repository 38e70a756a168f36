package app.screens2

import androidx.room.RoomDatabase
import app.db.TransactionElement
import kotlin.coroutines.CoroutineContext

/** Whether the database is open, as a call (Room 2.6 reads it as the property isOpen). */
fun RoomDatabase.isOpen(): Boolean = isOpen

/** `context[TransactionElement.KEY]` for the DAO helpers of this package: the context's Room transaction, or null. */
operator fun CoroutineContext.get(key: TransactionElement.KEY): TransactionElement? = TransactionElement.of(this)
