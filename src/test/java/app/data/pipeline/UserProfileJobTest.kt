package app.data.pipeline

import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.genx.mapping.RefreshSettings
import app.genx.mapping.UpdatePreferences
import app.loader.Loader
import app.measure.UnitsType
import app.settings6.ThemeType
import app.settings6.UserPreferences
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff.v1.UserDto
import cz.prinenix.api.bff.v1.UserPreferencesDto
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import place.FetchUserPreferencesCoroutine
import place.ItemQuery
import place.ItemRepository
import place.UserPreferencesDao
import place.UserPreferencesEntity
import java.util.function.Supplier
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user profile job: the user sees the profile, picks a contact channel and has the preferences saved to the account. */
@RunWith(RobolectricTestRunner::class)
class UserProfileJobTest {

    private lateinit var config: PipelineConfig
    private lateinit var userApi: UserApi

    @Before
    fun signIn() {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        userApi = retrofit.create(UserApi::class.java)
        val users = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = userApi as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        config = PipelineConfig(users, ApiRequester())
    }

    @After
    fun stop() = BackendStandIn.stop()

    private fun profile() = runBlocking {
        val result = config.session.callMapped({ UserFetcher(config)() }, { it as UserDto }, null).first()
        (result as SuccessResult<*>).value as UserDto
    }

    @Test
    fun `the user sees the profile and changes the contact channel`() {
        assertEquals("Alex", profile().firstName)
        assertEquals("driver@mail.example", profile().email)
        val changed = runBlocking { config.session.execute { ContactChannelUpdater(config, "SMS")() } }
        assertEquals(SuccessResult(Unit), changed)
        assertEquals("SMS", profile().preferredContactChannel)
    }

    @Test
    fun `the preferences go to the account and come back from it`() = runBlocking {
        // The preferences table, as the app's Room DAO keeps it, in memory
        val dao = object : UserPreferencesDao() {
            val row = MutableStateFlow<UserPreferencesEntity?>(null)
            override suspend fun insert(user: UserPreferencesEntity) { row.value = user }
            override suspend fun deleteAll() { row.value = null }
            override fun observeUserPreferences(): Flow<UserPreferencesEntity?> = row
        }
        val repository = ItemRepository(Supplier { dao })
        val query = ItemQuery(ApiRequester(), Supplier { userApi })
        repository.saveUserPreferences(UserPreferences(ThemeType.Dark, UnitsType.ImperialUk, false))

        UpdatePreferences(repository, query).updatePreferences()

        val stored = FetchUserPreferencesCoroutine(query)().body()!!
        assertEquals(UserPreferencesDto(unitId = "IMPERIAL_UK", theme = "DARK", automaticWakeUp = false), stored)

        // Changed on another device: a refresh brings the account's preferences into the app
        BackendStandIn.state.accounts.first().apply { unitId = "IMPERIAL_US"; theme = "LIGHT"; automaticWakeUp = true }
        RefreshSettings(repository, query).fetchRemote()
        assertEquals(UserPreferences(ThemeType.Light, UnitsType.ImperialUs, true), repository.commission.first())
    }
}
