package app.navigation4

import app.loader.Loader
import app.ui10.RoomTransactionHelper

public class Clock2(
    public val source: Loader,
) {
    public suspend fun resolve(block: (Any?) -> Unit) {
        // Throws ClassCastException if the loader yields another type.
        val database = source.loadNext() as TheicombinedVehicleEntity
        RoomTransactionHelper.executeInTransaction(database, block)
    }
}
