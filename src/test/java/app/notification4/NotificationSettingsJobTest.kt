/*
 * Checks the notification settings in two ways. The first test goes through the backend: its
 * Loader builds a NotificationSubscriptionApi on every load. Settings are read through
 * NotificationSettingsQuery, wrapped in ApiRequester, before and after
 * CreateNotificationSubscription registers the push token. The second test needs no backend:
 * ScheduleUseCase reads from a ChannelFactory, and a lookup begun before SaveNotificationSettings
 * stores the list is held until it does.
 */
package app.notification4

import app.data.remote.ApiRequester
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.loader.Loader
import app.notification.ChannelFactory
import app.notification2.SaveNotificationSettings
import app.notification2.ScheduleUseCase
import app.notification3.NotificationSetting
import app.notification3.NotificationSettingId
import app.network.HttpError
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.NotificationSettingDto
import cz.prinenix.api.bff.v1.NotificationSubscriptionApi
import cz.prinenix.api.bff.v1.NotificationSubscriptionDto
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/**
 * The notification settings job: the phone subscribes to push notifications, then the user sees which of the car's
 * notifications come by push and which by e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the phone subscribes and the user sees the car's notification settings`() = runBlocking {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        val loader = object : Loader {
            // Delegates to loadNext, so each load creates a fresh API proxy from the one retrofit.
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = retrofit.create(NotificationSubscriptionApi::class.java) as T
        }
        val requester = ApiRequester()
        val settings = NotificationRepository(requester, loader)
        val vin = BackendStandIn.state.garage.values.flatten().first().vin
        val token = "push-token-1"
        // Each call queries anew; the identity mapping leaves the outcome as an ErrorResult or a
        // SuccessResult holding the DTO.
        suspend fun read() = requester.fetch({ NotificationSettingsQuery(settings, token, vin).fetch() }, { it }, null)

        // Not subscribed yet: there are no settings to show
        assertEquals(404, ((read() as ErrorResult).cause as HttpError).statusCode)

        // The subscription's answer is cast to a Response, so that execute can turn it into a
        // SuccessResult or an error.
        val subscribed = requester.execute {
            CreateNotificationSubscription(NotificationApi2(requester, loader), token, NotificationSubscriptionDto("ANDROID", "1.0", "en")).createSubscription() as Response<*>
        }
        assertTrue(subscribed is SuccessResult<*>)

        val services = ((read() as SuccessResult<*>).value as NotificationSettingDto).services
        // The services are compared as an ordered list, so the backend's order matters.
        assertEquals(listOf("Charging" to true, "Doors" to true, "Maintenance" to false), services.map { it.id to it.pushNotificationAllowed })
    }

    @Test
    fun `a setting is read by its topic from the kept settings once they are loaded`() = runBlocking {
        val kept = ChannelFactory()
        val settings = ScheduleUseCase(kept)
        val charging = NotificationSetting(NotificationSettingId.Charging, false, true)
        val doors = NotificationSetting(NotificationSettingId.Doors, null, false)

        // Asked while the settings still load: answered once they are kept
        val asked = async(start = CoroutineStart.UNDISPATCHED) { settings.getSetting(NotificationSettingId.Doors) }
        // UNDISPATCHED ran getSetting up to its first suspension, so an incomplete job here means
        // it is waiting for the settings rather than not yet started.
        assertFalse(asked.isCompleted)
        // Invoking the saver with a SuccessResult stores the list in kept, which resumes the
        // waiting lookup.
        SaveNotificationSettings(kept)(SuccessResult(listOf(charging, doors)))
        // The timeout turns a lookup that is never resumed into a failure instead of a hung test.
        assertEquals(doors, withTimeout(1_000) { asked.await() })
        assertEquals(charging, settings.handle(NotificationSettingId.Charging))
        // Once the settings are loaded, an id missing from the list answers null at once.
        assertNull(settings.getSetting(NotificationSettingId.Marketing))
    }
}
