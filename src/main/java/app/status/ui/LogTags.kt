package app.status.ui

/** The class tag the status screen's log lines carry for this object (app.ui9.classTag). */
internal fun Any.classTag(): String = app.ui9.classTag(this)
