package app.lanrotix

import androidx.room.Room
import app.loader.Loader
import app.places2.PlacePrediction
import app.testing.AppTablesTestDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The recent places job: places the user picked in the map search are listed newest first, and sign-out (which runs
 * every bound SuspendAction) forgets them.
 */
@RunWith(RobolectricTestRunner::class)
class RecentPlacesJobTest {

    @Test
    fun `picked places are listed newest first and sign-out clears them`() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppTablesTestDatabase::class.java).build()
        val dao = LanroTixDaoImpl(db)
        val repository = LanroTixRepository(object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = dao as T
            override suspend fun <T> loadNext(): T = loadFirst()
        })

        for (id in listOf("pl-hotel-1", "pl-station-2", "pl-museum-3", "pl-hotel-1")) {
            repository.insertRecentPlace(PlacePrediction(id, "Place $id"))
            Thread.sleep(2) // the save time is the row's key
        }
        assertEquals(listOf("pl-hotel-1", "pl-museum-3", "pl-station-2", "pl-hotel-1"), repository.lanroTix.first().map { it.id })
        assertEquals("Place pl-station-2", repository.lanroTix.first()[2].description)

        repository.execute()
        assertTrue(repository.lanroTix.first().isEmpty())
        db.close()
    }
}
