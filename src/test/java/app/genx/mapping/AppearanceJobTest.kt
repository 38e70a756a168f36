package app.genx.mapping

import androidx.appcompat.app.AppCompatDelegate
import app.data.remote.ApiRequester
import app.loader.Loader
import app.flow7.EmitHandler
import app.flow7.ValueGetter
import app.measure.UnitsType
import app.settings6.ThemeType
import app.settings6.UserPreferences
import app.state.ValueHolder
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import java.util.function.Supplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import place.FetchUserPreferencesCoroutine
import place.ItemQuery
import place.ItemRepository
import place.UserPreferencesQuery
import place.UserPreferencesDao
import place.UserPreferencesEntity
import theme.NightModeHandler
import thememodel.ThemeMode

/**
 * The app's appearance: a theme chosen in the settings is stored, sent to the account and shown (the app's night
 * mode follows it); at start and after the account's preferences are fetched, a stored theme other than the one
 * shown is shown, an automatic one leaves the system's.
 */
@RunWith(RobolectricTestRunner::class)
class AppearanceJobTest {

    private lateinit var repository: ItemRepository
    private lateinit var query: ItemQuery
    private val night = NightModeHandler()
    private val emit = EmitHandler(night.themeState)

    @Before
    fun signIn() {
        val userApi = SignedInStandIn().retrofit(Serializer.moshi).create(UserApi::class.java)
        // The preferences table, as the app's Room DAO keeps it, in memory
        val dao = object : UserPreferencesDao() {
            val row = MutableStateFlow<UserPreferencesEntity?>(null)
            override suspend fun insert(user: UserPreferencesEntity) { row.value = user }
            override suspend fun deleteAll() { row.value = null }
            override fun observeUserPreferences(): Flow<UserPreferencesEntity?> = row
        }
        repository = ItemRepository(Supplier { dao })
        query = UserPreferencesQuery(ApiRequester(), object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = userApi as T
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = userApi as T
        })
    }

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `a theme chosen is stored, sent to the account and shown`() = runBlocking {
        val observing = launch(Dispatchers.Unconfined) { night.observeThemeChanges() }
        repository.saveUserPreferences(UserPreferences(ThemeType.Automatic, UnitsType.Metric, false))

        ApplyPlaybackMode(repository, UpdatePreferences(repository, query), EmitResolvedMode(repository, emit)).applyMode(ThemeType.Dark)

        assertEquals(UserPreferences(ThemeType.Dark, UnitsType.Metric, false), repository.commission.first())
        assertEquals("DARK", FetchUserPreferencesCoroutine(query)().body()!!.theme)
        assertEquals(ThemeMode.Dark, night.themeState.selectedTheme.value)
        yield()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        observing.cancel()
    }

    @Test
    fun `at start a stored theme other than the one shown is shown, once the account's is fetched too`() = runBlocking {
        val shown = ValueHolder(ThemeMode.Automatic)
        val check = CheckAndSave(RefreshSettings(repository, query), IsAutomaticMode(repository, ValueGetter(shown)), EmitResolvedMode(repository, emit))

        // Nothing stored, nothing on the account: automatic, the system's theme stays
        check.runSequence()
        assertEquals(ThemeMode.Automatic, night.themeState.selectedTheme.value)
        assertFalse(IsAutomaticMode(repository, ValueGetter(shown)).isAutomatic())

        // Light chosen on another device: fetched at start and shown
        BackendStandIn.state.accounts.first().apply { unitId = "IMPERIAL_US"; theme = "LIGHT"; automaticWakeUp = true }
        check.runSequence()
        assertEquals(UserPreferences(ThemeType.Light, UnitsType.ImperialUs, true), repository.commission.first())
        assertEquals(ThemeMode.Light, night.themeState.selectedTheme.value)

        // Once the light theme is what is shown, nothing is left to apply
        shown.value = ThemeMode.Light
        assertFalse(IsAutomaticMode(repository, ValueGetter(shown)).isAutomatic())
        shown.value = ThemeMode.Dark
        assertTrue(IsAutomaticMode(repository, ValueGetter(shown)).isAutomatic())
    }
}
