package app.cards

import app.dormeza.DeepLinkStatus
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rule the payment-card pages rest on: the payment card service sends the user back through a deep link that
 * names how the card form ended (success or cancel); any other link, or none, is an error.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentCardDeepLinkJobTest {

    @Test
    fun `the payment card service's deep link tells success, cancel, else an error`() {
        val resolve = DeepLinkResolver()
        assertEquals(DeepLinkStatus.Success, resolve(URI("app://payment-card/success?card=7")))
        assertEquals(DeepLinkStatus.Cancel, resolve(URI("app://payment-card/cancel")))
        assertEquals(DeepLinkStatus.Error, resolve(URI("app://payment-card/SUCCESS")))
        assertEquals(DeepLinkStatus.Error, resolve())
    }
}
