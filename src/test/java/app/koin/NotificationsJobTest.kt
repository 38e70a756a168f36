/*
 * Checks that notifications posted to BackendStandIn's state come back from the view model's
 * notification fetch, newest first. signIn builds a BraveLinViewModel around a Loader that hands
 * out NotificationApi clients from the signed-in Retrofit. list() runs fetchNotifications against
 * that view model and unwraps the response body. The test reads the list once while it is empty,
 * posts two notifications, and reads it again. BackendStandIn.stop runs after each test.
 */
package app.koin

import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.NotificationApi
import cz.prinenix.api.bff.v1.NotificationsDto
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Response
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notifications job: the user opens the notification list and sees the newest first. */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {

    private lateinit var viewModel: BraveLinViewModel

    @Before
    fun signIn() {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        // Whatever type T the caller asks for, this Loader returns the NotificationApi through an
        // unchecked cast, so a caller expecting another type fails with a ClassCastException at
        // first use.
        val notifications = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = retrofit.create(NotificationApi::class.java) as T
            // loadNext defers to loadFirst, so both calls create a client from the same Retrofit.
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        viewModel = BraveLinViewModel(notifications)
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Blocks until fetchNotifications returns and treats its result as a Retrofit Response. The !!
     * on body() makes a response without a body, such as an error, fail the test with a
     * NullPointerException rather than an assertion.
     */
    @Suppress("UNCHECKED_CAST")
    private fun list() = runBlocking { (fetchNotifications(viewModel) as Response<NotificationsDto?>).body()!!.notifications }

    @Test
    fun `the user sees the notifications, newest first`() {
        // The list starts empty, so the two notifications posted below are the only ones, and the
        // exact list check on the titles depends on that.
        assertTrue(list().isEmpty())
        val state = BackendStandIn.state
        val account = state.accounts.first()
        val vin = state.garage.getValue(account.id).first().vin
        // "Charging started" is posted before "Car locked", so the expected reversed order is what
        // shows newest first.
        state.notify(account, "Charging started", "Your car is charging.", "CHARGING", vin)
        state.notify(account, "Car locked", "Your car was locked.", "ACCESS", vin)

        val shown = list()
        assertEquals(listOf("Car locked", "Charging started"), shown.map { it.title })
        assertEquals("Your car was locked.", shown.first().body)
        assertEquals(vin, shown.first().vin)
    }
}
