package app.settings8

/** A capability item's status under the name the item mappers use: its [ViewMode]. */
typealias ItemStatus = ViewMode
