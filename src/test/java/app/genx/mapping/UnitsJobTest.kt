/*
 * Checks the units setting. ItemRepository reads and writes an in-memory DAO that holds at most
 * one preferences row. UserPreferencesQuery talks to the account through UserApi.
 * GetUnitPreference reads the stored units, and GetTemperatureDefault turns them into a default
 * climate temperature. SaveTemperatureUnit stores the new units and sends them through
 * UpdatePreferences. The test then reads the account back with FetchUserPreferencesCoroutine to
 * see what was sent.
 */
package app.genx.mapping

import app.data.remote.ApiRequester
import app.loader.Loader
import app.measure.ClimateStatus
import app.measure.TemperatureUnit
import app.measure.UnitsType
import app.settings6.ThemeType
import app.settings6.UserPreferences
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import java.util.function.Supplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import place.FetchUserPreferencesCoroutine
import place.ItemQuery
import place.ItemRepository
import place.UserPreferencesQuery
import place.UserPreferencesDao
import place.UserPreferencesEntity

/**
 * The units setting: the units system chosen is stored (the theme kept) and sent to the account, and the climate's
 * default temperature follows it (22 °C metric, 72.5 °F in either imperial system); with nothing stored it is metric.
 */
@RunWith(RobolectricTestRunner::class)
class UnitsJobTest {

    /**
     * Runs after the test, so the next test starts from the state BackendStandIn sets up.
     */
    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the units chosen are stored, sent to the account and the default temperature follows them`() = runBlocking {
        val userApi = SignedInStandIn().retrofit(Serializer.moshi).create(UserApi::class.java)
        // The preferences table, as the app's Room DAO keeps it, in memory
        val dao = object : UserPreferencesDao() {
            // A single nullable row: insert replaces it and deleteAll clears it.
            // observeUserPreferences returns this flow, so it gives the current row and any later
            // changes.
            val row = MutableStateFlow<UserPreferencesEntity?>(null)
            override suspend fun insert(user: UserPreferencesEntity) { row.value = user }
            override suspend fun deleteAll() { row.value = null }
            override fun observeUserPreferences(): Flow<UserPreferencesEntity?> = row
        }
        // The supplier returns the same DAO on every call, so every read sees earlier writes.
        val repository = ItemRepository(Supplier { dao })
        // Both loads hand back the same UserApi, cast unchecked.
        val query = UserPreferencesQuery(ApiRequester(), object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = userApi as T
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = userApi as T
        })
        val units = GetUnitPreference(repository)
        // Reads the units again on every loadTemperature, so the assertions below follow each
        // save.
        val temperature = GetTemperatureDefault(units)

        // Nothing chosen yet: metric, 22 °C
        assertEquals(UnitsType.Metric, units.getUnitOrDefault())
        // With no row stored, the default is metric and 22 °C.
        assertEquals(ClimateStatus(22.0, TemperatureUnit.Celsius), temperature.loadTemperature())

        // The row is seeded with Dark and true, so the test can check that saving the units keeps
        // the other two fields.
        repository.saveUserPreferences(UserPreferences(ThemeType.Dark, UnitsType.Metric, true))
        SaveTemperatureUnit(repository, UpdatePreferences(repository, query)).saveTemperatureUnit(UnitsType.ImperialUs)

        assertEquals(UserPreferences(ThemeType.Dark, UnitsType.ImperialUs, true), repository.commission.first())
        // body()!! fails the test if the account call returns no body. The account shows the new
        // units and still has the Dark theme.
        val account = FetchUserPreferencesCoroutine(query)().body()!!
        assertEquals("IMPERIAL_US", account.unitId)
        assertEquals("DARK", account.theme)
        assertEquals(ClimateStatus(72.5, TemperatureUnit.Fahrenheit), temperature.loadTemperature())

        // Imperial UK gives the same 72.5 °F as Imperial US.
        SaveTemperatureUnit(repository, UpdatePreferences(repository, query)).saveTemperatureUnit(UnitsType.ImperialUk)
        assertEquals(ClimateStatus(72.5, TemperatureUnit.Fahrenheit), temperature.loadTemperature())
        // Switching back to metric is sent as METRIC, and the default returns to 22 °C.
        SaveTemperatureUnit(repository, UpdatePreferences(repository, query)).saveTemperatureUnit(UnitsType.Metric)
        assertEquals("METRIC", FetchUserPreferencesCoroutine(query)().body()!!.unitId)
        assertEquals(ClimateStatus(22.0, TemperatureUnit.Celsius), temperature.loadTemperature())
    }
}
