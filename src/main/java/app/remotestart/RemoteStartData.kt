/*
 * Bundles the loaded values the remote-start screen renders inside HasContent.
 */
package app.remotestart

data class RemoteStartData(
    val pricingList: List<Any>,
    val isRemoteStartPending: Boolean,
    val isCtaEnabled: Boolean,
    val isHowToChargeSheetVisible: Boolean,
)
