package host

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import app.di.LocalAppContainer

/** How a screen presents a form or a summary (the payment chooser's two contents), full screen or not. */
interface DialogHost {
    @Composable
    fun Present(fullScreen: Boolean, content: @Composable () -> Unit)
}

/**
 * The presentation the screens get unless a host provides another: the content in place of the screen, filling it
 * when full screen, else as tall as it is. Assumption: no file shows the original host's dialog window.
 */
object InPlaceDialogHost : DialogHost {
    @Composable
    override fun Present(fullScreen: Boolean, content: @Composable () -> Unit) {
        Box(if (fullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth()) { content() }
    }
}

/** The host that presents the screens' dialogs. */
val LocalDialogHost: ProvidableCompositionLocal<DialogHost> = staticCompositionLocalOf { InPlaceDialogHost }

/** Whether the screens' dialogs are presented full screen (they are unless a host says otherwise). */
val LocalFullScreenDialogs: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }

/** The current feature's service locator (the multicharge SDK's, as SdkFlowHost provides it): [LocalAppContainer]. */
val LocalServiceLocator: LocalAppContainer
    get() = LocalAppContainer
