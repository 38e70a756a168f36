/*
 * Maps consent document content into a document UI state with one element per entry, each
 * rendering its text as HTML.
 */
package country.selection

import app.text.SimpleText
import consent.document.ConsentDocumentUiState
import consent.document.ContentDocumentElement
import consent.models.ConsentDocumentContent

object CountryMapper {
    fun toContentModels(content: List<ConsentDocumentContent>): ConsentDocumentUiState {
        return ConsentDocumentUiState(content.map {
            val text = SimpleText(it.text, isHtml = true)
            // An unknown or missing element type falls back to Body rather than failing.
            val contentType = ElementType.entries.firstOrNull { type -> type.type == it.elementType }
                ?: ElementType.Body
            ContentDocumentElement(text, contentType)
        })
    }
}
