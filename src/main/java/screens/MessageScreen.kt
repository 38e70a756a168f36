package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The flows' plain message destination (ValueStateLambda variant 0): the text its state holds, centred on the
 * screen; a null message shows an empty screen.
 */
object MessageScreen {
    /** Composes the message with the caller's composer; [changed] is the caller's change mask. */
    fun content(message: String?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { MessageContent(message) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

@Composable
private fun MessageContent(message: String?) {
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(text = message.orEmpty(), textAlign = TextAlign.Center)
    }
}
