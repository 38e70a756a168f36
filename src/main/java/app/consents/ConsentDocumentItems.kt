package app.consents

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import app.consentdocs.ConsentDocumentEvent
import app.screens2.GuestUserScreens
import app.screens2.ThemeUtils
import app.text.SimpleText
import app.text.rememberHtmlAnnotatedString
import app.text.urlClickHandler
import app.theme.LocalTypography
import consent.document.ConsentDocumentUiState

/**
 * The consent document's elements as the document screen lists them (EventContent of EventContainer.kt): one
 * text item an element, its HTML drawn as the consents screen draws a consent's message (links styled by the
 * theme); a tapped link posts [ConsentDocumentEvent.OnUrlClicked] with its address to [event]. Every element
 * type is shown as body text (Body is the one type there is).
 */
fun LazyListScope.consentDocumentItems(state: ConsentDocumentUiState, event: (ConsentDocumentEvent) -> Unit) {
    items(state.elements) { element ->
        val resources = LocalContext.current.resources
        // The element's last layout, so that a tap can be mapped to the link under it.
        val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
        Text(
            text = rememberHtmlAnnotatedString(
                value = SimpleText(GuestUserScreens.resolveText(resources, element.text), element.text.isHtml),
                markupRenderOptions = ThemeUtils.markupRenderOptions(),
            ),
            modifier = Modifier
                .padding(vertical = 8.dp)
                .urlClickHandler(layout) { event(ConsentDocumentEvent.OnUrlClicked(it)) },
            style = LocalTypography.current.bodyMedium,
            onTextLayout = { layout.value = it },
        )
    }
}
