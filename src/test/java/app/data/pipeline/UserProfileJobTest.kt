package app.data.pipeline

import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff.v1.UserDto
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user profile job: the user sees the profile and picks a contact channel (the preferences: AppearanceJobTest, UnitsJobTest). */
@RunWith(RobolectricTestRunner::class)
class UserProfileJobTest {

    private lateinit var config: PipelineConfig
    private lateinit var userApi: UserApi

    @Before
    fun signIn() {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        userApi = retrofit.create(UserApi::class.java)
        // Both loads hand out the one UserApi, cast unchecked to whatever type the pipeline asks
        // for.
        val users = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = userApi as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        config = PipelineConfig(users, ApiRequester())
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Each call sends a fresh request and takes the first result. A non-success result fails here
     * on the cast, not on an assertion.
     */
    private fun profile() = runBlocking {
        val result = config.session.callMapped({ UserFetcher(config)() }, { it as UserDto }, null).first()
        (result as SuccessResult<*>).value as UserDto
    }

    @Test
    fun `the user sees the profile and changes the contact channel`() {
        assertEquals("Alex", profile().firstName)
        assertEquals("driver@mail.example", profile().email)
        // execute gives its result straight back, with no flow to take first from; the profile
        // read after it shows whether the backend kept SMS.
        val changed = runBlocking { config.session.execute { ContactChannelUpdater(config, "SMS")() } }
        assertEquals(SuccessResult(Unit), changed)
        assertEquals("SMS", profile().preferredContactChannel)
    }
}
