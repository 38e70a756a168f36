/*
 * Tests QuadaRiaRepository against DAOs held in memory. saveProfile writes a profile row, then
 * writes its timer and preferred-time rows carrying the profile's generated id. hasProfile and
 * observeProfile read back by VIN, and execute deletes every table and invalidates the tracker.
 * Each DAO reaches the repository through a lambda, and Clock2 gets a Loader that throws, so any
 * load through it fails the test. The deleted list records the order in which the DAOs' deleteAll
 * calls arrive.
 */
package app.charging8

import app.cache2.ValidityTracker
import app.charging9.QuadaRia
import app.charging9.QuadaRiaSettings
import app.loader.Loader
import app.measure.Percentage
import app.navigation4.Clock2
import app.timer2.ChargingTime
import app.timer2.RepeatMode
import app.timer2.Timer2
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The car's charging profiles kept on the device (QuadaRiaRepository): a profile saved for the car's VIN with its
 * settings, its timers (their days as names) and preferred charging times pointing at the stored profile row, read
 * back by VIN; all of it forgotten at sign-out, the rows pointing at a profile before the profiles.
 */
class StoredChargingProfileJobTest {

    // The database's tables (Room's DAOs are not in the build): rows in memory, profile rows numbered from 41
    private val profiles = MutableStateFlow(listOf<QuadaRiaEntity>())
    /**
     * Timer rows in insertion order, compared whole in the asserts.
     */
    private val timers = mutableListOf<ChargingTimerEntity>()
    private val times = mutableListOf<PreferredChargingTimeEntity>()
    /**
     * Names of the tables in the order their deleteAll ran.
     */
    private val deleted = mutableListOf<String>()
    /**
     * The same tracker the repository gets, so the test can stamp it and then check that execute
     * invalidates it.
     */
    private val tracker = ValidityTracker(ValidityTracker.DEFAULT_VALIDITY)

    private val repository = QuadaRiaRepository(
        { object : QuadaRiaDao {
            /**
             * The generated id is 41 plus the current row count, so the first profile gets 41 and
             * a second would get 42; the stored copy carries that id.
             */
            override suspend fun insert(profile: QuadaRiaEntity): Long =
                (41L + profiles.value.size).also { profiles.value += profile.copy(id = it) }
            /**
             * The name is logged before clearing, so the deleted list shows the order of the
             * calls.
             */
            override suspend fun deleteAll() { deleted += "profiles"; profiles.value = emptyList() }
        } },
        { object : PreferredChargingTimeDao {
            override suspend fun insert(time: PreferredChargingTimeEntity) { times += time }
            override suspend fun deleteAll() { deleted += "times"; times.clear() }
        } },
        { object : ChargingTimerDao {
            override suspend fun insert(timer: ChargingTimerEntity) { timers += timer }
            override suspend fun deleteAll() { deleted += "timers"; timers.clear() }
        } },
        { object : QuadaRiaQueryDao {
            /**
             * Returns the first row with that VIN, or null when none matches.
             */
            override suspend fun findByVin(vin: String) = profiles.value.firstOrNull { it.vin == vin }
            /**
             * Maps the profiles flow, so observers get the row again after each change and get
             * null once the rows are gone.
             */
            override fun observeByVin(vin: String) = profiles.map { rows -> rows.firstOrNull { it.vin == vin } }
            /**
             * Records the call only; the profile rows are already cleared by the profile DAO's
             * deleteAll.
             */
            override suspend fun deleteAll() { deleted += "profile queries" }
        } },
        Clock2(object : Loader {
            override suspend fun <T> loadFirst(): T = error("no database")
            override suspend fun <T> loadNext(): T = error("no database")
        }),
        tracker,
    )

    private val vin = "TMBJJ7NE5L0123456"

    /**
     * The profile's own id 3L is kept apart from its row id. linkedSetOf keeps MONDAY before
     * FRIDAY, which fixes the stored day string as "MONDAY,FRIDAY".
     */
    private suspend fun save() = repository.saveProfile(vin, QuadaRia(
        3L, "Home",
        listOf(Timer2(1L, true, LocalTime.of(7, 30), RepeatMode.Recurring, linkedSetOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY))),
        listOf(ChargingTime(2L, true, LocalTime.of(22, 0), LocalTime.of(6, 0))),
        QuadaRiaSettings(Percentage(30), Percentage(80), false, true),
    ))

    @Test
    fun `a profile saved for the car is read back with its timers and times`() = runBlocking {
        save()

        assertTrue(repository.hasProfile(vin))
        assertFalse(repository.hasProfile("TMBJJ7NE5L0999999"))
        assertEquals(QuadaRiaSettingsEntity(30, 80, false, true), repository.observeProfile(vin).first())
        // The row holds the generated id 41 first and the profile's own id 3 second.
        assertEquals(QuadaRiaEntity(41L, 3L, vin, "Home", QuadaRiaSettingsEntity(30, 80, false, true)), profiles.value.single())
        // A timer row keeps its own id 1 and points at profile row 41, with the repeat mode as its
        // name and the days joined by commas.
        assertEquals(listOf(ChargingTimerEntity(1L, 41L, true, LocalTime.of(7, 30), "Recurring", "MONDAY,FRIDAY")), timers)
        assertEquals(listOf(PreferredChargingTimeEntity(2L, 41L, true, LocalTime.of(22, 0), LocalTime.of(6, 0))), times)
    }

    @Test
    fun `everything is forgotten at sign-out, the rows pointing at a profile first`() = runBlocking {
        save()
        // Stamping first makes the tracker valid, so the assert below shows that execute
        // invalidates it.
        tracker.stamp()

        repository.execute()

        assertFalse(tracker.isValid())
        // Times and timers are deleted before profiles, so no remaining row points at a deleted
        // profile; the query DAO is called last.
        assertEquals(listOf("times", "timers", "profiles", "profile queries"), deleted)
        assertFalse(repository.hasProfile(vin))
        // first() on the observed flow gives null, since the mapped profile list is empty.
        assertNull(repository.observeProfile(vin).first())
        assertTrue(timers.isEmpty() && times.isEmpty())
    }
}
