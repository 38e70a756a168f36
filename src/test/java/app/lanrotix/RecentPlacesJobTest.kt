package app.lanrotix

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.loader.Loader
import app.places2.PlacePrediction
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
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RecentPlacesTestDatabase::class.java).build()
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

/** The recent_places table of the app's database (as RecentPlaceEntity declares it), for LanroTixDaoImpl. */
abstract class RecentPlacesTestDatabase : RoomDatabase()

@Suppress("ClassName", "unused")
class RecentPlacesTestDatabase_Impl : RecentPlacesTestDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `recent_places` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))"
                    )
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                }).build()
        )

    override fun createInvalidationTracker() = InvalidationTracker(this, HashMap(0), HashMap(0), "recent_places")

    override fun clearAllTables() = openHelper.writableDatabase.execSQL("DELETE FROM `recent_places`")
}
