package localization

/** A notification text given as is; the consent mappers name it TextLabel. */
typealias TextLabel = app.notification3.Label
