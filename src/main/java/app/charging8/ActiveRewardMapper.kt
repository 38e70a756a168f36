package app.charging8

import app.loader.Loader
import cz.prinenix.api.bff.v1.GarriVia

/**
 * The charging backend that the charging, profile, history and certificate calls go through: its
 * loader resolves the charging API (GarriVia) on each call.
 */
class ActiveRewardMapper(apiLoader: Loader) {

    @JvmField
    val loader = ApiSource(apiLoader)

    class ApiSource(private val apiLoader: Loader) {
        suspend fun loadNext(): GarriVia = apiLoader.loadNext()
    }
}
