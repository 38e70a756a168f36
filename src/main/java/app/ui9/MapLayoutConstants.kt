/*
 * Holds a handful of shared integer constants, a composable overlay and a string-joining helper on
 * an abstract base whose subclasses report whether they are enabled and available. The overlay
 * gets a view model scoped by a key, reads its state and fades its body in or out as that state's
 * visibility flag changes.
 */
package app.ui9

import app.ui10.ActiveLifecycleEffect
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.overlay.MapOverlayBody
import app.overlay.MapOverlayViewModel
import app.ui10.ViewModelBinder
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Shared map screen layout constants and helpers.
 */
abstract class MapLayoutConstants {

    abstract fun isEnabled(): Boolean

    abstract fun isAvailable(): Boolean

    companion object {
        @JvmField
        val otp1 = 9

        @JvmField
        val otp2 = 6

        @JvmField
        val otp3 = 10

        @JvmField
        val otp4 = 5

        @JvmField
        val otp5 = 15

        @Composable
        @JvmStatic
        fun MapOverlay(key: String) {
            // The qualifier joins the view model's simple class name with the key, so callers with
            // the same key share one instance and different keys get separate ones.
            val viewModel: MapOverlayViewModel =
                koinViewModel(qualifier = named(MapOverlayViewModel::class.simpleName + key))
            ActiveLifecycleEffect(viewModel)
            // Reading state.value inside the composable makes the overlay recompose on each new
            // state.
            val state = viewModel.readState.collectAsState()
            AnimatedVisibility(
                visible = state.value.isVisible,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                MapOverlayBody(viewModel, state)
            }
        }

        // Appends the part, separated from earlier parts by '+'.
        @JvmStatic
        fun appendWithPlus(s: String, builder: StringBuilder) {
            // The '+' goes only between parts. For example, appending "a" to an empty builder
            // gives "a", and appending "b" then gives "a+b".
            if (builder.length > 0) {
                builder.append('+')
            }
            builder.append(s)
        }
    }
}
