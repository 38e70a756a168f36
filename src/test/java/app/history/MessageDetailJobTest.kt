package app.history

import app.exception.Message
import app.exception.MessageButton
import app.exception.MessageNotFoundException
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.koin.ProfileHolder
import app.messages.ItemLookup
import app.messages.SessionHeaderGetter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Locale
import java.util.TimeZone

/**
 * A message of the message centre opened: looked up by its id among the messages loaded, then shown on the detail
 * screen with its title, body, send date, picture and buttons (each its label and the action it runs).
 */
@RunWith(RobolectricTestRunner::class)
class MessageDetailJobTest {

    private val sent = OffsetDateTime.of(2026, 12, 1, 9, 30, 0, 0, ZoneOffset.UTC)
    private val offer = Message(7, "offers", "Winter check", "Book your winter check", sent, "https://img.example/w.png",
        MessageButton("Book now", "app://booking"), null)
    private val news = Message(8, "news", "New app", "Version 7.8", sent, null, null, MessageButton("Later", "dismiss"))

    @Test
    fun `a message looked up by its id is shown with its buttons`() {
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // As ModuleDefinition arm 15 builds it, with the messages loaded
        val messages = ProfileHolder().apply { items = listOf(news, offer) }

        assertTrue(ItemLookup(messages).select(7) is SuccessResult<*>)
        // As arm 16 builds it (the buttons' handlers are not used in showing the message)
        val model = HistoryViewModel(SessionHeaderGetter(messages), null, null, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MessageState("Winter check", "Book your winter check", "Dec 1, 2026, 9:30:00 AM",
            "https://img.example/w.png", MessageButtonState(label = "Book now", action = "app://booking"), null),
            (model.state as MessageScreenState).message)
    }

    @Test
    fun `an unknown id is refused and the message shown stays`() {
        val messages = ProfileHolder().apply { items = listOf(news); info = news }

        val result = ItemLookup(messages).select(9)

        assertEquals(9, ((result as ErrorResult).cause as MessageNotFoundException).messageId)
        assertEquals(news, messages.info)
    }
}
