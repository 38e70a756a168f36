/*
 * Turns place predictions into recent-place rows and back again, looking up the DAO from the
 * loader on each use. Inserting stamps the current time. The flow drops that timestamp when it
 * maps rows back to predictions. Executing the action clears the table and then resets both state
 * flows to null.
 */
package app.lanrotix

import callbacks.SuspendAction
import app.favourites.AddFavouritePlace
import app.loader.Loader
import app.places2.PlacePrediction
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class LanroTixRepository(private val databaseProvider: Loader) : SuspendAction {
    suspend fun insertRecentPlace(place: PlacePrediction) {
        val dao = databaseProvider.loadNext<LanroTixDaoImpl>()
        val entity = RecentPlaceEntity(
            timestamp = Instant.now().toEpochMilli(),
            id = place.id,
            description = place.description
        )
        dao.insertRecentPlace(entity)
    }

    val lanroTix: Flow<List<PlacePrediction>> = flow {
        // The lookup is made only when a collector starts, so each collection resolves the DAO
        // afresh.
        val dao = databaseProvider.loadNext<LanroTixDaoImpl>()
        emitAll(dao.getLanroTix())
    }.map { places -> places.map { PlacePrediction(it.id, it.description) } }

    override suspend fun execute() {
        val dao = databaseProvider.loadNext<LanroTixDaoImpl>()
        dao.clearLanroTix()
        // The reset runs only after clearLanroTix returns; if it throws, the states keep their
        // values.
        saveState.value = null
        deleteState.value = null
    }

    @JvmField val saveState: MutableStateFlow<AddFavouritePlace?> = MutableStateFlow(null)
    /**
     * saveFlow and deleteFlow are read-only views over the public mutable states declared beside
     * them.
     */
    val saveFlow = saveState.asStateFlow()
    @JvmField val deleteState: MutableStateFlow<app.places2.FavouritePlace?> = MutableStateFlow(null)
    val deleteFlow = deleteState.asStateFlow()
}
