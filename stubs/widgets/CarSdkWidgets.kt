// Stands in for the car SDK's status widgets, which can't be had here, with only what the app's pairing screen
// (app.di33.ComposeScreensKt) calls: the status view it shows while the car loads, the binding of its view model to
// the screen, the SDK's error screen with retry and cancel, and the SDK's QR code scanner that hands the scanned
// pairing code of a car (tests hand it the car stand-in's code, stubs/standin/car/GenXCar.kt's qrCode, as a camera would).
package widgets

import android.content.Context
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.state5.BaseViewModel
import app.state5.ErrorInfo
import app.ui10.ViewModelBinder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The SDK's status view: a busy indicator while a status is bound to it. */
class StatusLayout(context: Context) : FrameLayout(context) {
    /** The status shown, as last bound. */
    var status: Any? = null
        private set

    init {
        addView(ProgressBar(context).apply { isIndeterminate = true })
    }

    fun bind(status: Any?) {
        this.status = status
        visibility = if (status == null) GONE else VISIBLE
    }
}

/** The status view in the composition; [update] binds it again on every recomposition. */
@Composable
fun StatusView(update: (StatusLayout) -> Unit) {
    AndroidView(factory = { StatusLayout(it) }, modifier = Modifier.fillMaxSize(), update = update)
}

/** Connects the screen's [viewModel] to the screen: active while the screen is started, inactive when stopped. */
@Composable
fun connect(viewModel: BaseViewModel<*>) = ViewModelBinder.bind(viewModel)

/** The SDK's error screen: the [error]'s title and description, its retry button and a cancel button. */
@Composable
fun ErrorScreen(error: ErrorInfo, onRetry: () -> Unit, onCancel: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(error.customTitle)
        Text(error.customDescription)
        TextButton(onClick = onRetry) { Text(error.customPrimaryButtonTitle) }
        TextButton(onClick = onCancel) { Text(error.customSecondaryButtonTitle ?: "") }
    }
}

/** The SDK's QR code scanner of a car's pairing code: one scan at a time, the code as the camera reads it. */
object PairingQrScanner {
    private val codes = Channel<ByteArray?>(Channel.CONFLATED)
    private val scanning = MutableStateFlow(false)

    /** Whether a scan waits for a code. */
    val isScanning: StateFlow<Boolean> = scanning.asStateFlow()

    /** Waits for the code the camera reads; null when the scan is cancelled. */
    suspend fun scan(): ByteArray? {
        codes.tryReceive()
        scanning.value = true
        try {
            return codes.receive()
        } finally {
            scanning.value = false
        }
    }

    /** The camera read [code]: the waiting scan gets it (a code read while no scan waits is dropped). */
    fun onCodeScanned(code: ByteArray) {
        if (scanning.value) codes.trySend(code)
    }

    /** Ends the waiting scan without a code. */
    fun cancel() {
        if (scanning.value) codes.trySend(null)
    }
}
