package app.remotestart

/**
 * What the remote start screen shows: HasContent once the overview is loaded, else NoContent.
 * Both carry goToRemoteStop, so navigation to the stop screen works in either state.
 */
sealed interface RemoteStartContent {
    val goToRemoteStop: Boolean
}
