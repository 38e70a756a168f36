package app.theme2

import skoda.rpa.ErrorText

/** The title's string key of a park-assist error text. */
val ErrorText.title: String get() = titleId

/** The description's string key of a park-assist error text; none when it has only a title. */
val ErrorText.description: String? get() = descriptionId
