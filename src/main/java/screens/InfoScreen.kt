package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui9.ConsentsContent
import info.InfoModel

/**
 * The tariff flows' document screen ("/consent", "/document"): the consent document of [InfoModel]
 * shown by the brand's consents UI (ConsentsContent), its links opening in the browser.
 */
object InfoScreen {
    /** Composes the document with the caller's composer; [changed] is the caller's change mask. */
    fun content(model: InfoModel, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { ConsentsContent(model) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
