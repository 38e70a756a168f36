package app.textfield

/** A [TextItem] of a text that may be missing (a contact channel's phone number): a missing text shows empty. */
fun TextItem(text: String?, changedBits: Int): TextItem = TextItem(text.orEmpty(), changedBits)

/** A [PlainTextItem] of a text that may be missing: a missing text shows empty. */
fun PlainTextItem(supportingText: String?): PlainTextItem = PlainTextItem(supportingText.orEmpty())
