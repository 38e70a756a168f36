/*
 * Wakes a car on the BackendStandIn backend and reads the car's capture time in the backend state
 * to tell whether it was woken. The first test calls the wake-up and the limited wake-up directly
 * through WakeUpRepository's request executor. The second test wraps the repository in
 * VehicleWakeUpUseCase, whose decision also reads the user's saved preferences from an in-memory
 * DAO behind ItemRepository. Its three cases must run in this order, because each depends on the
 * preferences saved before it.
 */
package app.wakeup

import app.genx.mapping.ReminderUseCase
import app.measure.Power
import app.settings6.ThemeType
import app.measure.UnitsType
import app.settings6.UserPreferences
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.Capability
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.DeliveredVehicleSpecification
import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.Engine
import app.vehicle.delivery.GearboxType
import app.vehicle.delivery.VehicleDetail
import app.vehicle.delivery.VehicleState
import app.vehicle.delivery.Vin
import app.vehicle.flow.VehicleWakeUpUseCase
import java.time.LocalDate
import java.util.function.Supplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import place.ItemRepository
import place.UserPreferencesDao
import place.UserPreferencesEntity
import app.data.remote.ApiRequester
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.loader.Loader
import app.network.HttpError
import app.testing.SignedInStandIn
import app.vehicle.wakeup.WakeUpRepository
import backend.BackendStandIn
import backend.BackendState
import cz.prinenix.api.bff.v1.VehicleWakeUpApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wake-up job: the user wakes the car, which reports its status afresh; an automatic (limited) wake-up right after is held back. */
@RunWith(RobolectricTestRunner::class)
class VehicleWakeUpJobTest {

    /**
     * Re-read on every use from the shared backend state.
     */
    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the woken car reports afresh and a limited wake-up right after is turned down`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(VehicleWakeUpApi::class.java)
        val loader = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        val repository = WakeUpRepository(loader, ApiRequester())
        // Set three hours back, so a successful wake-up shows as a capture time within the last
        // minute.
        car.capturedAt = BackendState.now().minusHours(3)

        val woken = repository.requestExecutor.execute { WakeUpVehicleCoroutine(repository, car.vin)() as Response<*> }
        assertTrue(woken is SuccessResult<*>)
        assertTrue(car.capturedAt.isAfter(BackendState.now().minusMinutes(1)))

        // Sent straight after the first wake-up; the backend turns it down with 429. If a success
        // comes back instead, the casts fail with ClassCastException.
        val again = repository.requestExecutor.execute { ForcedWakeUpVehicleCoroutine(repository, car.vin)() as Response<*> }
        assertEquals(429, ((again as ErrorResult).cause as HttpError).statusCode)
    }

    @Test
    fun `the car is woken before a request only when the user allows it and the car can be woken`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(VehicleWakeUpApi::class.java)
        val repository = WakeUpRepository(object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }, ApiRequester())
        // The user's preferences, as the app's Room DAO keeps them, in memory
        val dao = object : UserPreferencesDao() {
            // Holds at most one preferences row: it starts empty, insert replaces it and deleteAll
            // clears it.
            val row = MutableStateFlow<UserPreferencesEntity?>(null)
            override suspend fun insert(user: UserPreferencesEntity) { row.value = user }
            override suspend fun deleteAll() { row.value = null }
            // The state flow itself is returned, so a saved row is what the next collector of this
            // flow receives.
            override fun observeUserPreferences(): Flow<UserPreferencesEntity?> = row
        }
        val preferences = ItemRepository(Supplier { dao })
        val wakeUp = VehicleWakeUpUseCase(ReminderUseCase(preferences), repository)
        // Only the capability list varies between calls; every other field is fixed, and each
        // capability carries no further data.
        fun vehicle(vararg capabilities: CapabilityId) = DeliveredVehicle(Vin(car.vin), "Car", null, VehicleState.Activated, "Enyaq", "5A",
            emptyList<Any>(), 0, VehicleDetail(Capabilities(capabilities.map { Capability(it, null, emptyList<Any>()) }, emptyList<Any>()),
                DeliveredVehicleSpecification("Enyaq", "5A", "5A", "Enyaq", LocalDate.of(2024, 1, 1), Engine(Power(150.0), null, null),
                    GearboxType.entries.first(), null, null, null, null, null), null),
            DevicePlatform.Wcar, null, false)
        // One stale time is kept, so each case can check that the capture time is left exactly as
        // it was.
        val stale = BackendState.now().minusHours(3)

        // A car without the wake-up capability is left asleep
        car.capturedAt = stale
        // While the car stays asleep, handle's result is read as a Flow whose first value is
        // SuccessResult(Unit). When handle wakes the car, the result itself is a SuccessResult.
        assertEquals(SuccessResult(Unit), (wakeUp.handle(vehicle()) as Flow<*>).first())
        assertEquals(stale, car.capturedAt)
        // Automatic wake-up switched off: left asleep
        preferences.saveUserPreferences(UserPreferences(ThemeType.Automatic, UnitsType.Metric, false))
        // The capability is present here, so only the saved setting keeps the car asleep.
        assertEquals(SuccessResult(Unit), (wakeUp.handle(vehicle(CapabilityId.VehicleWakeUp)) as Flow<*>).first())
        assertEquals(stale, car.capturedAt)
        // Allowed (as by default) and able: woken, reporting afresh
        preferences.saveUserPreferences(UserPreferences(ThemeType.Automatic, UnitsType.Metric, true))
        assertTrue(wakeUp.handle(vehicle(CapabilityId.VehicleWakeUp)) is SuccessResult<*>)
        assertTrue(car.capturedAt.isAfter(BackendState.now().minusMinutes(1)))
    }
}
