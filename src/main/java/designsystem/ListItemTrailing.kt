package designsystem

import app.textfield.Item
import app.textfield.PlainTextItem

/** A list row's trailing text ([text]); none without a text. */
fun ListItemTrailing(text: String?): Item? = text?.let { PlainTextItem(it) }
