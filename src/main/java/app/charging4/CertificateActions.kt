package app.charging4

import androidx.lifecycle.viewModelScope
import app.charging9.Certificate2
import app.charging9.CertificateProvider
import kotlinx.coroutines.launch

/**
 * The plug-and-charge certificate screen's view model: ChargingSessionViewModel built with its provider constructor
 * (the screen, its Koin definition and its collectors name it so).
 */
typealias PlugStatusViewModel = ChargingSessionViewModel

/** The collector of a certificate's activation (mode 0: success shows the notice dialog) and deactivation results. */
typealias SafeBatteryCollector = StateUpdateCollector

/** The certificate the screen shows (set when it loads), which an activation installs. */
internal val ChargingSessionViewModel.pendingSession: Certificate2?
    get() = certificate

/** The label of the provider whose certificate is active, for the swap dialog's text. */
internal fun ChargingSessionViewModel.describeStatus(provider: CertificateProvider): String = optionLabel(provider)

/** The certificate screen's activation and deactivation, launched in the view model's scope. */
object CertificateActions {

    /** The swap dialog when another certificate is active, else the shown certificate is installed. */
    @JvmStatic
    fun activate(viewModel: ChargingSessionViewModel) {
        viewModel.viewModelScope.launch { viewModel.checkActiveSession() }
    }

    /** Installs the shown certificate (after the swap dialog's confirm). */
    @JvmStatic
    fun activatePending(viewModel: ChargingSessionViewModel) {
        val pending = viewModel.pendingSession ?: return
        viewModel.viewModelScope.launch {
            viewModel.resultTransformer.mapResult(pending).collect(SafeBatteryCollector(viewModel, 0))
        }
    }

    /** Removes the shown certificate; only a failure changes the screen (its error). */
    @JvmStatic
    fun deactivate(viewModel: ChargingSessionViewModel) {
        val shown = viewModel.pendingSession ?: return
        viewModel.viewModelScope.launch { viewModel.collectMappedResult(shown) }
    }
}
