/*
 * Screen content produced when loading has finished without error, carrying remote-start data.
 */
package app.remotestart

data class HasContent(
    val evseId: String,
    override val goToRemoteStop: Boolean,
    val remoteStartData: RemoteStartData,
) : RemoteStartContent
