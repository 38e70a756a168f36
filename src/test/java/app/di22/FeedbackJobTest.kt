package app.di22

import app.data.remote.ApiRequester
import app.feedback2.Device
import app.feedback2.Feedback
import app.feedback2.FeedbackAppMetadata
import app.feedback2.FeedbackCategory
import app.feedback2.FeedbackMetadata
import app.feedback2.FeedbackRating
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.FeedbackApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feedback job: the user rates the car's infotainment as bad, with a comment, and asks to be contacted. */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the backend receives the rating, category and comment from an Android phone`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(FeedbackApi::class.java)
        val loader = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        val vin = BackendStandIn.state.garage.values.flatten().first().vin
        // The true asks to be contacted; the device names only model and OS version, and the app
        // metadata is left at its defaults.
        val feedback = Feedback(vin, FeedbackCategory.Infotainment, FeedbackRating.Bad, "The map froze", true,
            FeedbackMetadata(Device("Pixel 8", "14"), FeedbackAppMetadata()))

        assertTrue((FeedbackSubmitter(ProviderConfig(ApiRequester(), loader), feedback).submit() as Response<*>).isSuccessful)
        val sent = BackendStandIn.state.feedbacks.values.flatten().single()
        // Enum values arrive as upper-case names: Infotainment as INFOTAINMENT, Bad as BAD.
        assertEquals("INFOTAINMENT", sent["categoryCode"])
        assertEquals("BAD", sent["rating"])
        assertEquals("The map froze", sent["comment"])
        // The platform was never passed in Device, so ANDROID is added on the way to the backend.
        assertEquals("ANDROID", (sent["metadata"] as Map<*, *>).let { (it["device"] as Map<*, *>)["platform"] })
    }
}
