package app.reader

import app.state5.Listener

/** The parking screen's state: why no position shows (null while it loads or shows), and the last load error. */
data class ReaderState(
    val scenario: ParkingScenario? = null,
    val loadError: Any? = null,
) : Listener
