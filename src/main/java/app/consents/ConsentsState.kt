package app.consents

import country.selection.ConsentItem

/** The consent screen's content: the step that it shows (a consent form or the country choice). */
data class ConsentsState(val currentConsent: ConsentItem)
