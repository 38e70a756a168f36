/*
 * Runs the inbox's request the way MessagesLoader does, after posting two notifications to
 * BackendStandIn's state. binding.source.execute takes FetchNotifications, a mapper that reduces
 * NotificationsDto to titles, and null. chain adds a step that records each result, and toList
 * collects the flow. The test expects exactly one emission, a SuccessResult of titles newest
 * first, and expects the step to have seen that same instance.
 */
package app.messages

import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.koin.Binding
import app.koin.FetchNotifications
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.NotificationApi
import cz.prinenix.api.bff.v1.NotificationsDto
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The inbox's request as MessagesLoader runs it: the user's
 * notifications fetched by FetchNotifications from the binding's API client, run by the requester as one result with
 * the body mapped, and the inbox's step run on that result before it is passed on.
 */
@RunWith(RobolectricTestRunner::class)
class InboxRequestJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the inbox's request brings the user's notifications, newest first, to the inbox's step`() {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        val state = BackendStandIn.state
        val account = state.accounts.first()
        val vin = state.garage.getValue(account.id).first().vin
        state.notify(account, "Charging started", "Your car is charging.", "CHARGING", vin)
        state.notify(account, "Car locked", "Your car was locked.", "ACCESS", vin)
        val api = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = retrofit.create(NotificationApi::class.java) as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        val binding = Binding(ApiRequester(), api)
        val stepped = mutableListOf<UiEvent<*>>()

        val results = runBlocking {
            // The mapper casts the raw body to NotificationsDto and keeps only the titles, so the
            // result's value is a list of strings.
            binding.source.execute(FetchNotifications(binding), { body -> (body as NotificationsDto).notifications.map { it.title } }, null)
                .chain { stepped += it }
                .toList()
        }

        // single() requires exactly one emission, so a loading state emitted ahead of the result
        // would fail here.
        assertEquals(listOf("Car locked", "Charging started"), (results.single() as SuccessResult<*>).value)
        // assertSame checks identity: the step received the very object the flow emitted, not an
        // equal copy.
        assertSame(results.single(), stepped.single())
    }
}
