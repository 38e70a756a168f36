/*
 * Flat internal state of the remote-start screen, mapped by toContent to HasContent or NoContent
 * for the UI to observe.
 */
package app.remotestart

internal data class RemoteStartViewModelState(
    val isFetchingScreenInfo: Boolean,
    val shouldFetchInitialOverviewInfo: Boolean,
    val error: RemoteStartError?,
    val hasActiveChargingSession: Boolean,
    val evseId: String,
    val pricingList: List<Any>,
    val isRemoteStartPending: Boolean,
    val isStartCtaEnabled: Boolean,
    val isHowToChargeSheetVisible: Boolean,
) {
    /**
     * Chooses HasContent only when loading is done and no error is set; both fetching=true and
     * fetching=false with an error give NoContent. goToRemoteStop mirrors hasActiveChargingSession
     * in both branches, and shouldFetchInitialOverviewInfo is not carried over.
     */
    fun toContent(): RemoteStartContent =
        if (!isFetchingScreenInfo && error == null) {
            HasContent(
                evseId = evseId,
                goToRemoteStop = hasActiveChargingSession,
                remoteStartData = RemoteStartData(
                    pricingList = pricingList,
                    isRemoteStartPending = isRemoteStartPending,
                    isCtaEnabled = isStartCtaEnabled,
                    isHowToChargeSheetVisible = isHowToChargeSheetVisible,
                ),
            )
        } else {
            NoContent(
                evseId = evseId,
                goToRemoteStop = hasActiveChargingSession,
                isFetchingScreenInfo = isFetchingScreenInfo,
                error = error,
            )
        }
}
