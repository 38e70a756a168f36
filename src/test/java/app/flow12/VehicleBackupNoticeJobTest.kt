package app.flow12

import app.loader.Loader
import app.pins.ItemKeyMapper
import app.pins.PinLookupSource
import app.pins.PinSearchSource
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The services backups' notice, shown once a car: marked as shown for a car, read back for that car only, taken back,
 * and forgotten for every car at sign-out. The table is a map here, in place of the app's Room DAO
 * (VehicleBackupDatabase; its reads and writes run as kinds of DaoTask, the merged task of all the app's DAOs).
 */
class VehicleBackupNoticeJobTest {

    private val table = MutableStateFlow(emptySet<String>())
    private val dao = object : VehicleBackupNoticeDao {
        override fun observeNotice(vin: String): Flow<VehicleBackupsNoticeEntity?> =
            table.map { rows -> rows.firstOrNull { it == vin }?.let(::VehicleBackupsNoticeEntity) }
        override suspend fun insert(entity: VehicleBackupsNoticeEntity) { table.value += entity.vin }
        override suspend fun deleteNotice(vin: String) { table.value -= vin }
        override suspend fun deleteBackups() { table.value = emptySet() }
    }

    @Test
    fun `the notice is kept a car, taken back, and forgotten at sign-out`() = runBlocking {
        val repository = VehicleBackupRepository(object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = dao as T
        })
        val mine = "TMBJR7NX0MY000001"
        val other = "TMBJR7NX0MY000002"
        // The handlers that the app's definitions register for the notice
        @Suppress("UNCHECKED_CAST")
        suspend fun notice(vin: String): VehicleBackupsNoticeEntity? =
            (ItemKeyMapper(repository).handle(Vin(vin)) as Flow<VehicleBackupsNoticeEntity?>).first()

        PinSearchSource(repository).handle(mine)
        PinSearchSource(repository).handle(other)
        assertEquals(VehicleBackupsNoticeEntity(mine), notice(mine))

        PinLookupSource(repository).handle(mine)
        assertNull(notice(mine))
        assertEquals(VehicleBackupsNoticeEntity(other), notice(other))

        repository.deleteNotice()
        assertNull(notice(other))
    }
}
