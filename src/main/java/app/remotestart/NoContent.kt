/*
 * Screen content produced while loading or after a failure, with that failure's error when
 * present.
 */
package app.remotestart

data class NoContent(
    val evseId: String,
    override val goToRemoteStop: Boolean,
    val isFetchingScreenInfo: Boolean,
    val error: RemoteStartError?,
) : RemoteStartContent
