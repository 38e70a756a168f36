/*
 * Screen state for a certificate list, with loading, refresh, error and dialog flags.
 */
package app.charging4

import app.state5.ErrorInfo
import app.state5.Listener

data class CertificatesState(
    val error: ErrorInfo?,
    val isDataUnavailableVisible: Boolean,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val title: String,
    val certificateItems: List<CertificateItem>?,
    val isZensaniaOpenAppDialogVisible: Boolean
) : Listener {

    /**
     * Computed once at construction, so it is false during a refresh even when the unavailable
     * flag is set.
     */
    val isDataUnavailableShown: Boolean = isDataUnavailableVisible && !isRefreshing
}
