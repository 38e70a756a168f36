package vas.session

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.activation.ActivationIntentHandler
import app.activation.OneTimeKeyEnrollment
import app.activation.TransactionUrlFetcher
import app.activation.UrlFlowSupplier
import app.activation.VinEnrollment
import app.deeplink2.DeeplinkHandler
import app.dispatch9.InputForwarder
import app.flow3.ErrorResult
import app.net.request.UrlRequestInvoker
import app.state5.BaseViewModel
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The value-added services' QR scanner (QrScannerEntry): the VAS web session comes back to the app's
 * QR address when the car's QR code is to be scanned, which shows the scanner; the scanned code is
 * the address the session goes on with, opened through the request client's deep link handler (all four
 * flags false, as the session's URL fetch job requests it), and its result is handed to the activation
 * component's forwarder (as ActivationIntentHandler hands its results).
 */
class QrScannerViewModel(
    private val requester: UrlRequestInvoker,
    private val resultForwarder: InputForwarder,
    // What the session's jobs read: the activation intents' resolver, the session for the VIN, the
    // one-time key's activation, an address's activation and a session's page opened by its id.
    val deepLinkResolver: ActivationIntentHandler,
    val fetchVasSession: VinEnrollment,
    val activateMod: OneTimeKeyEnrollment,
    val activateModFromUrl: UrlFlowSupplier,
    val openVasSession: TransactionUrlFetcher,
) : BaseViewModel<QrScannerState>(QrScannerState(false)) {

    /** An intent the activity receives (events.LocalEventHandler): a QR deep link shows the scanner. */
    fun onIntent(intent: Intent?) {
        if (intent?.data?.toString()?.startsWith(QR_RETURN_URL) == true) {
            setState(QrScannerState(true))
        }
    }

    fun onQrCodeScanned(code: String) {
        // Hidden first, so the camera's further reads of the same code start nothing more.
        setState(QrScannerState(false))
        viewModelScope.launch {
            val url = try {
                URL(code)
            } catch (e: MalformedURLException) {
                resultForwarder.dispatch(ErrorResult(e))
                return@launch
            }
            val result = (requester.owner as DeeplinkHandler).openUrl(url, false, false, false, false).first()
            resultForwarder.dispatch(result)
        }
    }

    fun onQrScannerHide() {
        setState(QrScannerState(false))
    }

    companion object {
        /** The QR return address that the VAS session is created with (CreateSessionCall's returnUrlQr). */
        const val QR_RETURN_URL = "vehicleapp://redirect/enrollment/vas/qr"
    }
}
