package app.navigation4

import androidx.room.RoomDatabase
import app.charging8.ChargingQueries
import app.charging8.QuadaRiaDaos
import app.departure.DepartureTimerDao
import app.render.db.CompositeRenderDao
import app.render.db.CompositeRenderLayerDao_Impl
import app.vehicle7.VehicleDetailDao

/**
 * Builds the DAOs of the application database's six other slots, indices 0 to 5, each built on
 * the given database.
 */
object DaoProviderAlt {
    fun proxy(db: RoomDatabase, index: Int): Any = when (index) {
        0 -> QuadaRiaDaos(db)
        1 -> ChargingQueries(db)
        2 -> CompositeRenderDao(db)
        3 -> CompositeRenderLayerDao_Impl(db)
        4 -> VehicleDetailDao(db)
        else -> DepartureTimerDao(db)
    }
}
