package country.selection

import app.text.SimpleText
import consent.document.ConsentDocumentUiState
import consent.document.ContentDocumentElement

object CountryMapper {
    fun toContentModels(content: List<ConsentElement>): ConsentDocumentUiState {
        return ConsentDocumentUiState(content.map {
            val text = SimpleText(it.text, allowEmphasis = true)
            // A type string matching no entry falls back to Body, so unknown elements still
            // render; the first matching entry wins.
            val contentType = ElementType.entries.firstOrNull { type -> type.type == it.type }
                ?: ElementType.Body
            ContentDocumentElement(text, contentType)
        })
    }
}
