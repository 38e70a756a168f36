package app.details

/** Events of a details panel: it was opened, it was closed, or it was reset to its start. */
sealed interface DetailsEvent

data object DetailsOpened : DetailsEvent

data object DetailsClosed : DetailsEvent

data object DetailsReset : DetailsEvent
