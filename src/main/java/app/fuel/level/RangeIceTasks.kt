package app.fuel.level

import app.background.BackgroundCallable
import java.util.concurrent.Callable

/** The range_ice write of [kind] on [dao] (see [BackgroundCallable]; 14 clears the table) as RangeIceRepository builds it. */
fun BackgroundTask(dao: RangeIceDatabaseHolder, kind: Int): Callable<Unit> = BackgroundCallable(kind, dao, null, false)

/** Hands out the range_ice DAO holder (Koin's loader of RangeIceDatabaseHolder, typed). */
interface RangeIceLoader {
    suspend fun loadNext(): RangeIceDatabaseHolder
}
