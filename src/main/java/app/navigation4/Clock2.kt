/*
 * Runs a suspending block inside a Room transaction, loading the database from the loader on every
 * invocation.
 */
package app.navigation4

import app.loader.Loader
import androidx.room.RoomDatabase
import androidx.room.withTransaction

public class Clock2(
    public val source: Loader,
) {
    public suspend operator fun invoke(block: suspend () -> Unit) {
        val database = source.loadNext<RoomDatabase>()
        database.withTransaction { block() }
    }
}
