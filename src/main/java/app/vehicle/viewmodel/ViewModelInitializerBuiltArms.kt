package app.vehicle.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString
import app.chargingstation.api.ChargingStationRepository
import app.compose3.NavigatorBinding
import app.location.model.FetchLocationContinuation
import app.location.model.SettingsViewModel
import app.location.model.UpdateLocationContinuation
import app.registry.ServiceLocator
import com.salesforce.marketingcloud.messages.push.PushMessageManager

/**
 * Each kind selects one factory or callback body; argument is the value it captures.
 *
 * The kinds that callers build (ViewModelInitializer.kt, left out of the build, holds every arm of the merged class):
 * 8 EventDispatcher's push token, 10 and 11 UrlCallbackHandler's copy and open of a url, 12 WebViewLogger's message,
 * 14 the wallbox location screen's view model (pages.LocationScreens).
 * Any other kind throws [IllegalStateException].
 */
class ViewModelInitializer(
    private val argument: String,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The cast on p1 depends on kind; passing a receiver of the wrong type throws
     * ClassCastException instead of returning null.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {

        12 -> "Opening webview with '$argument'"

        8 -> {
            val manager = p1 as PushMessageManager
            manager.setPushToken(argument)
        }

        10 -> {
            val binding = p1 as NavigatorBinding
            // The argument is put on the clipboard as annotated text (Compose's clipboard manager).
            binding.clipboardManager.setText(AnnotatedString(argument))
        }

        11 -> {
            val binding = p1 as NavigatorBinding
            // A failed parse or a missing handler activity is swallowed, so a bad URI does nothing
            // rather than crashing.
            runCatching {
                val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(argument))
                binding.context.startActivity(intent)
            }
            Unit
        }

        14 -> {
            val serviceLocator = p1 as ServiceLocator
            val repo = serviceLocator.resolve(ChargingStationRepository::class)
            SettingsViewModel(
                FetchLocationContinuation(repo, argument),
                UpdateLocationContinuation(repo, argument),
                )
        }

        else -> throw IllegalStateException("ViewModelInitializer kind $kind is built by no caller")
    }
}
