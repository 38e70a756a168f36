package app.deeplink3

import app.model.Payload
import cz.beldavik.prinenix.library.deeplink.model.Link
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A deep link carried by a message's payload: handed on as the app's link, none when the payload has none. */
class DeepLinkPayloadJobTest {

    @Test
    fun `the payload's link is handed on, none without one`() {
        val payload = Payload()
        assertNull(LinkGetter(payload).invoke())
        payload.value = "https://example.org/charging"
        assertEquals(Link("https://example.org/charging"), LinkGetter(payload).invoke())
    }
}
